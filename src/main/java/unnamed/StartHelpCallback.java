/*
 * Completes a StartHelpOperation: it fails the operation when the asking activity is gone,
 * otherwise launches the intent from that activity and sets the result to Status.a.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.googlehelp.GoogleHelp;

import java.lang.ref.WeakReference;

/**
 * The help service's answer to StartHelpOperation: the help request as the service completed it
 * is opened, with the request's intent, from the activity that asked (if it is still there).
 */
final class StartHelpCallback extends GoogleHelpCallbacksStub {
    final Intent intent;
    /**
     * Held weakly so a pending help request does not keep the activity from being collected.
     */
    final WeakReference activityRef;
    final StartHelpOperation operation;

    StartHelpCallback(Intent intent, WeakReference activityRef, StartHelpOperation operation) {
        this.intent = intent;
        this.activityRef = activityRef;
        this.operation = operation;
    }

    @Override
    public final void onHelpResult(GoogleHelp googleHelp) {
        Activity activity = (Activity) activityRef.get();
        if (activity == null) {
            operation.setFailedResult(HelpStatus.ERROR_STATUS);
            return;
        }
        // A null answer still launches the intent, only without the EXTRA_GOOGLE_HELP extra.
        if (googleHelp != null) {
            intent.putExtra("EXTRA_GOOGLE_HELP", googleHelp);
        }
        // The result is set only after startActivity returns; if it throws, the operation gets no
        // result here.
        activity.startActivity(intent);
        operation.setResult(Status.a);
    }
}
