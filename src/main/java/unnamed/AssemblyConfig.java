/*
 * An immutable value type whose four constructor arguments fix every field, so each alias always
 * equals its source field. Equality, hashing, the identifier text and the parcel form all use only
 * the four primary values. A parcel round trip depends on ArchiveRefCreator reading the values in
 * the order writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Identifies one split of an instant app to assemble: package, version, revision (derived id)
 * and split name (empty for the base). Callers read the same values under other names as well:
 * atomId, value and requestId are the package, versionCode the version, subVersion and stage
 * the revision, atomName the split name.
 */
public final class AssemblyConfig implements Parcelable {
  /**
   * Any change to the field order in writeToParcel must be matched in this creator, or the values
   * come back shuffled.
   */
  public static final Parcelable.Creator CREATOR = new ArchiveRefCreator();

  public final String packageName;
  public final int version;
  public final int revision;
  public final String splitName;

  /**
   * These aliases are set only in the constructor and are final, so they can never disagree with
   * the primary fields.
   */
  public final String atomId;
  public final String value;
  public final String requestId;
  public final int versionCode;
  public final int subVersion;
  public final int stage;
  public final String atomName;

  public AssemblyConfig(String packageName, int version, int revision, String splitName) {
    this.packageName = packageName;
    this.version = version;
    this.revision = revision;
    this.splitName = splitName;
    this.atomId = packageName;
    this.value = packageName;
    this.requestId = packageName;
    this.versionCode = version;
    this.subVersion = revision;
    this.stage = revision;
    this.atomName = splitName;
  }

  /** "package:version:revision:split", the form the archive paths use. */
  public final String identifier() {
    // For ("pkg", 3, 7, "") the identifier is "pkg:3:7:", and the base split leaves a trailing
    // colon.
    return packageName + ":" + version + ":" + revision + ":" + splitName;
  }

  /** The identifier with only file-name-safe characters, for naming files. */
  public final String fileKey() {
    // Every character outside letters, digits, dot, underscore and hyphen becomes '_', so
    // "pkg:3:7:" becomes "pkg_3_7_".
    return identifier().replaceAll("[^A-Za-z0-9._-]", "_");
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AssemblyConfig)) {
      return false;
    }
    AssemblyConfig other = (AssemblyConfig) o;
    // The aliases are not compared because they follow from these four fields. A null packageName
    // or splitName here throws NullPointerException, so both must be non-null.
    return packageName.equals(other.packageName)
        && version == other.version
        && revision == other.revision
        && splitName.equals(other.splitName);
  }

  @Override
  public final int hashCode() {
    // The hash covers the same four fields as equals, with version and revision boxed, so equal
    // configs hash alike.
    return Arrays.hashCode(new Object[] {packageName, version, revision, splitName});
  }

  @Override
  public final String toString() {
    return identifier();
  }

  @Override
  public final int describeContents() {
    // Only strings and ints are written, so there are no file descriptors to report.
    return 0;
  }

  /** Written in the order ArchiveRefCreator reads: package, version, revision, split. */
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(packageName);
    parcel.writeInt(version);
    parcel.writeInt(revision);
    parcel.writeString(splitName);
  }
}
