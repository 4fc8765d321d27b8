/*
 * Describes one API by its name and by the builder and key its clients are made and found with;
 * only the name reaches the Api superclass.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

/** Play services' Api under the name its callers use: an API's name, client builder and key. */
public final class ApiDescriptor extends Api<Api.ApiOptions.NoOptions> {
    public final ClientBuilder clientBuilder;
    public final ClientKey clientKey;

    public ApiDescriptor(String name, ClientBuilder clientBuilder, ClientKey clientKey) {
        super(name);
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }
}
