/*
 * DeltaSource that forwards to the BsDiffInputStream like the direct variant, but brackets each
 * call with the stream's stats. It calls recordOp before the call and stopOp after, passing the
 * returned byte count for add and copy and 0 for seek.
 */
package unnamed;

import java.io.IOException;

final class TrackingDeltaSource implements DeltaSource {
    final BsDiffInputStream source;

    @Override
    public final synchronized void seek() throws IOException {
        this.source.stats.recordOp(PatchOp.SEEK);
        this.source.readControl();
        this.source.stats.stopOp(PatchOp.SEEK, 0L);
    }

    /**
     * Synchronization keeps one operation's record and stop calls from interleaving with another
     * call through this wrapper.
     */
    @Override
    public final synchronized int readAdd(byte[] buffer, int offset, int length) throws IOException {
        this.source.stats.recordOp(PatchOp.ADD);
        int n = this.source.readAddBytes(buffer, offset, length);
        this.source.stats.stopOp(PatchOp.ADD, n);
        return n;
    }

    @Override
    public final synchronized int readCopy(byte[] buffer, int offset, int length) throws IOException {
        this.source.stats.recordOp(PatchOp.COPY);
        int n = this.source.readCopyBytes(buffer, offset, length);
        this.source.stats.stopOp(PatchOp.COPY, n);
        return n;
    }

    public TrackingDeltaSource(BsDiffInputStream baseSource) {
        this.source = baseSource;
    }
}
