/*
 * Creates a boolean flag whose default is true, with a phenotype prefix and a debug
 * system-property key, and registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class BufferedStreamMemoryCheckFlagProvider implements Provider {
    private final Provider factoryProvider;

    public BufferedStreamMemoryCheckFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    /**
     * get is declared to return Object because Provider is used raw, so the flag reaches callers
     * untyped.
     */
    @Override
    public final Object get() {
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("InstantApps__").withSystemProperty("debug.aia.enable_mem_buf_chk").createFlag("enable_memory_checking_for_buffered_stream", true);
        FlagRegistry.register(createFlag);
        return createFlag;
    }

    public static BufferedStreamMemoryCheckFlagProvider create(Provider provider) {
        return new BufferedStreamMemoryCheckFlagProvider(provider);
    }
}
