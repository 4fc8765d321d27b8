/*
 * Shared stateless listener that dismisses the dialog on any click; the private constructor keeps
 * INSTANCE the only instance.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
  public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

  private DismissOnClickListener() {
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    dialogInterface.dismiss();
  }
}
