/*
 * Parcelable creator for GpuProxyParams; all field decoding lives in GpuProxyParams' Parcel
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.instantapps.supervisor.gpu.GpuProxyParams;

/** Reads GpuProxyParams from a parcel through its Parcel constructor. */
public final class GpuProxyParamsCreator implements Parcelable.Creator<GpuProxyParams> {

  @Override
  public GpuProxyParams createFromParcel(Parcel parcel) {
    return new GpuProxyParams(parcel);
  }

  @Override
  public GpuProxyParams[] newArray(int size) {
    // The slots start null; the caller fills them.
    return new GpuProxyParams[size];
  }
}
