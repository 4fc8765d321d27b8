/*
 * When run, commits the snapshot named by the token through Phenotype, blocks until it is done and
 * stores the resulting Status. A failure's result is the failure Status itself.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.phenotype.Phenotype;

/** Commits a Phenotype configuration snapshot by its token (PhenotypeApi.commitToConfiguration). */
public final class CommitRequest extends PhenotypeRequest<Status> {
    private final String snapshotToken;

    public CommitRequest(ApiClient client, String snapshotToken) {
        super(client);
        this.snapshotToken = snapshotToken;
    }

    @Override
    protected void run() {
        // await() blocks whichever thread calls run.
        setResult(Phenotype.commitToConfiguration(client, snapshotToken).await());
    }

    @Override
    protected Status createFailedResult(Status status) {
        return status;
    }
}
