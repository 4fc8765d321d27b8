/*
 * Casts the result to Status and, when its c() check returns false, logs a warning through
 * ProcessRecord2's logger; a passing result does nothing.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

final class FinishedResultCallback implements ResultCallback
{
    public FinishedResultCallback() {
    }
    
    @Override
    public final void onResult(final Result result) {
        final Status status = (Status)result;
        if (!status.c()) {
            ProcessRecord2.LOGGER.logWarning("instantAppActivityFinished failed: %s", status);
        }
    }
}
