/*
 * Builds, on each get, an integer flag named max_buffer_size_bytes_for_dna_components under the
 * SupervisorDownloader__ prefix, tied to debug.aia.dna_component_buffer.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class DnaComponentsBufferSizeFlagProvider implements Provider {
    private final Provider factory;

    @Override
    public final Object get() {
        // The default 524288 equals 512 × 1024, so it is 512 KiB when the value is read as bytes.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factory.get()).withPhenotypePrefix("SupervisorDownloader__").withSystemProperty("debug.aia.dna_component_buffer").createFlag("max_buffer_size_bytes_for_dna_components", 524288);
        FlagRegistry.checkNotNull(createFlag);
        return createFlag;
    }

    public DnaComponentsBufferSizeFlagProvider(Provider provider) {
        this.factory = provider;
    }
}
