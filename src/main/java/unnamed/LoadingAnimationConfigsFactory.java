/*
 * Provider that makes a new LoadingAnimationConfigs on each get, pulling a LeanbackDetector from
 * the wrapped provider, which must be a LeanbackDetectorProvider or the cast throws.
 */
package unnamed;

import javax.inject.Provider;

public final class LoadingAnimationConfigsFactory implements Provider {
    private final Provider provider;

    public LoadingAnimationConfigsFactory(Provider provider1) {
        provider = provider1;
    }

    @Override
    public final Object get() {
        LeanbackDetector leanbackDetector = ((LeanbackDetectorProvider) provider).get();
        return new LoadingAnimationConfigs(leanbackDetector);
    }

    public static LoadingAnimationConfigsFactory create(Provider provider) {
        return new LoadingAnimationConfigsFactory(provider);
    }
}
