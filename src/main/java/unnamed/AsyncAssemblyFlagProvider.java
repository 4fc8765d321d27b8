/*
 * Creates a boolean flag that defaults to false, setting the phenotype prefix first and then a
 * debug system-property key on the factory. It registers the flag with FlagRegistry before
 * returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class AsyncAssemblyFlagProvider implements Provider {
    private final Provider factoryProvider;

    public AsyncAssemblyFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the injected provider yields anything but a
        // SafePhenotypeFlagFactory.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("InstantApps__").withSystemProperty("debug.aia.async_assembly").createFlag("enabled_async_component_assembly", false);
        FlagRegistry.register(createFlag);
        return createFlag;
    }

    public static AsyncAssemblyFlagProvider create(Provider provider) {
        return new AsyncAssemblyFlagProvider(provider);
    }
}
