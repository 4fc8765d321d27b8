/*
 * Forwards each install status update as a broadcast meant for a running instant app. The status
 * is mapped to a Bundle and placed in an inner intent with the split-install update action,
 * addressed to the status's package. That intent is sent only when a process record for the
 * package exists and is not closed. It is sent wrapped in an outer intent aimed at this app's own
 * package, which carries the instant app's package name and uid. With no live process, the update
 * is dropped.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;

import dagger.Lazy;

public final class SplitInstallListener implements TokenListener {

    static {
        new Logger("SplitInstallListener");
    }

    private final Context context;
    private final Lazy processRecordManagerLazy;

    @InjectConstructor
    public SplitInstallListener(Context context, Lazy processRecordManagerLazy) {
        this.context = context;
        this.processRecordManagerLazy = processRecordManagerLazy;
    }

    @Override
    public final void onToken(InstallStatus status) {
        Bundle sessionStateBundle = SplitInstallStateMapper.sessionStateToBundle(status);
        Intent intent = new Intent("com.google.android.play.core.splitinstall.receiver.SplitInstallUpdateIntentService");
        intent.setPackage(status.packageName);
        intent.putExtra("session_state", sessionStateBundle);

        // A null record means no process is known for the package, and the update is not sent.
        ProcessRecord record = ((ProcessRecordManager) processRecordManagerLazy.get()).getRecordByName(status.packageName);
        Intent activeIntent;
        if (record != null && !((ProcessRecord2) record).closed) {
            // Wraps the update so the supervisor forwards it to the running instant app.
            activeIntent = new Intent();
            // Only the flags and action of the inner intent are copied. Its payload travels as the
            // nested intent extra.
            activeIntent.addFlags(intent.getFlags());
            activeIntent.putExtra("com.google.android.instantapps.supervisor.InstantAppPackageName", ((ProcessRecord2) record).packageName);
            activeIntent.putExtra("com.google.android.instantapps.supervisor.InstantAppUid", ((ProcessRecord2) record).uid);
            activeIntent.putExtra("com.google.android.instantapps.supervisor.InstantAppIntent", intent);
            activeIntent.setAction(intent.getAction());
            activeIntent.setPackage(context.getPackageName());
            context.sendBroadcast(activeIntent);
        }
    }

}
