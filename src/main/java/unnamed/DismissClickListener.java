/*
 * Shared click listener that dismisses the dialog it is attached to, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

/** Button click listener that dismisses the dialog. */
public final class DismissClickListener implements DialogInterface.OnClickListener {
  public static final DismissClickListener INSTANCE = new DismissClickListener();

  private DismissClickListener() {}

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
