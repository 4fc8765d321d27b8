package unnamed;

import javax.inject.Provider;

/**
 * Produces instances of {@link SwappablePipeFactory} for dependency injection.
 */
public final class SwappablePipeFactoryProvider implements Provider {

    private final Provider storage;

    @Override
    public final SwappablePipeFactory get() {
        // The injected Provider must be a StorageSpaceProviderFactory, or this cast throws. Each
        // get() builds a new factory.
        return new SwappablePipeFactory(((StorageSpaceProvider_Factory) storage).get());
    }

    public SwappablePipeFactoryProvider(Provider storage) {
        this.storage = storage;
    }

    public static SwappablePipeFactoryProvider create(Provider storage) {
        return new SwappablePipeFactoryProvider(storage);
    }
}
