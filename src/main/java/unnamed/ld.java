package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The support library's AlertController.AlertParams under its minified name: what an alert dialog
 * is built from. a is the context, f the message, g and h the positive button's text and listener,
 * i the dismiss listener.
 */
public class ld {
  public final Context a;
  public CharSequence f;
  public CharSequence g;
  public DialogInterface.OnClickListener h;
  public DialogInterface.OnDismissListener i;

  public ld(Context context) {
    this.a = context;
  }
}
