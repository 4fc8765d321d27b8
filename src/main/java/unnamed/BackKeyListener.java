/*
 * Forwards a released back key in the account dialog to the activity's onBackPressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final AccountSelectDialogFragment fragment;

    public BackKeyListener(AccountSelectDialogFragment accountSelectDialogFragment) {
        this.fragment = accountSelectDialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // KEYCODE_BACK is 4 and ACTION_UP is 1, so this fires once per press. Returning false
        // leaves the dialog's own back handling in place.
        if (keyEvent.getKeyCode() == 4 && keyEvent.getAction() == 1) {
            this.fragment.getActivity().onBackPressed();
        }
        return false;
    }
}
