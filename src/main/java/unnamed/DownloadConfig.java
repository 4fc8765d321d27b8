/*
 * Holds an ApkAssembler built from injected dependencies. Both phenotype flags are read once at
 * construction, so later flag changes do not reach it. Also converts a TokenInfo into a
 * DownloadInfo2, using the token as the URL and the timestamp as the expected size.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import android.content.Context;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.dna.bsdiff.NativeBsDiffApplier;

import java.util.Comparator;

public final class DownloadConfig {
    public static final Comparator TIME_ORDER = TimeComparator.INSTANCE;
    public final ApkAssembler delegate;

    @Injectable
    public DownloadConfig(Context context, ListeningExecutorService patchConfig, NativeLibraryStreamWrapper libraryWrapper, StorageWrapper storageWrapper, NativeBsDiffApplier applier, SafePhenotypeFlag assemblyFlag, StreamPipeline streamPipeline, SafePhenotypeFlag pipelineFlag, BsDiffConfig diffConfig) {
        this.delegate = new ApkAssembler(context, patchConfig, libraryWrapper, storageWrapper, applier, (Boolean) assemblyFlag.get(), streamPipeline, (Boolean) pipelineFlag.get(), diffConfig);
    }

    public static DownloadInfo2 buildInfo(TokenInfo info) {
        DownloadInfoBuilder builder = DownloadInfo2.builder();
        builder.setDownloadUrl(info.token);
        builder.setExpectedSizeBytes(info.timestamp);
        // Empty data leaves the expected hash unset instead of setting an empty array.
        if (info.data.size() != 0) {
            builder.expectedSha256Hash = info.data.toByteArray();
        }
        return builder.build();
    }
}
