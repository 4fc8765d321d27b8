/*
 * Provider that builds a new InstantAppConnectionListener on each get(), taking the context, a
 * lazily wrapped logger, a ClearcutCounters and a BroadcastRegistry from four injected providers
 * in constructor order.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.supervisor.crash.InstantAppConnectionListener;

import dagger.Lazy;

import javax.inject.Provider;

public final class InstantAppConnectionListenerFactory implements Provider {

    @Override
    public final Object get() {
        Context context = ((ContextProvider) contextProvider).get();
        // Only this dependency is wrapped into a dagger Lazy; the other three are resolved right
        // away.
        Lazy of = LazyProviders.of(lazyLoggerProvider);
        // The third provider must yield a ClearcutCounters and the fourth a BroadcastRegistry, or
        // the cast throws ClassCastException.
        ClearcutCounters clearcutCounters = (ClearcutCounters) connectionHelperProvider.get();
        BroadcastRegistry broadcastRegistry = (BroadcastRegistry) errorReporterProvider.get();
        InstantAppConnectionListener instantAppConnectionListener = new InstantAppConnectionListener(context, of, clearcutCounters, broadcastRegistry);
        return instantAppConnectionListener;
    }

    public InstantAppConnectionListenerFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4)
    {
        contextProvider = provider;
        lazyLoggerProvider = provider2;
        connectionHelperProvider = provider3;
        errorReporterProvider = provider4;
    }

    private final Provider contextProvider;
    private final Provider lazyLoggerProvider;
    private final Provider connectionHelperProvider;
    private final Provider errorReporterProvider;
}
