/*
 * Mutable holder for the parts of an alert dialog that AlertDialogFactory reads.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The support library's AlertController.AlertParams under another name: what an alert dialog
 * is built from. a is the context, f the message, g and h the positive button's text and listener,
 * i the dismiss listener.
 */
public class AlertParams {
  /**
   * Fixed at construction because the dialog builder needs it; the other fields may stay null.
   */
  public final Context a;
  public CharSequence f;
  public CharSequence g;
  public DialogInterface.OnClickListener h;
  public DialogInterface.OnDismissListener i;

  public AlertParams(Context context) {
    this.a = context;
  }
}
