/*
 * Creates a boolean flag that defaults to true, with both a gservice prefix and the "Supervisor__"
 * phenotype prefix, and registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class GpuProxyingFlagProvider implements Provider {
    private final Provider factoryProvider;

    public GpuProxyingFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        // Three builder steps run in order: the gservice prefix, then the phenotype prefix, then
        // createFlag with the name and its true default.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withGservicePrefix("com.google.android.instantapps.common.").withPhenotypePrefix("Supervisor__").createFlag("enableGpuProxying", true);
        FlagRegistry.register(createFlag);
        return createFlag;
    }

    public static GpuProxyingFlagProvider create(Provider provider) {
        return new GpuProxyingFlagProvider(provider);
    }
}
