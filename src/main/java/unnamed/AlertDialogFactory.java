/*
 * Turns an AlertParams into an AlertDialog through the platform builder.
 */
package unnamed;

import android.app.AlertDialog;

/** The support library's AlertDialog.Builder.create under another name. */
public final class AlertDialogFactory {
  private AlertDialogFactory() {}

  /** Creates the alert dialog that the params describe, in the given theme. */
  public static AlertDialog a(AlertParams params, int theme) {
    AlertDialog.Builder builder = new AlertDialog.Builder(params.a, theme);
    // Each null field is skipped, so the builder keeps its own default for that part; the button
    // is added only when it has text, and its listener h may still be null.
    if (params.f != null) {
      builder.setMessage(params.f);
    }
    if (params.g != null) {
      builder.setPositiveButton(params.g, params.h);
    }
    if (params.i != null) {
      builder.setOnDismissListener(params.i);
    }
    return builder.create();
  }
}
