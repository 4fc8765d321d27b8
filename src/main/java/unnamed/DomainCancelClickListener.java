/*
 * Single shared listener for the domains dialog's Cancel button; any click just dismisses the
 * dialog, nothing else.
 */
package unnamed;

import android.content.DialogInterface;

public final class DomainCancelClickListener implements DialogInterface.OnClickListener {
  public static final DomainCancelClickListener INSTANCE = new DomainCancelClickListener();

  private DomainCancelClickListener() {
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    dialogInterface.dismiss();
  }
}
