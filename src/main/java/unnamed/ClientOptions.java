/*
 * One shared default settings instance; the private constructor keeps DEFAULT the only one.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApi;

/** Play services' GoogleApi.Settings under the name its callers use. */
public final class ClientOptions extends GoogleApi.Settings {
    public static final ClientOptions DEFAULT = new ClientOptions();

    private ClientOptions() {
    }
}
