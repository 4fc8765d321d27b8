/*
 * Produces one byte stream by splicing segment streams into a base stream at fixed output
 * positions. The constructor sorts the Components by offset and checks that each is non-empty and
 * none overlap. read() then alternates between the base stream, which supplies the bytes outside
 * segments in order, and each segment's stream for its range. It tracks the output position and
 * the current segment index as it goes. A finished segment is released through cancelAndClose, and
 * close() releases the base and every segment the same way.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class ConcatenatedInputStream extends SingleByteInputStream {
    private final Future baseStream;
    /**
     * True while reads come from the segment at segmentIndex; false means the base stream is read.
     */
    private boolean inSegment = false;
    /**
     * Count of output bytes delivered so far, compared against segment offsets and ends.
     */
    private long position = 0;
    /**
     * Index of the current segment, or of the last one passed; -1 before the first segment is
     * reached.
     */
    private int segmentIndex = -1;
    private final ImmutableList segments;

    public ConcatenatedInputStream(Future basePlan, List inputSegments) {
        this.baseStream = basePlan;
        ImmutableList sorted = ImmutableList.sortedCopyOf(OffsetComparator.INSTANCE, inputSegments);
        Iterator it = sorted.iterator();
        long prevEnd = 0;
        while (it.hasNext()) {
            Component element = (Component) it.next();
            boolean valid;
            // Each offset must be at least the previous segment's end: {0,10} then {10,5} passes,
            // but {0,10} then {8,5} fails.
            if (element.offset >= prevEnd) {
                valid = true;
            } else {
                valid = false;
            }
            Preconditions.checkArgument(valid);
            if (element.size > 0) {
                valid = true;
            } else {
                valid = false;
            }
            Preconditions.checkArgument(valid);
            prevEnd = element.offset + element.size;
        }
        // If the first segment starts at 0 the stream begins inside it; otherwise reading starts
        // on the base stream with segmentIndex -1.
        if (sorted.isEmpty() || ((Component) sorted.get(0)).offset != 0) {
            this.segments = sorted;
            return;
        }
        this.inSegment = true;
        this.segmentIndex = 0;
        this.segments = sorted;
    }

    /**
     * If cancel succeeds the stream is not fetched. Otherwise the future's stream is fetched and
     * closed, and any failure, including a CancellationException from an already cancelled future,
     * is swallowed.
     */
    private static void cancelAndClose(Future future) {
        if (future.cancel(true)) {
            return;
        }
        try {
            ((InputStream) future.get()).close();
        } catch (Exception e) {
        }
    }

    @Override
    public final int read(byte[] buffer, int off, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        Future activeStream;
        long limit;
        if (off < 0 || len < 0 || len > buffer.length - off) {
            throw new IndexOutOfBoundsException();
        } else if (this.inSegment) {
            Component s = (Component) this.segments.get(this.segmentIndex);
            activeStream = s.inputStream;
            // Reads inside a segment stop at its end; for offset 10, size 5 and position 12, at
            // most 3 bytes are read.
            limit = (s.offset + s.size) - this.position;
        } else {
            activeStream = this.baseStream;
            Preconditions.checkState(true);
            int nextSegment = this.segmentIndex + 1;
            if (nextSegment < this.segments.size()) {
                // On the base stream, reads stop at the next segment's offset, or run unbounded
                // after the last segment.
                limit = ((Component) this.segments.get(nextSegment)).offset - this.position;
            } else {
                limit = Long.MAX_VALUE;
            }
        }
        // len is an int, so the minimum always fits back into an int.
        int count = (int) Math.min(limit, (long) len);
        InputStream stream;
        try {
            stream = (InputStream) activeStream.get();
        } catch (ExecutionException e) {
            throw new IOException(e);
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
        // A short read is allowed; position and segment state below advance by the count actually
        // returned.
        int read = stream.read(buffer, off, count);
        if (this.inSegment) {
            Component component = (Component) this.segments.get(this.segmentIndex);
            // Once the segment's last byte is delivered, its stream is released and reading
            // returns to the base stream unless the next check enters another segment.
            if (this.position + ((long) read) >= component.offset + component.size) {
                cancelAndClose(component.inputStream);
                this.inSegment = false;
            }
        }
        this.position += (long) read;
        int nextSegment = this.segmentIndex + 1;
        // The next segment is entered as soon as position reaches its offset, which also covers a
        // segment placed directly after the previous one.
        if (nextSegment >= this.segments.size() || this.position < ((Component) this.segments.get(nextSegment)).offset) {
            return read;
        }
        this.segmentIndex = nextSegment;
        this.inSegment = true;
        return read;
    }

    @Override
    public final void close() {
        // Every stream is released, including any that were never read.
        cancelAndClose(this.baseStream);
        int size = this.segments.size();
        for (int i = 0; i < size; i++) {
            cancelAndClose(((Component) this.segments.get(i)).inputStream);
        }
    }
}
