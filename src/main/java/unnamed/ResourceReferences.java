/*
 * Static helpers that recognize a leading "@", read the rest as a hexadecimal resource id and look
 * that id up as a string.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Resource references as the manifest parser writes them: "@" and the id in hex (see
 * AndroidManifestParser.getResolvedString).
 */
public final class ResourceReferences {
  private ResourceReferences() {}

  public static boolean isResourceReference(String value) {
    return value.startsWith("@");
  }

  public static int parseResourceId(String reference) {
    // For "@7f0a0012" this parses "7f0a0012" as hex, giving 2131361810. Hex above 7fffffff, or a
    // rest that is not hex, throws NumberFormatException.
    return Integer.parseInt(reference.substring(1), 16);
  }

  /** The referenced string, or the value itself when it is no reference. */
  public static String resolveString(String value, Resources resources) {
    if (value == null || !isResourceReference(value)) {
      return value;
    }
    return resources.getString(parseResourceId(value));
  }
}
