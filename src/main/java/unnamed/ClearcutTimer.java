package unnamed;

import android.os.SystemClock;

/** Starts timer that can later be stopped. */
public final class ClearcutTimer {

    final ClearcutCounters owner;

    private final long startTime;

    public byte[] payload;

    public final void stop(String event) {
        // When counters are disabled, nothing is recorded.
        if (!owner.isEnabled()) {
            return;
        }
        // Uses the class-wide lock shared with logCounter, so no other thread can replace the
        // dimensions before this record.
        synchronized (ClearcutCounters.class) {
            // Set the appropriate Extension Object
            ((CounterRegistry) owner.clearcutClient.get()).setDimensions(payload);

            // elapsedRealtime is monotonic and counts time spent asleep, so the elapsed time never
            // goes negative.
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            owner.getTimer(event).record(elapsed);
        }
    }

    /**
     * Construct a ClearcutTimer for an owner, with a specific payload.
     */
    public ClearcutTimer(ClearcutCounters owner, byte[] payload) {
        this.owner = owner;
        this.payload = payload;
        startTime = SystemClock.elapsedRealtime();
    }
}
