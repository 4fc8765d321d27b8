// Stand-in for Play services' com.google.android.gms.clearcut.Counters: named counters and
// histograms kept per dimensions; logAllAsync writes a snapshot of them through the
// ClearcutLogger and starts over. With setAutoLogAsync a snapshot is also written once a minute.
package com.google.android.gms.clearcut;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Base64;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class Counters {
    private static final long AUTO_LOG_PERIOD_MS = 60_000L;
    private static final byte[] NO_DIMENSIONS = new byte[0];
    private static Handler logHandler;

    private final ClearcutLogger logger;
    private final String logSourceName;
    private final int maxSamplesPerCounter;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /** Counters and histograms by name. */
    public final Map<String, AbstractCounter> metrics = new TreeMap<String, AbstractCounter>();
    private byte[] dimensions = NO_DIMENSIONS;
    private boolean autoLog;

    public Counters(ClearcutLogger logger, String logSourceName, int maxSamplesPerCounter) {
        this.logger = logger;
        this.logSourceName = logSourceName;
        this.maxSamplesPerCounter = maxSamplesPerCounter;
    }

    /** Sets the dimensions that later increments count under. */
    public void setDimensionsInstance(byte[] dimensions) {
        lock.writeLock().lock();
        try {
            this.dimensions = dimensions != null ? dimensions : NO_DIMENSIONS;
        } finally {
            lock.writeLock().unlock();
        }
    }

    public Counter newCounter(String name) {
        lock.writeLock().lock();
        try {
            Counter counter = new Counter(name);
            metrics.put(name, counter);
            return counter;
        } finally {
            lock.writeLock().unlock();
        }
    }

    public LongHistogram newLongHistogram(String name) {
        lock.writeLock().lock();
        try {
            LongHistogram histogram = new LongHistogram(name);
            metrics.put(name, histogram);
            return histogram;
        } finally {
            lock.writeLock().unlock();
        }
    }

    /** Writes a snapshot once a minute from now on. */
    public void setAutoLogAsync() {
        synchronized (this) {
            if (autoLog) {
                return;
            }
            autoLog = true;
        }
        handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                logAll();
                handler().postDelayed(this, AUTO_LOG_PERIOD_MS);
            }
        }, AUTO_LOG_PERIOD_MS);
    }

    /** Writes a snapshot of all counts on a background thread and clears them. */
    public void logAllAsync() {
        handler().post(this::logAll);
    }

    private void logAll() {
        StringBuilder snapshot = new StringBuilder(logSourceName);
        lock.writeLock().lock();
        try {
            for (AbstractCounter metric : metrics.values()) {
                metric.appendTo(snapshot);
                metric.counts.clear();
            }
        } finally {
            lock.writeLock().unlock();
        }
        // Unlike Play services, which sends counters to Clearcut as one protocol-buffer event,
        // this snapshot is plain text, one line per counter and dimensions.
        // ClearcutLogger.log(String) here only writes it to the device log.
        logger.log(snapshot.toString());
    }

    private static synchronized Handler handler() {
        if (logHandler == null) {
            HandlerThread thread = new HandlerThread("Counters");
            thread.start();
            logHandler = new Handler(thread.getLooper());
        }
        return logHandler;
    }

    /** A named metric: per dimensions, the number of times each value was counted. */
    public abstract class AbstractCounter {
        final String name;
        final Map<Dimensions, Map<Long, Long>> counts = new HashMap<Dimensions, Map<Long, Long>>();

        AbstractCounter(String name) {
            this.name = name;
        }

        public final String getName() {
            return name;
        }

        /** Counts the value under the current dimensions, up to maxSamplesPerCounter values. */
        protected final void add(long value, long times) {
            lock.writeLock().lock();
            try {
                Dimensions key = new Dimensions(dimensions);
                Map<Long, Long> values = counts.get(key);
                if (values == null) {
                    values = new TreeMap<Long, Long>();
                    counts.put(key, values);
                }
                Long count = values.get(value);
                if (count == null && values.size() >= maxSamplesPerCounter) {
                    return;
                }
                values.put(value, (count == null ? 0L : count) + times);
            } finally {
                lock.writeLock().unlock();
            }
        }

        void appendTo(StringBuilder out) {
            for (Map.Entry<Dimensions, Map<Long, Long>> entry : counts.entrySet()) {
                out.append('\n').append(name).append(' ').append(entry.getKey()).append(' ').append(entry.getValue());
            }
        }
    }

    public class Counter extends AbstractCounter {
        public Counter(String name) {
            super(name);
        }

        public void increment() {
            add(0L, 1L);
        }

        public void incrementBy(long times) {
            add(0L, times);
        }
    }

    public class LongHistogram extends AbstractCounter {
        public LongHistogram(String name) {
            super(name);
        }

        /** Counts one sample of the value. */
        public void increment(long value) {
            add(value, 1L);
        }
    }

    private static final class Dimensions {
        final byte[] bytes;

        Dimensions(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Dimensions && Arrays.equals(bytes, ((Dimensions) o).bytes);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(bytes);
        }

        @Override
        public String toString() {
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        }
    }
}
