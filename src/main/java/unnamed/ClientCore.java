package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

/** Play services' GoogleApi under the name its callers use. */
public abstract class ClientCore extends GoogleApi<Api.ApiOptions> {
    protected ClientCore(Context context, Activity activity, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(activity != null ? activity : context, api, options, settings);
    }

    protected ClientCore(Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }
}
