/*
 * Logs named counter increments and timer values through a lazily obtained CounterRegistry.
 * Counters and timers are created once per name, registered in the registry's metrics map under
 * its write lock, and cached locally. Each log sets the registry's dimensions and then records
 * inside a lock on the class object, the same lock ClearcutTimer uses, so a set of dimensions
 * stays paired with its record across threads.
 */
package unnamed;

import com.google.android.instantapps.common.Logger;

import dagger.Lazy;

import java.util.Map;

/**
 * Logs events to clearcut.
 */
public final class ClearcutCounters {

    static {
        new Logger("ClearcutCounters");
    }

    /**
     * Per-name caches; a name already cached is never registered in the registry again.
     */
    private final Map timersByName = new ArrayMap2();
    private final Map countersByName = new ArrayMap2();
    public final Lazy clearcutClient;

    /** Getter */
    private final synchronized EventCounter getCounter(String name) {
        if (!this.countersByName.containsKey(name)) {
            CounterRegistry registry = (CounterRegistry) this.clearcutClient.get();
            registry.lock.writeLock().lock();
            EventCounter counter;
            try {
                counter = new EventCounter(registry, name);
                registry.metrics.put(name, counter);
            } finally {
                registry.lock.writeLock().unlock();
            }
            this.countersByName.put(name, counter);
        }
        return (EventCounter) this.countersByName.get(name);
    }

    /** Getter */
    public final synchronized TimerHistogram getTimer(String name) {
        if (!this.timersByName.containsKey(name)) {
            CounterRegistry registry = (CounterRegistry) this.clearcutClient.get();
            BucketScheme buckets = CounterRegistry.defaultBuckets;
            registry.lock.writeLock().lock();
            TimerHistogram timer;
            try {
                timer = new TimerHistogram(registry, name, buckets);
                registry.metrics.put(name, timer);
            } finally {
                registry.lock.writeLock().unlock();
            }
            this.timersByName.put(name, timer);
        }
        return (TimerHistogram) this.timersByName.get(name);
    }

    public final void flush() {
        CounterRegistry factory = (CounterRegistry) clearcutClient.get();
        if (factory != null) {
            factory.flush();
        }
    }

    /**
     * Does nothing unless isEnabled; otherwise the dimensions set here cannot be replaced by
     * another logger's before the counter is incremented.
     */
    public final void logCounter(byte[] dimensions, String counter) {
        if (!isEnabled()) {
            return;
        }
        synchronized (ClearcutCounters.class) {
            // Set the appropriate Extension Object
            ((CounterRegistry) clearcutClient.get()).setDimensions(dimensions);
            getCounter(counter).increment(0L, CounterRegistry.defaultDimensions);
        }
    }

    @Injected
    public ClearcutCounters(Lazy clearcutClient) {
        this.clearcutClient = clearcutClient;
    }

    public final boolean isEnabled() {
        // Logging is on when the sample-limit flag is 2 or more, so with the default of 10 it is
        // on.
        return ((Integer) ClearcutConstants.maxSamplesPerCounter.get()).intValue() >= 2;
    }
}
