/*
 * Handles a settings result for one account. It detaches the connection listener, disconnects the
 * client, then reduces the returned settings to one result for PlogsChecker.notifyResult. Only a
 * successful status in which settings 8 and 10 both carry state 2 reports 1. Every other outcome
 * reports 2, including a failed status and a missing setting.
 */
package unnamed;

import android.accounts.Account;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.udc.UdcCacheResponse$UdcSetting;

public final class SettingsResultCallback implements ResultCallback {
    public final PlogsChecker plogsChecker;
    public final ApiClient apiClient;
    public final ApiConnectionCallbacks connectionListener;
    public final Account account;
    public final PlogsStateCallback permissionState;

    @Override
    public final void onResult(Result result) {
		UdcSettingsResult settingsResult = (UdcSettingsResult) result;
        // Cleanup runs first, before the status is looked at, so the client is disconnected on
        // every path.
        apiClient.removeConnectionCallbacks(connectionListener);
        apiClient.disconnect();
        // Both start at 0, so a setting absent from the response never counts as 2 and leads to
        // result 2.
        int setting8 = 0;
        int setting10 = 0;
        if (settingsResult.status.isSuccess()) {
            // If a setting id appears more than once, the last entry in the list wins.
            for (UdcCacheResponse$UdcSetting setting : settingsResult.response.settings) {
                if (setting.a == 8) {
                    setting8 = setting.b;
                } else if (setting.a == 10) {
                    setting10 = setting.b;
                }
            }

            // Example: {8→2, 10→2} gives 1, while {8→2, 10→1} or only {8→2} gives 2.
            if (setting8 == 2 && setting10 == 2) {
                plogsChecker.notifyResult(1, account, permissionState);
            } else
                plogsChecker.notifyResult(2, account, permissionState);

        } else {
            // A failed status is logged and reported as 2, the same as unfavorable settings.
            PlogsChecker.logger.a("Could not check sWAA settings: %s, disallowing personal logging", settingsResult.status);
            plogsChecker.notifyResult(2, account, permissionState);

        }
    }

    public SettingsResultCallback(PlogsChecker plogsChecker, ApiClient client, ApiConnectionCallbacks connectionListener, Account account, PlogsStateCallback permissionState) {
        this.plogsChecker = plogsChecker;
        this.apiClient = client;
        this.connectionListener = connectionListener;
        this.account = account;
        this.permissionState = permissionState;
    }
}
