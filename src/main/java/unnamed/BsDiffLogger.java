/*
 * Collects sampled timing and byte statistics for the SEEK, ADD and COPY patch operations, keeping
 * one OpTimings per operation. Each operation is meant to be bracketed by recordOp and then stopOp
 * with the same PatchOp. recordOp counts every call but starts the stopwatch only for a sampled
 * fraction of calls set by sampleRate. stopOp acts only on a running stopwatch; it adds the
 * elapsed time and hands the byte count to recordBytes, which flushes the accumulated time and
 * bytes into the lists every sampleInterval samples.
 */
package unnamed;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class BsDiffLogger {


   static {
      Logger logger = new Logger("BsDiffLoggerImpl");
   }

   private final double sampleRate;
   /**
    * Used as the modulus in recordBytes, so it must be nonzero.
    */
   public final int sampleInterval;
   public final boolean enabled;
   private boolean started;
   public final String name;
   public boolean finished;
   public long startTimeMillis;
   public final Map opStats;
   public final LoggingContext loggingContext;

   public final void recordBytes(OpTimings timings, long bytes) {
      // Bytes are summed across samples until the next flush.
      if(bytes > 0L) {
         long pendingBytes = timings.pendingBytes + bytes;
         timings.pendingBytes = pendingBytes;
      }

      int sampleCount = timings.sampleCount;
      int sampleInterval = this.sampleInterval;
      // sampleCount was already raised in recordOp before this runs. With interval 5, flushes
      // follow the 5th, 10th, … sample, and each stored time is the sum of the samples since the
      // last flush. A negative byte count forces a flush at once.
      if(sampleCount % sampleInterval == 0 || bytes < 0L) {
         long elapsedNanos = timings.stopwatch.elapsed(TimeUnit.NANOSECONDS);
         timings.timesNanos.add(Long.valueOf(elapsedNanos));
         Stopwatch stopwatch = timings.stopwatch;
         stopwatch.reset();

         // A SEEK flush stores a time but no byte count, so its timesNanos and byteCounts lists
         // differ in length.
         if(!timings.op.equals(PatchOp.SEEK)) {
            Long pendingBytes = Long.valueOf(timings.pendingBytes);
            timings.byteCounts.add(pendingBytes);
            timings.pendingBytes = 0L;
         }
      }
   }

   public final void recordOp(PatchOp op) {
      if(!this.started) {
         // The wall-clock start is taken on the first recordOp only.
         long now = System.currentTimeMillis();
         this.startTimeMillis = now;
         this.started = true;
      }

      // The constructor fills opStats for all three PatchOp values, so this lookup finds an entry
      // for any PatchOp.
      OpTimings timings = (OpTimings)this.opStats.get(op);
      int opCount = timings.opCount + 1;
      timings.opCount = opCount;
      double sampleRate = this.sampleRate;
      int sampleCount = timings.sampleCount;
      // A call is sampled when opCount × sampleRate exceeds the samples taken so far. With rate
      // 0.1, call 1 gives 0.1 > 0 and is sampled; calls 2–10 reach at most 1.0, which is not > 1;
      // call 11 gives 1.1 > 1 and is sampled, and so on.
      double weightedCount = (double)opCount * sampleRate;
      double sampled = (double)sampleCount;
      if(weightedCount > sampled) {
         timings.sampleCount = sampleCount + 1;
         Stopwatch stopwatch = timings.stopwatch;
         stopwatch.start();
      }
   }

   public final void stopOp(PatchOp op, long bytes) {
      OpTimings timings = (OpTimings)this.opStats.get(op);
      Stopwatch stopwatch = timings.stopwatch;
      // An unsampled call never started the stopwatch, so it adds neither time nor bytes.
      if(stopwatch.running) {
         long now = stopwatch.clock.nanos();
         Preconditions.checkState(stopwatch.running, "This stopwatch is already stopped.");
         stopwatch.running = false;
         long elapsedNanos = stopwatch.elapsedNanos;
         // The elapsed time adds to earlier intervals; it is cleared only when recordBytes flushes
         // and resets the stopwatch.
         long delta = now - stopwatch.startTime;
         stopwatch.elapsedNanos = elapsedNanos + delta;
         this.recordBytes(timings, bytes);
      }
   }

   public BsDiffLogger(double sampleRate, int sampleInterval, String name, LoggingContext loggingContext) {
      this.started = false;
      this.finished = false;
      this.startTimeMillis = 0L;
      this.sampleRate = sampleRate;
      this.sampleInterval = sampleInterval;
      this.name = name;
      this.loggingContext = loggingContext;
      // A rate of zero or less never samples, because opCount × rate then never exceeds
      // sampleCount.
      this.enabled = sampleRate > 0.0D;
      this.opStats = new HashMap();
      this.opStats.put(PatchOp.SEEK, new OpTimings(PatchOp.SEEK));
      this.opStats.put(PatchOp.ADD, new OpTimings(PatchOp.ADD));
      this.opStats.put(PatchOp.COPY, new OpTimings(PatchOp.COPY));
   }
}
