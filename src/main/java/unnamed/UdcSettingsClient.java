/*
 * Keeps the application context when there is one, and falls back to the given context when
 * getApplicationContext returns null.
 */
package unnamed;

import android.content.Context;

/** The client of Play services' user-data settings (UDC) API, for the application's context. */
public final class UdcSettingsClient {
    public final Context context;

    public UdcSettingsClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
