/*
 * Handles the OK button of the dialog from showDialogOrLaunchBrowser: it clears the dim flag,
 * dismisses the dialog, finishes the activity and removes its task.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogFinishListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public DialogFinishListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        final Activity activity = this.activity;

        // The cast assumes the interface is a Dialog, which holds for the AlertDialog this
        // listener is attached to.
        InstantAppLauncher3.clearDimBehind((Dialog) dialogInterface);
        dialogInterface.dismiss();
        activity.finishAndRemoveTask();
    }
}
