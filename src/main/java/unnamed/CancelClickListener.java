/*
 * Reports a decline to the shared director when the dialog's decline button, wired by
 * DialogShowListener, is clicked.
 */
package unnamed;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final AccountSelectDialogFragment fragment;

    public CancelClickListener(AccountSelectDialogFragment accountSelectDialogFragment) {
        this.fragment = accountSelectDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.accountState.onDeclined();
    }
}
