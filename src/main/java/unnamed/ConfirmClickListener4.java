/*
 * Forwards a dialog button click to PrivacyPolicyDialogFragment.onConfirm with the clicked dialog,
 * whichever button it was.
 */
package unnamed;

import android.content.DialogInterface;

public final class ConfirmClickListener4 implements DialogInterface.OnClickListener {
  public final PrivacyPolicyDialogFragment dialogFragment;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    PrivacyPolicyDialogFragment dialogFragment = this.dialogFragment;
    dialogFragment.onConfirm(dialog);
  }

  public ConfirmClickListener4(PrivacyPolicyDialogFragment dialogFragment) {
    this.dialogFragment = dialogFragment;
  }
}
