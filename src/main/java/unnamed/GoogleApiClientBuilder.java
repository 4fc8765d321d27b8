/*
 * Extends the Play services client builder to record the APIs added and to return an ApiClientImpl
 * built from this builder. The two renamed setters return this builder, so calls can be chained.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

/** GoogleApiClient.Builder under the name its callers use; it builds an ApiClientImpl. */
public class GoogleApiClientBuilder extends GoogleApiClient.Builder {
    /**
     * Every API passed to addApi, in call order, held in addition to the superclass's own
     * bookkeeping.
     */
    final List<Api<?>> apis = new ArrayList<Api<?>>();

    public GoogleApiClientBuilder(Context context) {
        super(context);
    }

    @Override
    public GoogleApiClientBuilder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
        // The superclass registers the API first; only then is it appended to apis.
        super.addApi(api);
        apis.add(api);
        return this;
    }

    /** addOnConnectionFailedListener. */
    public GoogleApiClientBuilder addConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
        addOnConnectionFailedListener(listener);
        return this;
    }

    /** enableAutoManage. */
    public GoogleApiClientBuilder setCallbacks(Activity activity, GoogleApiClient.OnConnectionFailedListener listener) {
        // Ties the client's connection to activity's lifecycle; listener receives unresolved
        // connection failures.
        enableAutoManage(activity, listener);
        return this;
    }

    @Override
    public ApiClient build() {
        ApiClientImpl client = new ApiClientImpl(this);
        // An auto-managed client is connected at build time. Otherwise the caller has to connect
        // it.
        if (autoManage) {
            client.connect();
        }
        return client;
    }
}
