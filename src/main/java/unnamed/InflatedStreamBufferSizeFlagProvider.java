/*
 * Builds, on each get, an integer flag named max_buffer_size_bytes_for_inflated_stream under the
 * SupervisorDownloader__ prefix, tied to debug.aia.dna_inflated_buffer.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class InflatedStreamBufferSizeFlagProvider implements Provider {
    private final Provider factory;

    @Override
    public final Object get() {
        // The default 524288 matches the one used for the DNA component buffer, 512 × 1024.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factory.get()).withPhenotypePrefix("SupervisorDownloader__").withSystemProperty("debug.aia.dna_inflated_buffer").createFlag("max_buffer_size_bytes_for_inflated_stream", 524288);
        FlagRegistry.checkNotNull(createFlag);
        return createFlag;
    }

    public InflatedStreamBufferSizeFlagProvider(Provider provider) {
        this.factory = provider;
    }
}
