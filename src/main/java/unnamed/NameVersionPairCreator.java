/*
 * Recreates NameVersionPair objects from a Parcel through their Parcel constructor and makes
 * arrays of that type, as Parcelable.Creator requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable.Creator of NameVersionPair. */
final class NameVersionPairCreator implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel parcel) {
    return new NameVersionPair(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    return new NameVersionPair[size];
  }
}
