/*
 * Provider that returns the flag made by SharedPhenotypeFlagModule.getLogCallsToFilesystemSockets
 * from the injected SafePhenotypeFlagFactory, fetched again on every get.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.android.instantapps.common.phenotype.SharedPhenotypeFlagModule;

import javax.inject.Provider;

public final class SharedFlagProviderY implements Provider {
    private final Provider factory;

    @Override
    public final Object get() {
        SafePhenotypeFlag logCallsToFilesystemSockets = SharedPhenotypeFlagModule.getLogCallsToFilesystemSockets((SafePhenotypeFlagFactory) this.factory.get());
        FlagRegistry.checkNotNull(logCallsToFilesystemSockets);
        return logCallsToFilesystemSockets;
    }

    public SharedFlagProviderY(Provider provider) {
        this.factory = provider;
    }

    /**
     * Static factory identical in effect to the constructor. Because the provider is only stored,
     * building the flag waits until get.
     */
    public static SharedFlagProviderY create(Provider provider) {
        return new SharedFlagProviderY(provider);
    }
}
