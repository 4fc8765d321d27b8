/*
 * Supplies a boolean flag under "OptIn__" that defaults to false, and registers it with
 * FlagRegistry each time one is provided.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class BypassOptInRequiresBadgedIntentExtraFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    /**
     * Returns Object because the raw Provider interface is implemented, so the caller casts the
     * result to SafePhenotypeFlag.
     */
    @Override
    public final Object get() {
        SafePhenotypeFlag result = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "OptIn__").createFlag("bypass_opt_in_requires_badged_intent_extra", false);
        FlagRegistry.register(result);
        return result;
    }

    public BypassOptInRequiresBadgedIntentExtraFlagProvider(
            Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }


    /**
     * Static factory equivalent to the constructor; the provider is not called until get().
     */
    public static BypassOptInRequiresBadgedIntentExtraFlagProvider create(
            Provider<SafePhenotypeFlagFactory> provider) {
        return new BypassOptInRequiresBadgedIntentExtraFlagProvider(provider);
    }
}
