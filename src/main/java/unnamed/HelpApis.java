/*
 * Static API descriptor named Help.API. Its builder makes a new GoogleHelpServiceClient for each
 * connection, passing on context, looper, settings and both callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Play services' GoogleHelp API descriptor under the name its callers use: its client is the
 * GoogleHelpServiceClient.
 */
public final class HelpApis {
    /**
     * One key shared by every use of the descriptor.
     */
    private static final ClientKey CLIENT_KEY = new ClientKey();
    private static final ClientBuilder CLIENT_BUILDER = new ClientBuilder() {
        @Override
        public ClientInterface buildClient(Context context, Looper looper, ClientConfiguration clientSettings,
                Object options, ConnectionListener connectionCallbacks,
                ApiConnectionCallbacks connectionFailedListener) {
            return new GoogleHelpServiceClient(context, looper, clientSettings, connectionCallbacks,
                    connectionFailedListener);
        }
    };

    /**
     * Built once at class load from the key and builder above.
     */
    public static final ApiDescriptor API = new ApiDescriptor("Help.API", CLIENT_BUILDER, CLIENT_KEY);

    private HelpApis() {
    }
}
