/*
 * Collects progress timing for one loading session and logs it once. recordTap and recordBatch add
 * a timestamp each time progress passes another multiple of increment. flushLog writes the
 * timestamps, the batch count and a reason code into a single event on the LoggingContext. Every
 * method does nothing when logging is disabled, and the methods are synchronized, so calls from
 * different threads take turns.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.wh.proto.WhProto$EventMetadata;

import java.util.ArrayList;
import java.util.List;

final class ProgressEventLogger {

   private final boolean enabled;
   private final LoggingContext loggingContext;
   private final int increment;
   private int count;
   /**
    * Next progress threshold that will get a timestamp.
    */
   private int total;
   /**
    * Set by the first flush, so later flush reasons are ignored.
    */
   private boolean logged;
   private final List timestamps;

   public ProgressEventLogger(LoggingContext loggingContext, boolean enabled, int increment) {
      this.loggingContext = loggingContext;
      this.enabled = enabled;
      this.increment = increment;
      this.count = 0;
      this.total = 0;
      this.logged = false;
      this.timestamps = new ArrayList();
   }

   /**
    * Stamps the moment the bar was shown and moves the threshold up by one increment.
    */
   final synchronized void recordTap() {
      if (!this.enabled) {

      } else {
         long now = System.currentTimeMillis();
         this.timestamps.add(Long.valueOf(now));
         this.total += this.increment;
      }
   }

   /**
    * Adds one timestamp for each threshold at or below the capped progress. increment must be
    * positive for the loop to end. Example: increment 10, total 10, progress 35 adds three
    * timestamps and leaves total at 40.
    */
   final synchronized void recordBatch(int progress) {
      if (!this.enabled) {

      } else {
         ++this.count;
         int capped = Math.min(progress, 100);
         long now = System.currentTimeMillis();

         for(; capped >= this.total; this.total += this.increment) {
            this.timestamps.add(Long.valueOf(now));
         }

      }
   }

   /**
    * Builds event 126. mode holds the increment, levels the timestamps, interval the batch count
    * and retention the reason minus one; bits 1, 2 and 4 of settingsId mark those fields as set.
    */
   final synchronized void flushLog(int reason) {
      if (!this.enabled) {

      } else {
         if (!this.logged) {
            LoggingContext loggingContext = this.loggingContext;
            LogEventBuilder event = LogEvent.builderFor(126);
            MessageBuilder metadataBuilder = WhProto$EventMetadata.DEFAULT_INSTANCE.toBuilder();
            MessageBuilder recordBuilder = SettingsRecord.DEFAULT_INSTANCE.toBuilder();
            int increment = this.increment;
            // A builder that has already been built is copied before it is changed, so the
            // instance it built earlier stays the same.
            if (recordBuilder.isBuilt) {
               recordBuilder.copyOnWrite();
               recordBuilder.isBuilt = false;
            }

            SettingsRecord record = (SettingsRecord)recordBuilder.instance;
            record.settingsId |= 1;
            record.mode = increment;
            List timestamps = this.timestamps;
            ProtoList levels = record.levels;
            // A list that cannot be modified is replaced by a copy with room for 10 items when
            // empty, or double its size otherwise, before the timestamps are appended.
            if (!levels.isModifiable()) {
               int size = levels.size();
               int capacity;
               if (size == 0) {
                  capacity = 10;
               } else {
                  capacity = size + size;
               }

               record.levels = levels.copyWithCapacity(capacity);
            }

            ProtoCollections.addAll(timestamps, record.levels);
            int count = this.count;
            if (recordBuilder.isBuilt) {
               recordBuilder.copyOnWrite();
               recordBuilder.isBuilt = false;
            }

            record = (SettingsRecord)recordBuilder.instance;
            int bits = record.settingsId |= 2;
            record.interval = count;
            record.retention = reason - 1;
            record.settingsId = bits | 4;
            SettingsRecord builtRecord = (SettingsRecord) recordBuilder.build();
            if (metadataBuilder.isBuilt) {
               metadataBuilder.copyOnWrite();
               metadataBuilder.isBuilt = false;
            }

            WhProto$EventMetadata metadata = (WhProto$EventMetadata) metadataBuilder.instance;
            builtRecord.getClass();
            metadata.settingsRecord = builtRecord;
            // Marks settingsRecord as present in the metadata.
            metadata.bitField0_ |= 1073741824;
            event.eventMetadata = (WhProto$EventMetadata) metadataBuilder.build();
            loggingContext.setLoggingListener(event.build());
            this.logged = true;
         }

      }
   }
}
