/*
 * Registers the package's version, log sources and params with Phenotype when the request runs,
 * blocks on await() for the Status and hands it to setResult. A failed request's result is simply
 * the failure Status, since Status is already the result type.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.phenotype.Phenotype;

/** Registers a package with Phenotype without syncing (PhenotypeApi.register). */
public final class CachedSyncRequest extends PhenotypeRequest<Status> {
    private final String packageName;
    private final int version;
    private final String[] logSources;
    private final byte[] params;

    public CachedSyncRequest(ApiClient client, String packageName, int version, String[] logSources, byte[] params) {
        super(client);
        this.packageName = packageName;
        this.version = version;
        this.logSources = logSources;
        this.params = params;
    }

    @Override
    protected void run() {
        setResult(Phenotype.PhenotypeApi.register(client, packageName, version, logSources, params).await());
    }

    @Override
    protected Status createFailedResult(Status status) {
        return status;
    }
}
