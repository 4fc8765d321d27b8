/*
 * Provides the int flag "use_alternative_apks_for_pre_o". get() narrows the factory by
 * "Supervisor__" and then by the system property name "debug.aia.rewrite_type". It creates the
 * flag with 0 from that last factory, registers it with FlagRegistry and returns it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class UseAlternativeApksForPreOFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__");
        // The property name shares no text with the flag name; createFlag runs on the factory
        // returned here.
        final SafePhenotypeFlagFactory withSystemProperty = withPhenotypePrefix.withSystemProperty("debug.aia.rewrite_type");
        final String s = "use_alternative_apks_for_pre_o";
        final int n = 0;
        final SafePhenotypeFlag safePhenotypeFlag = withSystemProperty.createFlag(s, n);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public UseAlternativeApksForPreOFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }
}
