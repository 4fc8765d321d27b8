/*
 * Hosts the account-selection dialog. It takes the shared OptInDirector from the activity and
 * builds the dialog from a layout, leaving button setup to DialogShowListener and back-key
 * handling to BackKeyListener. Cancelling the dialog reports a launch failure to the director.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public final class AccountSelectDialogFragment extends DialogFragment {
    public OptInDirector accountState;
    private AlertDialog dialog;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        this.accountState = ((HasOptInDirector) getActivity()).getDirector();
        this.dialog = new AlertDialog.Builder(getActivity(), 2131952067).setView(2131558567).create();
        this.dialog.setOnShowListener(new DialogShowListener(this));
        this.dialog.setOnKeyListener(new BackKeyListener(this));
        return this.dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.accountState.onLaunchFailed();
    }
}
