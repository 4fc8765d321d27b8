/*
 * Provides the pending dump handle by asking the factory for a pid-0 dump, which is file-backed,
 * or null when dumps are disabled or creation fails.
 */
package unnamed;

import javax.inject.Provider;

public final class MinidumpFileProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        return ((MinidumpFactory) this.factoryProvider.get()).createDumpFile(0);
    }

    public MinidumpFileProvider(Provider provider) {
        this.factoryProvider = provider;
    }
}
