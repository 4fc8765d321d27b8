/*
 * Reports acceptance to the shared director when the dialog's accept button, wired by
 * DialogShowListener, is clicked.
 */
package unnamed;

import android.view.View;

public final class ConfirmClickListener3 implements View.OnClickListener {
    public final AccountSelectDialogFragment fragment;

    public ConfirmClickListener3(AccountSelectDialogFragment accountSelectDialogFragment) {
        this.fragment = accountSelectDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.accountState.onAccepted();
    }
}
