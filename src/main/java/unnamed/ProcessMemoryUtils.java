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

    /**
     * Returns a queue whose head is the process with the highest total PSS. The queue is empty
     * when there are no records or no ActivityManager. Processes without a top activity are logged
     * and left out.
     */
    public static PriorityQueue collectProcessMemory(Context context, ProcessRecordManager processRecordManager) throws RemoteException {
        Set allRecords = processRecordManager.getAllRecords();
        if (allRecords.isEmpty()) {
            return new PriorityQueue();
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        if (activityManager == null) {
            return new PriorityQueue();
        }
        // Three parallel lists: index i of each describes the same process. The pid order here
        // also fixes the order of the memory info array returned below.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        // allRecords is non-empty at this point, so the capacity is at least 1, which
        // PriorityQueue requires. If records are skipped, the queue simply holds fewer entries.
        PriorityQueue<ProcessMemoryEntry> priorityQueue = new PriorityQueue<>(allRecords.size(), ProcessMemoryComparator.INSTANCE);
        for (ProcessRecord processRecord : (Set<ProcessRecord>) allRecords) {
            ActivityRecord topActivity = processRecord.getTopActivity();
            if (topActivity == null) {
                logger.warn("Process %s has null current activity.", processRecord.getProcessName());
            } else {
                arrayList.add(Integer.valueOf(processRecord.getConnection().getPid()));
                arrayList2.add(processRecord.getProcessName());
                arrayList3.add(topActivity);
            }
        }
        int[] iArr = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            iArr[i] = ((Integer) arrayList.get(i)).intValue();
        }
        // One MemoryInfo comes back per pid, in iArr order, so index i2 lines up with the name and
        // activity lists.
        Debug.MemoryInfo[] processMemoryInfo = activityManager.getProcessMemoryInfo(iArr);
        for (int i2 = 0; i2 < arrayList2.size(); i2++) {
            priorityQueue.add(new ProcessMemoryEntry((String) arrayList2.get(i2), (ActivityRecord) arrayList3.get(i2), processMemoryInfo[i2]));
        }
        return priorityQueue;
    }

    /**
     * Builds one entry per process holding its name, the visible, resumed and finishing flags,
     * total PSS and private dirty. The entries are wrapped with MemTotal and MemFree into event
     * metadata, and a log event of type i is handed to the logging context.
     */
    public static void reportMemory(LoggingContext loggingContext, int i, ProcMeminfoReader$ProcMeminfo procMeminfo, Collection collection) {
        ArrayList arrayList = new ArrayList();
        for (ProcessMemoryEntry processMemoryEntry : (Collection<ProcessMemoryEntry>) collection) {
            MessageBuilder messageBuilder = ToggleState.DEFAULT_INSTANCE.newBuilder();
            String str = processMemoryEntry.processName;
            // If the builder has already built, its message is copied before being changed, so a
            // message built earlier is not altered. Every setter below repeats this check.
            if (messageBuilder.isBuilt) {
                messageBuilder.copyOnWrite();
                messageBuilder.isBuilt = false;
            }
            ToggleState toggleState = (ToggleState) messageBuilder.message;
            // A null process name throws NullPointerException here, before anything is written
            // into the message.
            str.getClass();
            // Each |= marks the field assigned right after it as set: 1 toggleName, 2 on, 4
            // locked, 8 visible, 16 order, 32 revision.
            toggleState.toggleId |= 1;
            toggleState.toggleName = str;
            boolean zIsVisible = processMemoryEntry.activityRecord.isVisible();
            if (messageBuilder.isBuilt) {
                messageBuilder.copyOnWrite();
                messageBuilder.isBuilt = false;
            }
            ToggleState toggleState2 = (ToggleState) messageBuilder.message;
            toggleState2.toggleId |= 2;
            toggleState2.on = zIsVisible;
            boolean zIsResumed = processMemoryEntry.activityRecord.isResumed();
            if (messageBuilder.isBuilt) {
                messageBuilder.copyOnWrite();
                messageBuilder.isBuilt = false;
            }
            ToggleState toggleState3 = (ToggleState) messageBuilder.message;
            toggleState3.toggleId |= 4;
            toggleState3.locked = zIsResumed;
            boolean zIsFinishing = processMemoryEntry.activityRecord.isFinishing();
            if (messageBuilder.isBuilt) {
                messageBuilder.copyOnWrite();
                messageBuilder.isBuilt = false;
            }
            ToggleState toggleState4 = (ToggleState) messageBuilder.message;
            toggleState4.toggleId |= 8;
            toggleState4.visible = zIsFinishing;
            int totalPss = processMemoryEntry.memoryInfo.getTotalPss();
            if (messageBuilder.isBuilt) {
                messageBuilder.copyOnWrite();
                messageBuilder.isBuilt = false;
            }
            ToggleState toggleState5 = (ToggleState) messageBuilder.message;
            toggleState5.toggleId |= 16;
            toggleState5.order = totalPss;
            int totalPrivateDirty = processMemoryEntry.memoryInfo.getTotalPrivateDirty();
            if (messageBuilder.isBuilt) {
                messageBuilder.copyOnWrite();
                messageBuilder.isBuilt = false;
            }
            ToggleState toggleState6 = (ToggleState) messageBuilder.message;
            toggleState6.toggleId |= 32;
            toggleState6.revision = totalPrivateDirty;
            arrayList.add((ToggleState) messageBuilder.build());
        }
        MessageBuilder messageBuilder2 = MemInfoProto.DEFAULT_INSTANCE.newBuilder();
        if (messageBuilder2.isBuilt) {
            messageBuilder2.copyOnWrite();
            messageBuilder2.isBuilt = false;
        }
        MemInfoProto memInfoProto = (MemInfoProto) messageBuilder2.message;
        ProtoList protoList = memInfoProto.entries;
        // The entries list is swapped for a mutable copy when needed, because addAllToList writes
        // into it.
        if (!protoList.isMutable()) {
            memInfoProto.entries = ProtoHelper.mutableCopy(protoList);
        }
        AbstractMessageBuilder.addAllToList(arrayList, memInfoProto.entries);
        long j = procMeminfo.memTotal;
        if (messageBuilder2.isBuilt) {
            messageBuilder2.copyOnWrite();
            messageBuilder2.isBuilt = false;
        }
        MemInfoProto memInfoProto2 = (MemInfoProto) messageBuilder2.message;
        memInfoProto2.bitField |= 1;
        memInfoProto2.memTotal = j;
        // No isBuilt check is needed before memFree, since nothing has been built since the check
        // just above. Its presence bit is 4.
        long j2 = procMeminfo.memFree;
        memInfoProto2.bitField |= 4;
        memInfoProto2.memFree = j2;
        MemInfoProto memInfoProto3 = (MemInfoProto) messageBuilder2.build();
        MessageBuilder messageBuilder3 = WhProto$EventMetadata.DEFAULT_INSTANCE.newBuilder();
        if (messageBuilder3.isBuilt) {
            messageBuilder3.copyOnWrite();
            messageBuilder3.isBuilt = false;
        }
        WhProto$EventMetadata whProto$EventMetadata = (WhProto$EventMetadata) messageBuilder3.message;
        memInfoProto3.getClass();
        whProto$EventMetadata.memInfo = memInfoProto3;
        // Bit 8192 marks memInfo as set in the event metadata.
        whProto$EventMetadata.bitField |= 8192;
        WhProto$EventMetadata whProto$EventMetadata2 = (WhProto$EventMetadata) messageBuilder3.build();
        LogEventBuilder logEventBuilderBuilderFor = LogEvent.builderFor(i);
        logEventBuilderBuilderFor.eventMetadata = whProto$EventMetadata2;
        loggingContext.setLoggingListener(logEventBuilderBuilderFor.build());
    }
}
