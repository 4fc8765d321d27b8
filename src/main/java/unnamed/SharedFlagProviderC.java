/*
 * Provider that asks SharedPhenotypeFlagModule.getOverrideMtkBspProperty for a flag, using the
 * factory drawn from the injected provider on every get.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.android.instantapps.common.phenotype.SharedPhenotypeFlagModule;

import javax.inject.Provider;

public final class SharedFlagProviderC implements Provider {
    private final Provider factory;

    @Override
    public final Object get() {
        // If the factory provider returns anything other than a SafePhenotypeFlagFactory, this
        // cast fails with ClassCastException.
        SafePhenotypeFlag overrideMtkBspProperty = SharedPhenotypeFlagModule.getOverrideMtkBspProperty((SafePhenotypeFlagFactory) this.factory.get());
        FlagRegistry.checkNotNull(overrideMtkBspProperty);
        return overrideMtkBspProperty;
    }

    public SharedFlagProviderC(Provider provider) {
        this.factory = provider;
    }
}
