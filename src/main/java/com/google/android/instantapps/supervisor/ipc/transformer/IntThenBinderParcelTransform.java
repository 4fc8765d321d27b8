package com.google.android.instantapps.supervisor.ipc.transformer;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.instantapps.config.api.TransformParcelHandler;

/**
 * Transforms an IBinder parcelable by writing an int to indicate null, before writing the
 * IBinder.
 */
public class IntThenBinderParcelTransform implements TransformParcelHandler<IBinder> {

  @Override
  public IBinder readFromParcel(Parcel parcel) {
    // Any nonzero marker means a binder follows. Reading must mirror writeToParcel, which writes 1
    // and then the binder, or 0 alone.
    if (parcel.readInt() != 0) {
      return parcel.readStrongBinder();
    } else {
      return null;
    }
  }

  @Override
  public void writeToParcel(Parcel parcel, IBinder value) {
    if (value != null) {
      parcel.writeInt(1);
      parcel.writeStrongBinder(value);
    } else {
      parcel.writeInt(0);
    }
  }
}
