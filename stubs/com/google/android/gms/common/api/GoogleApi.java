// Stand-in for Play services' com.google.android.gms.common.api.GoogleApi: the base of an API's
// client object (context, API, options and settings).
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;

public class GoogleApi<O extends Api.ApiOptions> {
    private final Context context;
    private final Api<O> api;
    private final O options;
    private final Settings settings;

    protected GoogleApi(Context context, Api<O> api, O options, Settings settings) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /**
     * Unlike Play services, which ties connection handling to the activity's lifecycle, this
     * constructor keeps the activity only as a context.
     */
    protected GoogleApi(Activity activity, Api<O> api, O options, Settings settings) {
        this((Context) activity, api, options, settings);
    }

    public Context getApplicationContext() {
        return context;
    }

    public Api<O> getApi() {
        return api;
    }

    public O getApiOptions() {
        return options;
    }

    public static class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();

        protected Settings() {
        }
    }
}
