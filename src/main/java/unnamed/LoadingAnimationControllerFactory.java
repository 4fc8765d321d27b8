/*
 * Creates one LoadingAnimationController per view, taking a fresh LoadingAnimationConfigs from the
 * injected provider; the constructor's getClass call throws at once on a null provider.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Objects;

import javax.inject.Provider;

public final class LoadingAnimationControllerFactory {
    private final Provider configsProvider;

    @Inject
    public LoadingAnimationControllerFactory(Provider provider) {
        provider.getClass();
        configsProvider = provider;
    }

    public final LoadingAnimationController create(LottieAnimationView lottieAnimationView) {
        // Both arguments are null-checked before construction.
        return new LoadingAnimationController(Objects.requireNonNull((LoadingAnimationConfigs) configsProvider.get()), Objects.requireNonNull(lottieAnimationView));
    }
}
