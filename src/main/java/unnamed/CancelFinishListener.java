/*
 * Finishes the activity and removes its task when the message dialog is cancelled, just as
 * DialogFinishListener does for the OK button.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

public final class CancelFinishListener implements DialogInterface.OnCancelListener {
    public final Activity activity;

    public CancelFinishListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Activity activity = this.activity;

        // Clears the dim flag that showDialogOrLaunchBrowser set, then dismisses the dialog before
        // removing the task.
        InstantAppLauncher3.clearDimBehind((Dialog) dialog);
        dialog.dismiss();
        activity.finishAndRemoveTask();
    }

}
