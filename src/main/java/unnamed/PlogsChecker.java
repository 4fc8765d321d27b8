/*
 * Remembers the last result reported for one account and answers later checks from it.
 * notifyResult stores the result and account under the instance lock, then queues an update of the
 * caller's PlogsState on its executor's background executor. checkAllowance and reset read and
 * clear the same pair under that lock.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;

import com.google.android.instantapps.common.Logger;

import java.util.Objects;

public final class PlogsChecker {
    public static final Logger logger = new Logger("PlogsChecker");
    public final Context context;
    /**
     * 0 until a result arrives. SettingsResultCallback and PlogsConnectionFailureListener store 1
     * or 2 here through notifyResult.
     */
    private int allowance;
    private Account account;
    public final UdcSettingsClient settingsClient;

    public final void notifyResult(int result, Account account, PlogsStateCallback permissionState) {
        PlogsChecker plogsChecker = this;
        synchronized (plogsChecker) {
            allowance = result;
            this.account = account;
        }
        LoggingExecutor executor = permissionState.executor;
        PlogsState state = permissionState.state;
        PlogsState newState = new PlogsState(state.key, result);
        // The state update is queued after the lock is released. It uses a new PlogsState that
        // keeps the old key and carries the new result.
        executor.backgroundExecutor.execute(() -> executor.updatePlogsState(newState));
    }

    @Injectable
    public PlogsChecker(Context context, UdcSettingsClient settingsClient) {
        this.context = context;
        this.settingsClient = settingsClient;
        this.allowance = 0;
        this.account = null;
    }

    final synchronized int checkAllowance(Account account) {
        if (account == null) {
            // A null account yields 2, the same value the connection-failure path reports.
            return 2;
        } else {
            // Any account other than the stored one yields 0, the initial value. For example,
            // after notifyResult(1, a, cb), checkAllowance(a) is 1 and checkAllowance(b) is 0.
            return Objects.equals(account, this.account) ? allowance : 0;

        }
    }

    public final synchronized void reset() {
        allowance = 0;
        account = null;
    }
}
