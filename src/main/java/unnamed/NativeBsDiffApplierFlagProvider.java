/*
 * Builds the boolean flag "use_native_bs_diff_applier_in_archive_update" under
 * "PhoneskyInstaller__", a prefix no other provider here uses. get() fetches the factory, scopes
 * it, creates the flag with false, then registers and returns it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class NativeBsDiffApplierFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        // A provider yielding anything but a SafePhenotypeFlagFactory makes this cast throw
        // ClassCastException before any flag is created.
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("PhoneskyInstaller__");
        final String s = "use_native_bs_diff_applier_in_archive_update";
        final boolean b = false;
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, b);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public NativeBsDiffApplierFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }
}
