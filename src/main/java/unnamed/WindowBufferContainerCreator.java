/*
 * Parcelable creator for WindowBufferContainer: reading is left entirely to the container's Parcel
 * constructor, and newArray makes correctly typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.instantapps.supervisor.gpu.WindowBufferContainer;

/** Reads a WindowBufferContainer from a parcel through its Parcel constructor. */
public final class WindowBufferContainerCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel parcel) {
    return new WindowBufferContainer(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    return new WindowBufferContainer[size];
  }
}
