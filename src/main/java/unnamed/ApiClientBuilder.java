/*
 * Adds nothing to GoogleApiClientBuilder but its name.
 */
package unnamed;

import android.content.Context;

/** GoogleApiClient.Builder under the name its callers use. */
public final class ApiClientBuilder extends GoogleApiClientBuilder {
    public ApiClientBuilder(Context context) {
        super(context);
    }
}
