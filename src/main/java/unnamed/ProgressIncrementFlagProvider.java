/*
 * Supplies the int flag "progress_increment_for_timestamps". get() fetches the factory, scopes it
 * under "Logging__" and then attaches the system property name "debug.aia.progress_increment". It
 * creates the flag with 5 from that last factory, registers it with FlagRegistry and returns it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class ProgressIncrementFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("Logging__");
        // createFlag is called on the factory returned here, not on withPhenotypePrefix, so the
        // flag is built from the factory that carries the property name.
        final SafePhenotypeFlagFactory withSystemProperty = withPhenotypePrefix.withSystemProperty("debug.aia.progress_increment");
        final String s = "progress_increment_for_timestamps";
        final int n = 5;
        final SafePhenotypeFlag safePhenotypeFlag = withSystemProperty.createFlag(s, n);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public ProgressIncrementFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }

    public static ProgressIncrementFlagProvider create(final Provider factoryProvider) {
        return new ProgressIncrementFlagProvider(factoryProvider);
    }
}
