package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * {@link FilterInputStream} that calls into a {@link ThroughputTracker} on every read.
 */
public final class TrackingInputStream extends FilterInputStream {

    final ThroughputTracker tracker;

    public TrackingInputStream(InputStream inputStream,
        ThroughputTracker tracker) {
        super(inputStream);
        this.tracker = tracker;
    }

    @Override
    public final synchronized void close() throws IOException {
        try {
            // The tracker is finished even if closing the wrapped stream throws, and finish()
            // reports only once.
            super.close();
        } finally {
            this.tracker.finish();
        }
    }

    @Override
    public final int read() throws IOException {
        ThroughputTracker tracker = this.tracker;
        // Times are taken around the wrapped read, so blocking time counts as transfer time.
        long transferTime = System.currentTimeMillis();
        tracker.start(transferTime);
        int amountRead = super.read();
        ThroughputTracker tracker2 = this.tracker;
        int finalAmountRead;
        // read() returns the byte value, not a count, so one byte read is recorded as 1. A -1 is
        // passed on to end the window.
        if (amountRead >= 0) {
            finalAmountRead = 1;
        } else {
            finalAmountRead = amountRead;
        }
        tracker2.recordTransfer(finalAmountRead, transferTime, System.currentTimeMillis());
        return amountRead;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        ThroughputTracker tracker = this.tracker;
        long transferTime = System.currentTimeMillis();
        tracker.start(transferTime);
        int amountRead = super.read(b, off, len);
        // A -1 at end of stream ends the window, and 0 records time without bytes.
        this.tracker.recordTransfer(amountRead, transferTime, System.currentTimeMillis());
        return amountRead;
    }

}
