/*
 * Gathers memory figures for the processes tracked by a ProcessRecordManager and reports them
 * through a LoggingContext. collectProcessMemory makes one ActivityManager query covering every
 * process that has a top activity and returns the entries in a queue headed by the largest total
 * PSS. reportMemory turns any collection of such entries, plus MemTotal and MemFree from a
 * ProcMeminfo, into one log event. The two methods share no state, so callers choose which entries
 * and which meminfo snapshot to pass.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.RemoteException;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.memory.ProcMeminfoReader$ProcMeminfo;
import com.google.android.instantapps.supervisor.process.common.ActivityRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.wh.proto.WhProto$EventMetadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.PriorityQueue;
import java.util.Set;

public final class ProcessMemoryUtils {
    private static final Logger logger = new Logger("MemUtils");

    public static PriorityQueue collectProcessMemory(Context context, ProcessRecordManager processRecordManager) throws RemoteException {
        Set allRecords = processRecordManager.getAllRecords();
        // An empty queue is returned without any memory query when there are no records or the
        // activity service is null.
        if (allRecords.isEmpty()) {
            return new PriorityQueue();
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        if (activityManager == null) {
            return new PriorityQueue();
        }
        // These three parallel lists keep the pid, name and top activity at the same index for
        // each process that is kept.
        ArrayList pids = new ArrayList();
        ArrayList processNames = new ArrayList();
        ArrayList topActivities = new ArrayList();
        // The initial capacity is the record count, an upper bound, since skipped processes add
        // nothing.
        PriorityQueue<ProcessMemoryEntry> priorityQueue = new PriorityQueue<>(allRecords.size(), ProcessMemoryComparator.INSTANCE);
        for (ProcessRecord processRecord : (Set<ProcessRecord>) allRecords) {
            ActivityRecord topActivity = processRecord.getTopActivity();
            // Processes without a top activity are logged and left out, so the result can hold
            // fewer entries than there are records.
            if (topActivity == null) {
                logger.warn("Process %s has null current activity.", processRecord.getProcessName());
            } else {
                pids.add(Integer.valueOf(processRecord.getConnection().getPid()));
                processNames.add(processRecord.getProcessName());
                topActivities.add(topActivity);
            }
        }
        // getProcessMemoryInfo takes a primitive int array, so the boxed pids are copied out
        // first.
        int[] pidArray = new int[pids.size()];
        for (int i = 0; i < pids.size(); i++) {
            pidArray[i] = ((Integer) pids.get(i)).intValue();
        }
        // One MemoryInfo comes back per pid, in pidArray order, so index i lines up with the name and
        // activity lists.
        Debug.MemoryInfo[] processMemoryInfo = activityManager.getProcessMemoryInfo(pidArray);
        for (int i = 0; i < processNames.size(); i++) {
            // peek and poll return the largest PSS first, but iterating the queue does not follow
            // that order.
            priorityQueue.add(new ProcessMemoryEntry((String) processNames.get(i), (ActivityRecord) topActivities.get(i), processMemoryInfo[i]));
        }
        return priorityQueue;
    }

    /**
     * Builds one entry per process holding its name, the visible, resumed and finishing flags,
     * total PSS and private dirty. The entries are wrapped with MemTotal and MemFree into event
     * metadata, and a log event of type eventType is handed to the logging context.
     */
    public static void reportMemory(LoggingContext loggingContext, int eventType, ProcMeminfoReader$ProcMeminfo procMeminfo, Collection memoryEntries) {
        ArrayList entryMessages = new ArrayList();
        for (ProcessMemoryEntry processMemoryEntry : (Collection<ProcessMemoryEntry>) memoryEntries) {
            MessageBuilder messageBuilder = ToggleState.DEFAULT_INSTANCE.newBuilder();
            String processName = processMemoryEntry.processName;
            // This isBuilt guard repeats before each field write: whenever the builder is marked
            // as built, it calls copyOnWrite() and clears the flag before the message is touched.
            if (messageBuilder.isBuilt) {
                messageBuilder.copyOnWrite();
                messageBuilder.isBuilt = false;
            }
            ToggleState toggleState = (ToggleState) messageBuilder.message;
            // A null process name throws NullPointerException here, before any field is set.
            processName.getClass();
            // Each write also sets its own presence bit in toggleId: 1 for the name, 2 visible, 4
            // resumed, 8 finishing, 16 total PSS and 32 private dirty, so after all six the mask
            // is 63.
            toggleState.toggleId |= 1;
            toggleState.toggleName = processName;
            boolean isVisible = processMemoryEntry.activityRecord.isVisible();
            if (messageBuilder.isBuilt) {
                messageBuilder.copyOnWrite();
                messageBuilder.isBuilt = false;
            }
            ToggleState toggleState2 = (ToggleState) messageBuilder.message;
            toggleState2.toggleId |= 2;
            toggleState2.on = isVisible;
            boolean isResumed = processMemoryEntry.activityRecord.isResumed();
            if (messageBuilder.isBuilt) {
                messageBuilder.copyOnWrite();
                messageBuilder.isBuilt = false;
            }
            ToggleState toggleState3 = (ToggleState) messageBuilder.message;
            toggleState3.toggleId |= 4;
            toggleState3.locked = isResumed;
            boolean isFinishing = processMemoryEntry.activityRecord.isFinishing();
            if (messageBuilder.isBuilt) {
                messageBuilder.copyOnWrite();
                messageBuilder.isBuilt = false;
            }
            ToggleState toggleState4 = (ToggleState) messageBuilder.message;
            toggleState4.toggleId |= 8;
            // The finishing state is stored in the field named visible, separate from the on field
            // that holds visibility.
            toggleState4.visible = isFinishing;
            int totalPss = processMemoryEntry.memoryInfo.getTotalPss();
            if (messageBuilder.isBuilt) {
                messageBuilder.copyOnWrite();
                messageBuilder.isBuilt = false;
            }
            ToggleState toggleState5 = (ToggleState) messageBuilder.message;
            toggleState5.toggleId |= 16;
            // Total PSS goes into order and private dirty into revision, both as the int values
            // Debug.MemoryInfo reports.
            toggleState5.order = totalPss;
            int totalPrivateDirty = processMemoryEntry.memoryInfo.getTotalPrivateDirty();
            if (messageBuilder.isBuilt) {
                messageBuilder.copyOnWrite();
                messageBuilder.isBuilt = false;
            }
            ToggleState toggleState6 = (ToggleState) messageBuilder.message;
            toggleState6.toggleId |= 32;
            toggleState6.revision = totalPrivateDirty;
            // Entries are added in the collection's iteration order, so passing the queue from
            // collectProcessMemory gives the queue's iteration order, not largest first.
            entryMessages.add((ToggleState) messageBuilder.build());
        }
        MessageBuilder memInfoBuilder = MemInfoProto.DEFAULT_INSTANCE.newBuilder();
        if (memInfoBuilder.isBuilt) {
            memInfoBuilder.copyOnWrite();
            memInfoBuilder.isBuilt = false;
        }
        MemInfoProto memInfoProto = (MemInfoProto) memInfoBuilder.message;
        // An entries list that reports itself immutable is swapped for the mutable copy
        // ProtoHelper makes, so addAllToList has a list it can write to.
        ProtoList protoList = memInfoProto.entries;
        if (!protoList.isMutable()) {
            memInfoProto.entries = ProtoHelper.mutableCopy(protoList);
        }
        // With no memory entries, the list stays empty, but MemTotal and MemFree are still set and
        // the event is still logged.
        AbstractMessageBuilder.addAllToList(entryMessages, memInfoProto.entries);
        long memTotal = procMeminfo.memTotal;
        if (memInfoBuilder.isBuilt) {
            memInfoBuilder.copyOnWrite();
            memInfoBuilder.isBuilt = false;
        }
        MemInfoProto memInfoProto2 = (MemInfoProto) memInfoBuilder.message;
        // memTotal sets presence bit 1 in bitField and memFree sets bit 4.
        memInfoProto2.bitField |= 1;
        memInfoProto2.memTotal = memTotal;
        long memFree = procMeminfo.memFree;
        memInfoProto2.bitField |= 4;
        memInfoProto2.memFree = memFree;
        MemInfoProto memInfo = (MemInfoProto) memInfoBuilder.build();
        MessageBuilder metadataBuilder = WhProto$EventMetadata.DEFAULT_INSTANCE.newBuilder();
        if (metadataBuilder.isBuilt) {
            metadataBuilder.copyOnWrite();
            metadataBuilder.isBuilt = false;
        }
        WhProto$EventMetadata metadata = (WhProto$EventMetadata) metadataBuilder.message;
        memInfo.getClass();
        metadata.memInfo = memInfo;
        // The memory message is attached to the event metadata and marked present with bit 8192.
        metadata.bitField |= 8192;
        WhProto$EventMetadata eventMetadata = (WhProto$EventMetadata) metadataBuilder.build();
        // eventType selects the log event. Passing the built event to setLoggingListener is the
        // only effect this method has outside its own locals.
        LogEventBuilder logEventBuilder = LogEvent.builderFor(eventType);
        logEventBuilder.eventMetadata = eventMetadata;
        loggingContext.setLoggingListener(logEventBuilder.build());
    }
}
