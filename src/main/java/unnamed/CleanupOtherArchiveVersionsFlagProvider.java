/*
 * Supplies a boolean flag under "Supervisor__" that defaults to false, and registers it with
 * FlagRegistry on every get().
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class CleanupOtherArchiveVersionsFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    @Override
    public final Object get() {
        // The literal false selects the boolean-valued createFlag, so the flag holds a boolean.
        SafePhenotypeFlag flag = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "Supervisor__").createFlag("cleanup_other_archive_versions", false);
        FlagRegistry.register(flag);
        return flag;
    }

    public CleanupOtherArchiveVersionsFlagProvider(
            Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }


    /**
     * Static factory matching the constructor; the provider is first dereferenced in get().
     */
    public static CleanupOtherArchiveVersionsFlagProvider create(
            Provider<SafePhenotypeFlagFactory> provider) {
        return new CleanupOtherArchiveVersionsFlagProvider(provider);
    }
}
