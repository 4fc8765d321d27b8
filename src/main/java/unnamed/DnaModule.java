/*
 * Builds one ApkAssembler at injection time from the given services, reading the two boolean flags
 * once in the constructor, so later flag changes do not reach the assembler.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import android.content.Context;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.dna.bsdiff.NativeBsDiffApplier;

/**
 * Provides {@link ApkAssembler} based on current configuration.
 */
public final class DnaModule {

    public final ApkAssembler supervisor;

    @Injected
    public DnaModule(Context context, ListeningExecutorService config, NativeLibraryStreamWrapper extractor,
            StorageWrapper randomizer, NativeBsDiffApplier path, SafePhenotypeFlag deep,
            StreamPipeline stream, SafePhenotypeFlag patcher, BsDiffConfig bsdiff) {

        // The deep flag goes in as the sixth argument and the patcher flag as the eighth; both are
        // plain booleans, so swapping them would still compile.
        this.supervisor =
                new ApkAssembler(context, config, extractor, randomizer, path,
                        ((Boolean) deep.get()).booleanValue(), stream,
                        ((Boolean) patcher.get()).booleanValue(), bsdiff);
    }
}
