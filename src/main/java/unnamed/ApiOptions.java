package unnamed;

import com.google.android.gms.common.api.Api;

/** Play services' Api.ApiOptions under the name its callers use. */
public interface ApiOptions extends Api.ApiOptions {
}
