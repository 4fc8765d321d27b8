/*
 * Builds a new LaunchResultPublisher on each get call and registers two listeners on it. The first
 * is a ContextLaunchResultLogger from the first provider, the second a LaunchResultBroadcaster
 * from the second provider.
 */
package unnamed;

import javax.inject.Provider;

public final class CompositeLoggerProvider implements Provider {
    @Override
    public final Object get() {
        // Both providers are read at get time, and the casts throw ClassCastException if either
        // yields another type.
        ContextLaunchResultLogger launchResultListener = (ContextLaunchResultLogger) loggerProvider.get();
        LaunchResultBroadcaster launchResultBroadcaster = (LaunchResultBroadcaster) contextLoggerProvider.get();
        LaunchResultPublisher launchResultPublisher = new LaunchResultPublisher();
        launchResultPublisher.addListener(launchResultListener);
        launchResultPublisher.addListener(launchResultBroadcaster);
        return launchResultPublisher;
    }

    public CompositeLoggerProvider(Provider loggerProvider, Provider contextLoggerProvider) {
        this.loggerProvider = loggerProvider;
        this.contextLoggerProvider = contextLoggerProvider;
    }

    private final Provider loggerProvider;
    private final Provider contextLoggerProvider;
}
