/*
 * Builds, on each get, a flag for the APK buffer size in bytes, named
 * max_buffer_size_bytes_for_apks under the SupervisorDownloader__ prefix, tied to the system
 * property debug.aia.apk_buffer_size, and defaulting to 0.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class ApkBufferSizeFlagProvider implements Provider {
    private final Provider factory;

    @Override
    public final Object get() {
        // Both the factory provider and createFlag run again on every get; nothing here caches the
        // flag.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factory.get()).withPhenotypePrefix("SupervisorDownloader__").withSystemProperty("debug.aia.apk_buffer_size").createFlag("max_buffer_size_bytes_for_apks", 0);
        FlagRegistry.checkNotNull(createFlag);
        return createFlag;
    }

    public ApkBufferSizeFlagProvider(Provider provider) {
        this.factory = provider;
    }
}
