/*
 * A pending Phenotype result that also carries the call producing it; subclasses implement run,
 * which uses the client and sets this result.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;

/** A Phenotype call that ApiClient.enqueue runs with the client; its result is then pending here. */
public abstract class PhenotypeRequest<R extends Result> extends BasePendingResult<R> {
    protected final ApiClient client;

    protected PhenotypeRequest(ApiClient client) {
        this.client = client;
    }

    /** Makes the call and sets its result. */
    protected abstract void run();
}
