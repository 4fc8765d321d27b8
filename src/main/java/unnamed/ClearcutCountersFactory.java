/*
 * Supplies a new ClearcutCounters on each get, wrapping the registry provider in a dagger Lazy so
 * the registry is fetched only when first used.
 */
package unnamed;

import dagger.Lazy;

import javax.inject.Provider;

public final class ClearcutCountersFactory implements Provider {

    private final Provider clearcutProvider;

    @Override
    public final Object get() {
        Lazy lazyClient = LazyProviders.lazy(clearcutProvider);
        return new ClearcutCounters(lazyClient);
    }

    public ClearcutCountersFactory(Provider clearcutProvider) {
        this.clearcutProvider = clearcutProvider;
    }
}
