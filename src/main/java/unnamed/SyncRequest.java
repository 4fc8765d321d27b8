/*
 * A Phenotype request that, when run, calls registerSync through the client its base class holds
 * and waits on it with await. It then stores a SyncResult with the returned status and
 * configurations. createFailedResult gives the result for a failed status: that status with no
 * configurations.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.phenotype.Phenotype;
import com.google.android.gms.phenotype.PhenotypeApi;

/** Registers a package with Phenotype and syncs its configurations for an account (PhenotypeApi.registerSync). */
public final class SyncRequest extends PhenotypeRequest<SyncResult> {
    private final String packageName;
    private final int version;
    private final String[] logSources;
    private final byte[] params;
    private final String account;

    public SyncRequest(ApiClient client, String packageName, int version, String[] logSources, byte[] params, String account) {
        super(client);
        this.packageName = packageName;
        this.version = version;
        this.logSources = logSources;
        this.params = params;
        this.account = account;
    }

    @Override
    protected void run() {
        // The last registerSync argument is passed as null. await blocks the running thread until
        // Play services answers.
        PhenotypeApi.ConfigurationsResult result = Phenotype.PhenotypeApi
                .registerSync(client, packageName, version, logSources, params, account, null).await();
        setResult(new SyncResult(result.getStatus(), result.getConfigurations()));
    }

    @Override
    protected SyncResult createFailedResult(Status status) {
        // Configurations are null here, so readers of a SyncResult should check the status before
        // using configurations.
        return new SyncResult(status, null);
    }
}
