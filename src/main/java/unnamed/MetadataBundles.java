/*
 * Turns a list of manifest Metadata entries into an Android Bundle, choosing the put method by the
 * type int that MetadataType.typeOf maps each entry's stored number to.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.instantapps.manifest.Metadata;

import java.util.List;

/** The meta-data of the resolved manifest as the Bundle of a PackageInfo component. */
public final class MetadataBundles {
  private MetadataBundles() {}

  /** Null for no entries, as the platform leaves metaData; entries of no known type are skipped. */
  public static Bundle toBundle(List entries) {
    if (entries == null || entries.isEmpty()) {
      return null;
    }
    Bundle bundle = new Bundle();
    for (Metadata metadata : (List<Metadata>) entries) {
      // Example: a stored 1 maps to type 3 and is put as a String. A stored 0 maps to 2, and
      // numbers outside 0 to 4 map to 0; both fall to default and add nothing.
      switch (MetadataType.typeOf(metadata.b)) {
        case 3:
          bundle.putString(metadata.a, metadata.c);
          break;
        case 4:
          bundle.putInt(metadata.a, metadata.d);
          break;
        case 5:
          bundle.putBoolean(metadata.a, metadata.e);
          break;
        case 6:
          bundle.putFloat(metadata.a, metadata.f);
          break;
        default:
          break;
      }
    }
    // A non-empty list whose entries all hit default still returns an empty Bundle, not null.
    return bundle;
  }
}
