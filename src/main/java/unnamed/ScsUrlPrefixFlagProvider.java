/*
 * Builds the String flag "scs_url_prefix". get() narrows the factory by the "SupervisorNetwork__"
 * prefix and then by the system property name "debug.aia.scs_url_prefix". It creates the flag with
 * a fixed HTTPS URL prefix from that last factory, registers it and returns it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class ScsUrlPrefixFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("SupervisorNetwork__");
        final SafePhenotypeFlagFactory withSystemProperty = withPhenotypePrefix.withSystemProperty("debug.aia.scs_url_prefix");
        final String s = "scs_url_prefix";
        // A compile-time constant ending in '/', so each get() passes createFlag the same value
        // whatever the device state.
        final String defaultUrlPrefix = "https://playatoms.googleusercontent.com/atom/";
        final SafePhenotypeFlag safePhenotypeFlag = withSystemProperty.createFlag(s, defaultUrlPrefix);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public ScsUrlPrefixFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }

    public static ScsUrlPrefixFlagProvider create(final Provider factoryProvider) {
        return new ScsUrlPrefixFlagProvider(factoryProvider);
    }
}
