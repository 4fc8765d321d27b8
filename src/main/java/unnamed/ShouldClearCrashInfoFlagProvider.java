/*
 * Creates the flag "should_clear_crash_info" under "Logging__" with an empty Integer array. get()
 * fetches and scopes the factory, calls createFlag, registers the flag with FlagRegistry and
 * returns it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class ShouldClearCrashInfoFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("Logging__");
        final String s = "should_clear_crash_info";
        // The boxed Integer[] element type is what picks the createFlag overload for this call,
        // where the package-list providers pass String[].
        final Integer[] array = new Integer[0];
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, array);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public ShouldClearCrashInfoFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }
}
