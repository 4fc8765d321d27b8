/*
 * Handles the opt-in info result for a settings fragment. A failure is logged and leaves the
 * fragment unchanged, while a success stores the opt-in link and notifies the fragment.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.internal.OptInInfo;

public final class OptInInfoCallback3 implements ResultHandler {
    public final AbstractSettingsFragment fragment;

    public OptInInfoCallback3(AbstractSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handle(Object response) {
        AbstractSettingsFragment fragment = this.fragment;
        OptInInfoResult result = (OptInInfoResult) response;

        Status status = result.getStatus();
        // The result counts as failed when status.c() is false or no OptInInfo is present;
        // status.h is what gets logged.
        if (!status.c() || result.getOptInInfo() == null) {
            String valueOf = String.valueOf(status.h);
            // Both branches give the same prefix, so the message reads 'getOptInInfo failed: '
            // followed by status.h.
            ErrorLogger.logError("SettingsFragment", valueOf.length() != 0
                    ? "getOptInInfo failed: ".concat(valueOf) : new String("getOptInInfo failed: "));
            return;
        }

        OptInInfo optInInfo = result.getOptInInfo();
        // The link is optInId only when optInVersion is 1; any other version sets a previously
        // stored link back to null.
        fragment.optInLink = optInInfo.optInVersion == 1
                ? optInInfo.optInId : null;
        fragment.onOptInInfoReceived(result);

    }
}
