/*
 * Picks the theme id for an alert dialog from a requested id and the context's theme.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

/** The support library's AlertDialog theme lookup under another name. */
public final class DialogThemeResolver {
  private DialogThemeResolver() {}

  /**
   * Returns the given theme when it is a resource id, else the alert dialog theme of the
   * context's theme (resolveDialogTheme).
   */
  public static int a(Context context, int resid) {
    // The top byte of a resource id is its package. Example: 0x7f0a0001 has a nonzero top byte and
    // is returned as is, while 0 makes the method read the theme's alertDialogTheme attribute.
    if (((resid >>> 24) & 0xff) >= 1) {
      return resid;
    }
    TypedValue outValue = new TypedValue();
    context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, outValue, true);
    return outValue.resourceId;
  }
}
