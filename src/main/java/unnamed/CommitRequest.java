package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Commits a Phenotype configuration snapshot by its token. The stand-in Phenotype keeps no
 * snapshots, so a commit has nothing to act on and fails with API_NOT_CONNECTED.
 */
public final class CommitRequest extends PhenotypeRequest<Status> {
    private final String snapshotToken;

    public CommitRequest(ApiClient client, String snapshotToken) {
        super(client);
        this.snapshotToken = snapshotToken;
    }

    @Override
    protected void run() {
        setResult(new Status(17, "No Phenotype snapshot " + snapshotToken + " to commit"));
    }

    @Override
    protected Status createFailedResult(Status status) {
        return status;
    }
}
