/*
 * Counts asynchronous status callbacks for one batch of permission writes. Once the number
 * received equals resultCount, it logs an error for each status whose c() check is false,
 * increments the activity's completedCount, calls proceed() and resets for the next batch.
 * resultCount is public so the caller can set the batch size, and maybeFinish can also be called
 * directly.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.permissions.GrantPermissionsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PermissionResultCollector implements ResultCallback {
    GrantPermissionsActivity activity;
    public int resultCount;
    private final List statuses;

    public PermissionResultCollector(GrantPermissionsActivity grantPermissionsActivity) {
        this();
        this.activity = grantPermissionsActivity;
    }

    public PermissionResultCollector() {
        this.resultCount = 0;
        this.statuses = new ArrayList();
    }

    public final void maybeFinish() {
        // With resultCount 0 and no statuses received, this is already true, so an empty batch
        // finishes at once. With resultCount 3, the batch finishes on the third onResult.
        if (this.statuses.size() == this.resultCount) {
            Logger logger = GrantPermissionsActivity.logger;
            for (Status status : (List<Status>) Collections.unmodifiableList(this.statuses)) {
                if (!status.c()) {
                    GrantPermissionsActivity.logger.error("setPackagePermission(..) returned failure");
                }
            }
            GrantPermissionsActivity grantPermissionsActivity = this.activity;
            grantPermissionsActivity.completedCount++;
            grantPermissionsActivity.proceed();
            // Clearing both the count and the list makes later callbacks start a fresh batch.
            this.resultCount = 0;
            this.statuses.clear();
        }
    }

    @Override // com.google.android.gms.common.api.ResultCallback
    public final void onResult(Result result) {
        this.statuses.add((Status) result);
        maybeFinish();
    }
}
