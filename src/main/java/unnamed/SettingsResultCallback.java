package unnamed;

import android.accounts.Account;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.udc.UdcCacheResponse$UdcSetting;

import java.util.List;

public final class SettingsResultCallback implements ResultCallback {
    public final PlogsChecker plogsChecker;
    public final ApiClient apiClient;
    public final ApiConnectionCallbacks connectionListener;
    public final Account account;
    public final PlogsStateCallback permissionState;

    @Override
    public final void onResult(Result result) {
        PlogsChecker plogsChecker = this.plogsChecker;
        ApiClient apiClient = this.apiClient;
        ApiConnectionCallbacks apiConnectionCallbacks = this.connectionListener;
        Account account = this.account;
        PlogsStateCallback permissionState = this.permissionState;
        
		UdcSettingsResult result2 = (UdcSettingsResult) result;
        // The client is used for one query only. Its callbacks are removed and it is disconnected
        // before the result is judged.
        apiClient.removeConnectionCallbacks(apiConnectionCallbacks);
        apiClient.disconnect();
        // Settings 8 and 10 default to 0 when they are absent, which does not allow logging.
        int i = 0;
        int i2 = 0;
        if (result2.status.isSuccess()) {
            for (UdcCacheResponse$UdcSetting settings : (List<UdcCacheResponse$UdcSetting>) result2.response.settings) {
                // If a setting appears more than once, its last occurrence wins.
                if (settings.a == 8) {
                    i = settings.b;
                } else if (settings.a == 10) {
                    i2 = settings.b;
                }
            }

            // Result 1 is given only when both settings hold 2. Any other value, or a missing
            // setting, gives 2.
            if (i == 2 && i2 == 2) {
                plogsChecker.notifyResult(1, account, permissionState);
            } else
                plogsChecker.notifyResult(2, account, permissionState);

        } else {
            // A failed status also records 2, so an error never enables personal logging.
            PlogsChecker.logger.a("Could not check sWAA settings: %s, disallowing personal logging", result2.status);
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
