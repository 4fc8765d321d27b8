/*
 * Connection-failure callback bound to one checker, account and state callback. On failure it logs
 * and reports result 2 for that account through PlogsChecker.notifyResult, which stores it and
 * queues the state update.
 */
package unnamed;

import android.accounts.Account;

import com.google.android.gms.common.ConnectionResult;

public final class PlogsConnectionFailureListener implements ApiConnectionCallbacks {
    public final PlogsChecker plogsChecker;
    public final Account account;
    public final PlogsStateCallback permissionState;

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        PlogsChecker plogsChecker = this.plogsChecker;
        Account account = this.account;
        PlogsStateCallback permissionState = this.permissionState;
        PlogsChecker.logger.a("Connection failed, disallowing personal logging");
        // 2 is also what SettingsResultCallback reports for a failed or unfavorable settings
        // result, so a lost connection ends the same way.
        plogsChecker.notifyResult(2, account, permissionState);
    }

    public PlogsConnectionFailureListener(PlogsChecker plogsChecker, Account account, PlogsStateCallback permissionState) {
        this.plogsChecker = plogsChecker;
        this.account = account;
        this.permissionState = permissionState;
    }
}
