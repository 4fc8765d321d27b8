/*
 * Supplies a flag under "OptIn__" whose value is a PackageSignatureList message, defaulting to its
 * defaultInstance and converted by PackageSignatureListConverter.INSTANCE, and registers it before
 * returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class BypassOptInPackageSignatureListFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    @Override
    public final Object get() {
        // The converter is passed together with the default, so this flag is typed by the message
        // rather than by a primitive or a string array.
        SafePhenotypeFlag result = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "OptIn__").createFlag("bypass_opt_in_package_signature_list",
                PackageSignatureList.defaultInstance, PackageSignatureListConverter.INSTANCE);
        FlagRegistry.register(result);
        return result;
    }

    public BypassOptInPackageSignatureListFlagProvider(
            Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }


    /**
     * Static factory; the factory provider is stored and read later in get().
     */
    public static BypassOptInPackageSignatureListFlagProvider create(
            Provider<SafePhenotypeFlagFactory> provider) {
        return new BypassOptInPackageSignatureListFlagProvider(provider);
    }
}
