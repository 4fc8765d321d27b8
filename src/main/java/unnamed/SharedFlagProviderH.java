/*
 * Provider that returns the flag built by
 * SharedPhenotypeFlagModule.getSynchronizeWhResourcesManagerFields from the injected factory,
 * running FlagRegistry.checkNotNull before handing it out.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.android.instantapps.common.phenotype.SharedPhenotypeFlagModule;

import javax.inject.Provider;

public final class SharedFlagProviderH implements Provider {
    private final Provider factory;

    @Override
    public final Object get() {
        // The factory provider is invoked on every get, so each call can receive whatever factory
        // the provider yields at that moment.
        SafePhenotypeFlag synchronizeWhResourcesManagerFields = SharedPhenotypeFlagModule.getSynchronizeWhResourcesManagerFields((SafePhenotypeFlagFactory) this.factory.get());
        FlagRegistry.checkNotNull(synchronizeWhResourcesManagerFields);
        return synchronizeWhResourcesManagerFields;
    }

    public SharedFlagProviderH(Provider provider) {
        this.factory = provider;
    }
}
