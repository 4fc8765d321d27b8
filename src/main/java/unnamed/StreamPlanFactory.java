/*
 * Provider that wraps a fresh StorageSource from the injected provider in a new StorageWrapper on
 * every get(); the provider must be a StorageSourceProvider or the cast fails.
 */
package unnamed;

import javax.inject.Provider;

public final class StreamPlanFactory implements Provider {
    private final Provider dependencyProvider;

    @Override
    public final StorageWrapper get() {
        StorageSource source = ((StorageSourceProvider) this.dependencyProvider).get();
        return new StorageWrapper(source);
    }

    public StreamPlanFactory(Provider dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }
}
