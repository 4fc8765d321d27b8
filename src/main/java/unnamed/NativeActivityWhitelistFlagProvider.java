/*
 * Creates a string-array flag whose default is an empty array, under the "Supervisor__" prefix
 * with a debug system-property key, and registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class NativeActivityWhitelistFlagProvider implements Provider {
    private final Provider factoryProvider;

    public NativeActivityWhitelistFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        // The default passed is a new zero-length String array, which selects the array-typed
        // createFlag rather than the boolean one.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("Supervisor__").withSystemProperty("debug.aia.native_activity_pkgs").createFlag("enable_native_activity_whitelist", new String[0]);
        FlagRegistry.register(createFlag);
        return createFlag;
    }

    public static NativeActivityWhitelistFlagProvider create(Provider provider) {
        return new NativeActivityWhitelistFlagProvider(provider);
    }
}
