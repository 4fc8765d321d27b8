/*
 * Parcelable creator that rebuilds a ParcelableBinder through its Parcel constructor. newArray
 * returns a ParcelableBinder array of the requested length, filled with nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.instantapps.supervisor.syscall.ParcelableBinder;

public final class ParcelableBinderCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int i) {
    return new ParcelableBinder[i];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new ParcelableBinder(parcel);
  }
}
