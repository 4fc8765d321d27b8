/*
 * Immutable pair of package name and atom name that can cross process boundaries as a Parcelable.
 * The parcel layout is three strings: package name, atom name, then a null placeholder.
 * writeToParcel and the Parcel constructor must keep this order in step.
 */
package com.google.android.instantapps.common.atom;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.instantapps.util.Objects;
import com.google.android.instantapps.util.Preconditions;

/**
 * Atom identifier, which contains package and atom names.
 */
public class AtomId implements Parcelable {
  public static final Parcelable.Creator<AtomId> CREATOR = new Parcelable.Creator<AtomId>() {
    @Override
    public AtomId createFromParcel(Parcel source) {
      return new AtomId(source);
    }

    @Override
    public AtomId[] newArray(int size) {
      return new AtomId[size];
    }
  };

  private final String packageName;
  private final String atomName;

  public AtomId(String packageName, String atomName) {
    this.packageName = Preconditions.checkNotNull(packageName);
    this.atomName = Preconditions.checkNotNull(atomName);
  }

  protected AtomId(Parcel in) {
    this(in.readString(), in.readString());
    // Consumes the third string so the parcel position ends after this record; dropping this read
    // would misalign any data read after an AtomId.
    in.readString(); // discard unused field
  }

  public String getPackageName() {
    return packageName;
  }

  public String getAtomName() {
    return atomName;
  }

  @Override
  public String toString() {
    // For example, package com.example with atom base gives "com.example:base".
    return packageName + ":" + atomName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AtomId)) return false;
    AtomId other = ((AtomId) o);
    // Both fields were checked non-null at construction, so this acts as plain string equality;
    // two ids match only when both names match.
    return TextUtils.equals(packageName, other.packageName)
        && TextUtils.equals(atomName, other.atomName);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(packageName, atomName);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(packageName);
    dest.writeString(atomName);
    dest.writeString(null); // unused field
  }
}
