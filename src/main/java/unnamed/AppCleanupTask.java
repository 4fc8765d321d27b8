/*
 * Removes apps whose per-package "-last-seen" timestamps, stored in shared preferences, a subclass
 * judges expired, and logs each removal. cleanup first asks the subclass isCleanupNeeded. It then
 * gathers every expired package into a map, and only after that scan does it remove each one
 * through the remover. For each removal it queries the data directory's storage space and builds
 * an event record naming the package. It also builds event metadata holding the last-seen time and
 * storage sizes, and logs them under the eventId the subclass passes in.
 */
package unnamed;

import android.app.ApplicationErrorReport;
import android.content.SharedPreferences;
import android.os.Environment;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;
import com.google.android.wh.proto.WhProto$EventMetadata;

import java.util.HashMap;
import java.util.Map;

public abstract class AppCleanupTask
{
    private final SharedPreferences preferences;
    private final AppRemover remover;
    private final BaseLoggingContext loggingContext;
    /**
     * Event code logged for each removed app; each subclass supplies its own, for example 1365 or
     * 1104.
     */
    private final int eventId;
    private final StorageSpaceProvider storageInfo;

    public AppCleanupTask(final SharedPreferences preferences, final AppRemover remover, final BaseLoggingContext loggingContext, final int eventId, final StorageSpaceProvider storageInfo) {
        this.preferences = preferences;
        this.remover = remover;
        this.loggingContext = loggingContext;
        this.eventId = eventId;
        this.storageInfo = storageInfo;
    }

    public abstract boolean isCleanupNeeded();

    public abstract boolean isExpired(final String packageName, final Long lastSeen);

    public final void cleanup() {
        if (!this.isCleanupNeeded()) {
            return;
        }
        final Map<String, Long> expiredApps = new HashMap<>();
        // Every preference key is scanned; only keys ending in "-last-seen" name a tracked
        // package, and all others are ignored.
        final Map<String, ?> all = this.preferences.getAll();
        for (final String key : all.keySet()) {
            if (key.endsWith("-last-seen")) {
                // The package name is the key up to the last suffix, so
                // "com.example.app-last-seen" gives "com.example.app".
                final String packageName = key.substring(0, key.lastIndexOf("-last-seen"));
                final Object value = all.get(key);
                // A null value throws a NullPointerException here, and a value not stored as a
                // long throws ClassCastException at the cast; either aborts the whole cleanup
                // before any removal.
                value.getClass();
                final Long lastSeen = (Long) value;
                if (!this.isExpired(packageName, lastSeen)) {
                    continue;
                }
                // Expired packages are only recorded here; removal happens in a separate pass
                // after the scan finishes.
                expiredApps.put(packageName, lastSeen);
            }
        }
        for (final String packageName : expiredApps.keySet()) {
            this.remover.removeApp(packageName);
            final Long lastSeen = expiredApps.get(packageName);
            final BaseLoggingContext loggingContext = this.loggingContext;
            long freeSpace;
            // Both sizes stay -1 if the storage query below throws, so the logged memInfo still
            // carries both fields.
            long totalSpace = freeSpace = -1L;
            try {
                final StorageSpace storageSpace = this.storageInfo.getStorageSpace(Environment.getDataDirectory());
                final long roundDownToMiB = StorageSpaceProvider.roundDownToMiB(storageSpace.totalBytes);
                final long roundDownToMiB2 = StorageSpaceProvider.roundDownToMiB(storageSpace.availableBytes);
                // The rounded values are divided by 1024 with integer division; for example 5000
                // becomes 4.
                totalSpace = roundDownToMiB / 1024L;
                freeSpace = roundDownToMiB2 / 1024L;
            }
            catch (Exception ex) {
                // A storage failure is logged as event 1378 with its crash info on the task's own
                // context, and the removal event still goes out with -1 sizes.
                final LogEventBuilder builderFor = LogEvent.builderFor(1378);
                builderFor.crashInfo = new ApplicationErrorReport.CrashInfo(ex);
                loggingContext.setLoggingListener(builderFor.build());
            }
            final MessageBuilder recordBuilder = EventRecord.defaultInstance.createBuilder();
            // If this builder has already produced a message, copyOnWrite gives it a fresh
            // instance before fields are set; the same guard is repeated for each builder below.
            if (recordBuilder.isBuilt) {
                recordBuilder.copyOnWrite();
                recordBuilder.isBuilt = false;
            }
            final EventRecord record = (EventRecord) recordBuilder.instance;
            packageName.getClass();
            // Each set field also sets its presence bit in bitField0, here 0x8 for the package
            // name; the same pairing holds for lastSeen (0x10), totalSpace (0x1), freeSpace (0x4)
            // and memInfo (0x2000).
            record.bitField0 |= 0x8;
            record.packageName = packageName;
            final EventRecord eventRecord = (EventRecord) recordBuilder.build();
            // The package-name record is attached to a fresh child context, and the removal event
            // is logged there rather than on this.loggingContext.
            final LoggingContext child = this.loggingContext.child();
            child.setEventRecord(eventRecord);
            final LogEventBuilder builderFor2 = LogEvent.builderFor(this.eventId);
            final MessageBuilder metadataBuilder = WhProto$EventMetadata.defaultInstance.createBuilder();
            long longValue = lastSeen;
            if (metadataBuilder.isBuilt) {
                metadataBuilder.copyOnWrite();
                metadataBuilder.isBuilt = false;
            }
            final WhProto$EventMetadata whProto$EventMetadata = (WhProto$EventMetadata) metadataBuilder.instance;
            whProto$EventMetadata.bitField0 |= 0x10;
            whProto$EventMetadata.lastSeenTimestamp = longValue;
            final MessageBuilder memInfoBuilder = MemInfoProto.defaultInstance.createBuilder();
            if (memInfoBuilder.isBuilt) {
                memInfoBuilder.copyOnWrite();
                memInfoBuilder.isBuilt = false;
            }
            final MemInfoProto memInfo = (MemInfoProto) memInfoBuilder.instance;
            memInfo.bitField0 |= 0x1;
            memInfo.totalSpace = totalSpace;
            memInfo.bitField0 |= 0x4;
            memInfo.freeSpace = freeSpace;
            final MemInfoProto memInfoProto = (MemInfoProto) memInfoBuilder.build();
            if (metadataBuilder.isBuilt) {
                metadataBuilder.copyOnWrite();
                metadataBuilder.isBuilt = false;
            }
            final WhProto$EventMetadata metadataWithMemInfo = (WhProto$EventMetadata) metadataBuilder.instance;
            memInfoProto.getClass();
            metadataWithMemInfo.memInfo = memInfoProto;
            metadataWithMemInfo.bitField0 |= 0x2000;
            final WhProto$EventMetadata whProto$EventMetadata2 = (WhProto$EventMetadata) metadataBuilder.build();
            builderFor2.eventMetadata = whProto$EventMetadata2;
            final LogEvent logEvent = builderFor2.build();
            child.setLoggingListener(logEvent);
        }
    }
}
