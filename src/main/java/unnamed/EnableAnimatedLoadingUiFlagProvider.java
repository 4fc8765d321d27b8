/*
 * Supplies a boolean flag under "LoadingUi__" that defaults to false, and registers it before
 * returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class EnableAnimatedLoadingUiFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    /**
     * Returns Object because the raw Provider type is implemented, so callers cast the result to
     * SafePhenotypeFlag.
     */
    @Override
    public final Object get() {
        SafePhenotypeFlag result = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "LoadingUi__").createFlag("enable_animated_loading_ui", false);
        FlagRegistry.register(result);
        return result;
    }

    public EnableAnimatedLoadingUiFlagProvider(
            Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }


    /**
     * Static factory; the provider is only stored here and is read later in get().
     */
    public static EnableAnimatedLoadingUiFlagProvider create(
            Provider<SafePhenotypeFlagFactory> provider) {
        return new EnableAnimatedLoadingUiFlagProvider(provider);
    }
}
