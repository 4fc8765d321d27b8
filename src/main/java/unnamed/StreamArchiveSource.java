/*
 * Archive source that wraps an already open InputStream; open ignores its logging context and
 * returns that same stream through FutureUtils.immediate.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.InputStream;

public final class StreamArchiveSource implements AssembledSource {

    private final InputStream stream;

    @Override
    public final ListenableFuture open(LoggingContext ctx) {
        return FutureUtils.immediate(this.stream);
    }

    public StreamArchiveSource(InputStream victim) {
        this.stream = victim;
    }
}
