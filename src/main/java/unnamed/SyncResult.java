/*
 * An immutable pair of a Phenotype status and its configurations, handed back as the Result of a
 * SyncRequest.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.phenotype.Configurations;

/** The result of a Phenotype register-and-sync: the status and the synced configurations. */
public final class SyncResult implements Result {
    public final Status status;
    /**
     * Null when the result comes from SyncRequest.createFailedResult.
     */
    public final Configurations configurations;

    public SyncResult(Status status, Configurations configurations) {
        this.status = status;
        this.configurations = configurations;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
