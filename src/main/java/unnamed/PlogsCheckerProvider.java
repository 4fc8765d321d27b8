/*
 * Builds a new PlogsChecker per get call from a Context and a UdcSettingsClient, each read from
 * its injected provider at call time. Checkers from separate calls keep separate stored accounts
 * and results.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class PlogsCheckerProvider implements Provider {
    private final Provider contextProvider;
    private final Provider settingsClientProvider;

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        UdcSettingsClient settingsClient = (UdcSettingsClient) settingsClientProvider.get();
        return new PlogsChecker(context, settingsClient);
    }

    public PlogsCheckerProvider(Provider contextProvider, Provider settingsClientProvider) {
        this.contextProvider = contextProvider;
        this.settingsClientProvider = settingsClientProvider;
    }

}
