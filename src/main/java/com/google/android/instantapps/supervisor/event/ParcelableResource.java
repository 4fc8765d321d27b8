/*
 * Immutable value made of a resource type, a path and an offset, able to cross process boundaries
 * as a Parcel. writeToParcel writes type, path and offset in that order, and the Parcel
 * constructor reads them back in the same order, so the two must change together. equals and
 * hashCode both use all three fields, so two instances match only when type, path and offset all
 * agree.
 */
package com.google.android.instantapps.supervisor.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import unnamed.NonNullChecks;
import unnamed.ParcelableResourceCreator;

public class ParcelableResource implements Parcelable {
  public static final Creator<ParcelableResource> CREATOR = new ParcelableResourceCreator();
  private final String path;
  private final int type;
  private final int offset;

  public int describeContents() {
    return 0;
  }

  public ParcelableResource(Parcel parcel) {
    type = parcel.readInt();
    // Read order here must match writeToParcel: type, then path, then offset; the path passes
    // through a not-null check.
    path = ((String) NonNullChecks.checkNotNull(parcel.readString()));
    offset = parcel.readInt();
  }

  /**
   * Without an explicit offset the offset is 0.
   */
  public ParcelableResource(int type, String path) {
    this.type = type;
    this.path = path;
    offset = 0;
  }
  public ParcelableResource(int type, String path, int offset) {
    this.type = type;
    this.path = path;
    this.offset = offset;
  }

  public int hashCode() {
    return Objects.hash(new Object[] {Integer.valueOf(type), path, offset });
  }

  public boolean equals(Object other) {
      boolean result = false;
    if ((other instanceof ParcelableResource)) {
      ParcelableResource resource = (ParcelableResource)other;
      if ((((ParcelableResource)resource).type == type)
          && (((ParcelableResource)resource).path.equals(path))
          && ((ParcelableResource)resource).offset == offset) {
        result = true;
      }
    }
    return result;
  }

  public String toString() {
    int type = this.type;
    String str = path;
    // Only type 1 prints the offset and labels the string as path. Any other type labels it name
    // and leaves the offset out: type 2 with path a.so gives Resource{type=2, name=a.so}.
    if (type == 1)
    {
      return String.format("Resource{type=%d, path=%s, offset=%d}",
          new Object[] {Integer.valueOf(type), str, offset });
    }
    return String.format("Resource{type=%d, name=%s}",
        new Object[] {Integer.valueOf(type), str });
  }
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(type);
    parcel.writeString(path);
    parcel.writeInt(offset);
  }
}
