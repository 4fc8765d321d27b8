/*
 * Holds Phenotype.API as a static constant; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.phenotype.Phenotype;

/** Phenotype.API under the class name its callers use. */
public final class PhenotypeApi {
    public static final Api<Api.ApiOptions.NoOptions> API = Phenotype.API;

    private PhenotypeApi() {
    }
}
