/*
 * Parcelable holding a name and an integer version. writeToParcel writes the string and then the
 * int, and the Parcel constructor must read them in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class NameVersionPair implements Parcelable {

  public static final Parcelable.Creator CREATOR = new NameVersionPairCreator();
  final String name;
  final int version;

  public NameVersionPair(Parcel parcel) {
    this.name = parcel.readString();
    this.version = parcel.readInt();
  }

  public NameVersionPair(String name, int version) {
    this.name = name;
    this.version = version;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(name);
    parcel.writeInt(version);
  }
}
