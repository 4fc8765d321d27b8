/*
 * Single shared listener for taps on a domain entry; whichever entry is chosen, the dialog is only
 * dismissed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DomainListClickListener implements DialogInterface.OnClickListener {
  public static final DomainListClickListener INSTANCE = new DomainListClickListener();

  private DomainListClickListener() {
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    dialogInterface.dismiss();
  }
}
