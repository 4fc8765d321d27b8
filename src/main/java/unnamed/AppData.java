/*
 * Pairs an AppInfo with its AppMetadata as a value object, and equality, hashing and the text form
 * all use both fields. The fields are public and mutable, so changing one changes the hash of an
 * instance already stored in a hash-based collection.
 */
package unnamed;

import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.shared.AppMetadata;

/** Groups the app related data together. */
public final class AppData {

  /** Represents information about the application that can be accessed by the caller. */
  public AppInfo appInfo;

  /** Represents metadata for the application referenced by this object. */
  public AppMetadata appMetadata;

  public AppData() {}

  @Override
  public final int hashCode() {
    // Mixing with 1000003 makes the order of the fields matter. A null field throws
    // NullPointerException here and in equals.
    return (appInfo.hashCode() ^ 1000003) * 1000003 ^ appMetadata.hashCode();
  }

  public AppData(AppInfo appInfo, AppMetadata appMetadata) {
    this.appInfo = appInfo;
    this.appMetadata = appMetadata;
  }

  @Override
  public final boolean equals(Object co) {
    if (co == this) {
      return true;
    }
    if (co instanceof AppData) {
      AppData other = (AppData) co;
      return this.appInfo.equals(other.appInfo) && this.appMetadata.equals(other.appMetadata);
    }
    else return false;
    }

  @Override
  public final String toString() {
    String appInfoString = String.valueOf(appInfo);
    String appMetadataString = String.valueOf(appMetadata);
    // 31 is the length of the fixed text: 16 for "AppData{appInfo=", 14 for ", appMetadata=" and 1
    // for the closing brace.
    StringBuilder sb = new StringBuilder(String.valueOf(appInfoString).length() + 31 + String.valueOf(appMetadataString).length());
    sb.append("AppData{appInfo=");
    sb.append(appInfoString);
    sb.append(", appMetadata=");
    sb.append(appMetadataString);
    sb.append("}");
    return sb.toString();
  }
}
