/*
 * Holds one shared constant for APIs that take no options.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

/** The options value of an API that takes none (Api.ApiOptions.NO_OPTIONS), under the name its callers use. */
public final class ApiScopes {
    public static final Api.ApiOptions.NoOptions NONE = Api.ApiOptions.NO_OPTIONS;

    private ApiScopes() {
    }
}
