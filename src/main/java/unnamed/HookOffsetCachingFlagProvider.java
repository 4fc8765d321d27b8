/*
 * Creates a boolean flag under the "Supervisor__" prefix whose default is taken from
 * DisabledFlagSupplier rather than a literal. It registers the flag with FlagRegistry before
 * returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class HookOffsetCachingFlagProvider implements Provider {
    private final Provider factoryProvider;

    public HookOffsetCachingFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        // The supplier's Boolean is unboxed on each get call, so the default is read again every
        // time a flag is built.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("Supervisor__").createFlag("enable_hook_offset_caching", DisabledFlagSupplier.disabled().booleanValue());
        FlagRegistry.register(createFlag);
        return createFlag;
    }

    public static HookOffsetCachingFlagProvider create(Provider provider) {
        return new HookOffsetCachingFlagProvider(provider);
    }
}
