/*
 * Builds one list-valued phenotype flag on demand. get() pulls a SafePhenotypeFlagFactory from the
 * injected provider and scopes it under "Supervisor__". It then creates
 * "alternative_apks_for_pre_o_blacklisted_packages" with an empty String array, registers the flag
 * with FlagRegistry and returns it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class AlternativeApksBlacklistFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the injected provider yields anything but a
        // SafePhenotypeFlagFactory. Nothing is cached, so every get() repeats these steps,
        // registration included.
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__");
        final String s = "alternative_apks_for_pre_o_blacklisted_packages";
        final String[] array = new String[0];
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, array);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public AlternativeApksBlacklistFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }
}
