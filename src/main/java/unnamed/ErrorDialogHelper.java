/*
 * Each call builds a new AlertDialog from the error code and shows it; message picks the text, and
 * PlayServicesUtil decides whether an OK button is added.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Play services' error dialogs (GoogleApiAvailability.showErrorDialogFragment) under the name its
 * callers use: tells the user why Play services can't be used and, where the user can fix it,
 * offers Play services' page in the Play Store.
 */
public final class ErrorDialogHelper {
    public static final ErrorDialogHelper INSTANCE = new ErrorDialogHelper();

    private ErrorDialogHelper() {
    }

    public void showErrorDialog(Activity activity, int errorCode, int requestCode,
            DialogInterface.OnCancelListener cancelListener) {
        // The cancel listener runs when the user dismisses the dialog without the button, for
        // example with Back.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message(errorCode))
                .setOnCancelListener(cancelListener);
        if (PlayServicesUtil.isUserRecoverableError(activity, errorCode)) {
            // setPackage limits the view intent to the Play Store app, so no chooser appears.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + PlayServicesUtil.GMS_PACKAGE))
                    .setPackage("com.android.vending");
            // The click starts the store with requestCode, so the activity's onActivityResult can
            // tell this return apart from others.
            builder.setPositiveButton(android.R.string.ok,
                    (dialog, which) -> activity.startActivityForResult(intent, requestCode));
        }
        builder.show();
    }

    static String message(int errorCode) {
        // Codes 1, 2, 3 and 18 have fixed text; any other code, say 9, reads "Google Play services
        // is unavailable (error 9)."
        switch (errorCode) {
            case 1:
                return "Google Play services is not installed.";
            case 2:
                return "Google Play services needs an update.";
            case 3:
                return "Google Play services is disabled.";
            case 18:
                return "Google Play services is updating.";
            default:
                return "Google Play services is unavailable (error " + errorCode + ").";
        }
    }
}
