/*
 * Supplies a boolean flag under "Supervisor__" that defaults to false, and registers it with
 * FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class DisableStorageTransferFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    /**
     * Returns Object because the class implements the raw Provider type, so callers cast the
     * result to SafePhenotypeFlag.
     */
    @Override
    public final Object get() {
        SafePhenotypeFlag flag = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "Supervisor__").createFlag("disable_storage_transfer", false);
        FlagRegistry.register(flag);
        return flag;
    }

    /**
     * This class offers only a constructor; the provider is stored and first read in get().
     */
    public DisableStorageTransferFlagProvider(Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }
}
