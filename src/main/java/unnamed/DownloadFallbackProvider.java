/*
 * Provider that picks one DownloadFallback by an integer phenotype flag. A value of 1 takes the
 * secondary provider, 2 takes the primary, and any other value takes the fallback provider.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import dagger.Lazy;

import javax.inject.Provider;

public final class DownloadFallbackProvider implements Provider {
    private final Provider primaryProvider;
    private final Provider secondaryProvider;
    private final Provider fallbackProvider;
    private final Provider selectorFlagProvider;

    @Override
    public final DownloadFallback get() {
        // Each provider is wrapped lazily, so only the chosen one's get() is called and the other
        // two are never asked for an instance.
        Lazy lazyPrimary = LazyProviders.lazy(primaryProvider);
        Lazy lazySecondary = LazyProviders.lazy(secondaryProvider);
        Lazy lazyFallback = LazyProviders.lazy(fallbackProvider);

        // A null flag value throws NullPointerException when it is unboxed to int, before any
        // downloader is chosen.
        int selector = (Integer) ((SafePhenotypeFlag) selectorFlagProvider.get()).get();

        DownloadFallback downloader;
        switch (selector) {
            case 1:
                downloader = (DownloadFallback) lazySecondary.get();
                break;
            case 2:
                downloader = (DownloadFallback) lazyPrimary.get();
                break;
            default:
                downloader = (DownloadFallback) lazyFallback.get();
                break;
        }

        FlagRegistry.checkNotNull(downloader);
        return downloader;
    }

    public DownloadFallbackProvider(Provider primaryProvider, Provider secondaryProvider, Provider fallbackProvider, Provider selectorFlagProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.fallbackProvider = fallbackProvider;
        this.selectorFlagProvider = selectorFlagProvider;
    }
}
