/*
 * Supplies the root of the logging context taken from the wrapped provider, asking that provider
 * again on each get.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import javax.inject.Provider;

public final class LoggingSessionProvider implements Provider {
    public LoggingSessionProvider(Provider provider){
        loggingContextProvider = provider;
    }

    @Override
	public final Object get() {
        return ((BaseLoggingContext) loggingContextProvider.get()).getRoot();
    }

    private final Provider loggingContextProvider;
}
