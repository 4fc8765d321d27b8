/*
 * DeltaSource that forwards each call straight to the BsDiffInputStream without recording stats.
 * Every method synchronizes on this instance, so calls through the same wrapper never overlap.
 */
package unnamed;

import java.io.IOException;

final class DirectDeltaSource implements DeltaSource {
    final BsDiffInputStream source;

    @Override
    public final synchronized void seek() throws IOException {
        this.source.readControl();
    }

    @Override
    public final synchronized int readAdd(byte[] buffer, int offset, int length) throws IOException {
        return this.source.readAddBytes(buffer, offset, length);
    }

    @Override
    public final synchronized int readCopy(byte[] buffer, int offset, int length) throws IOException {
        return this.source.readCopyBytes(buffer, offset, length);
    }

    public DirectDeltaSource(BsDiffInputStream baseSource) {
        this.source = baseSource;
    }
}
