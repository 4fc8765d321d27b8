/*
 * Keeps three kinds of background work queued: one periodic hygiene request, one delayed one-off
 * hygiene request and one delayed log flush request. When its enable flag is true, scheduleAll
 * cancels the tags named by a flag and then queries each of the three tags. It hands the results
 * to PeriodicHygieneCallback, OneOffHygieneCallback and LogFlushCallback, which call back into
 * workManager, the create methods and the two log methods. listenForUpdates runs scheduleAll again
 * once an operation future completes. Each delay and interval is read in seconds from a flag when
 * its request is built.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.workmanager.SupervisorWorkerWrapper;
import com.google.android.wh.proto.WhProto$EventMetadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class WorkManagerCentralScheduler implements HygieneTask {
    /**
     * Shared with the callbacks, which report their failures through it.
     */
    public static final Logger LOGGER = new Logger("WorkManagerBasedCentralScheduler");
    public final WorkManager workManager;
    public final SafePhenotypeFlag periodicIntervalSeconds;
    public final SafePhenotypeFlag oneOffIntervalSeconds;
    private final BaseLoggingContext loggingContext;
    private final SafePhenotypeFlag periodicHygieneEnabled;
    private final SafePhenotypeFlag logFlushIntervalSeconds;
    /**
     * Supplies a List of tag strings that scheduleAll cancels before its queries.
     */
    private final SafePhenotypeFlag workerNamesToCancel;

    @Inject
    public WorkManagerCentralScheduler(Context context, BaseLoggingContext loggingContext, SafePhenotypeFlag periodicHygieneEnabled,
         SafePhenotypeFlag logFlushIntervalSeconds, SafePhenotypeFlag periodicIntervalSeconds,
        SafePhenotypeFlag oneOffIntervalSeconds, SafePhenotypeFlag workerNamesToCancel)
    {
        // PeriodicHygieneCallback casts this field to WorkManagerImpl, so it must keep coming from
        // WorkManagerImpl.getInstance.
        workManager = WorkManagerImpl.getInstance(context);
        this.loggingContext = loggingContext;
        this.periodicHygieneEnabled = periodicHygieneEnabled;
        this.logFlushIntervalSeconds = logFlushIntervalSeconds;
        this.periodicIntervalSeconds = periodicIntervalSeconds;
        this.oneOffIntervalSeconds = oneOffIntervalSeconds;
        this.workerNamesToCancel = workerNamesToCancel;
    }

    // Keeps only the entries whose state is 1.
    static List filterEnqueued(List list)
    {
        // Returns a new list and leaves the input as it was. The callbacks decide whether to
        // reschedule purely from its size.
        ArrayList arraylist = new ArrayList();
        for(Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            WorkInfo workInfo = (WorkInfo) iterator.next();
            if(workInfo.state == 1)
                arraylist.add(workInfo);
        }

        return arraylist;
    }

    @Override
	public final void scheduleAll() {
        // A false flag skips both cancelling and rescheduling. The cast and unboxing throw
        // NullPointerException if the flag yields null.
        if (!(Boolean)periodicHygieneEnabled.get())
            return;
        if(!((List) workerNamesToCancel.get()).isEmpty())
            for(Iterator iterator= ((List)workerNamesToCancel.get()).iterator(); iterator.hasNext();)
            {
                String name = (String) iterator.next();
                workManager.cancelAllWorkByTag(name);
            }


        // With DirectExecutor, each callback runs on whichever thread completes its query. The
        // three queries are independent, so their callbacks may run in any order.
        Futures.addCallback(workManager.getWorkInfosByTag("periodicHygiene"), new PeriodicHygieneCallback(this), DirectExecutor.INSTANCE);
        Futures.addCallback(workManager.getWorkInfosByTag("oneOffHygiene"), new OneOffHygieneCallback(this), DirectExecutor.INSTANCE);
        Futures.addCallback(workManager.getWorkInfosByTag("LogFlushWorker"), new LogFlushCallback(this), DirectExecutor.INSTANCE);
    }

    /**
     * The listener must be a WorkManagerHolder, or the cast throws ClassCastException.
     */
    public final void listenForUpdates(WorkInfoListener workInfoListener) {
        ((WorkManagerHolder) workInfoListener).operationFuture.addListener(new ScheduleRefresher(this), DirectExecutor.INSTANCE);
    }

    /**
     * Builds event 1393 carrying a LogFlushEvent with both the worker name and the count. The
     * callbacks call it just before they reschedule a tag.
     */
    public final void logWorkerEvent(String name, int count) {
        BaseLoggingContext baseLoggingContext = loggingContext;
        LogEventBuilder logEventBuilder = LogEvent.builderFor(1393);
        MessageBuilder messageBuilder = WhProto$EventMetadata.DEFAULT_INSTANCE.createBuilder();
        MessageBuilder messageBuilder1 = LogFlushEvent.DEFAULT_INSTANCE.createBuilder();
        // If the builder is marked built, copyOnWriteInternal runs and the mark is cleared before
        // fields are written straight into its instance.
        if(messageBuilder1.isBuilt)
        {
            messageBuilder1.copyOnWriteInternal();
            messageBuilder1.isBuilt = false;
        }
        LogFlushEvent logFlushEvent = (LogFlushEvent)messageBuilder1.instance;
        // Bit 1 is set with workerName_ and bit 2 with workerCount_. l keeps the mask after bit 1,
        // so the next write adds bit 2 to it.
        int l = logFlushEvent.bitField0_ |= 1;
        logFlushEvent.workerName_ = name;
        logFlushEvent.bitField0_ = l | 2;
        logFlushEvent.workerCount_ = count;
        LogFlushEvent logFlushEvent1 = (LogFlushEvent) messageBuilder1.build();
        if(messageBuilder.isBuilt)
        {
            messageBuilder.copyOnWriteInternal();
            messageBuilder.isBuilt = false;
        }
        WhProto$EventMetadata eventMetadata = (WhProto$EventMetadata) messageBuilder.instance;
        logFlushEvent1.getClass();
        eventMetadata.logFlushEvent_=logFlushEvent1;
        // Bit 0x80 is set together with logFlushEvent_, and the getClass call above rejects a null
        // message first.
        eventMetadata.bitField0_ |= 0x80;
        logEventBuilder.eventMetadata = (WhProto$EventMetadata) messageBuilder.build();
        baseLoggingContext.setLoggingListener(logEventBuilder.build());
    }

    /**
     * Same construction as logWorkerEvent, but the event id comes from the caller and only
     * workerName_ with its bit 1 is set, leaving workerCount_ unset.
     */
    public final void logEvent(int eventId, String name)
    {
        BaseLoggingContext baseLoggingContext = loggingContext;
        LogEventBuilder logEventBuilder = LogEvent.builderFor(eventId);
        MessageBuilder messageBuilder = WhProto$EventMetadata.DEFAULT_INSTANCE.createBuilder();
        MessageBuilder messageBuilder1 = LogFlushEvent.DEFAULT_INSTANCE.createBuilder();
        if(messageBuilder1.isBuilt)
        {
            messageBuilder1.copyOnWriteInternal();
            messageBuilder1.isBuilt = false;
        }
        LogFlushEvent logFlushEvent = (LogFlushEvent)messageBuilder1.instance;
        logFlushEvent.bitField0_ |= 1;
        logFlushEvent.workerName_ = name;
        LogFlushEvent logFlushEvent1 = (LogFlushEvent) messageBuilder1.build();
        if(messageBuilder.isBuilt) {
            messageBuilder.copyOnWriteInternal();
            messageBuilder.isBuilt = false;
        }
        WhProto$EventMetadata eventMetadata = (WhProto$EventMetadata) messageBuilder.instance;
        logFlushEvent1.getClass();
        eventMetadata.logFlushEvent_ = logFlushEvent1;
        eventMetadata.bitField0_ |= 0x80;
        logEventBuilder.eventMetadata = (WhProto$EventMetadata) messageBuilder.build();
        baseLoggingContext.setLoggingListener(logEventBuilder.build());
    }

    /**
     * Builds a one-time SupervisorWorkerWrapper request tagged oneOffHygiene, with worker_name_key
     * set to HygieneWorker and a delay of oneOffIntervalSeconds read at call time.
     */
    public final WorkRequest createOneOffHygieneWork() {
        HashMap hashmap = new HashMap();
        String key = "worker_name_key";
        String value = "HygieneWorker";
        WorkDataHelper.putValue(key, value, hashmap);
        WorkData workdata = WorkDataHelper.fromMap(hashmap);
        Class supervisorWorkerWrapper = SupervisorWorkerWrapper.class;
        WorkRequestBuilder workRequestBuilder = new OneTimeWorkRequestBuilder(supervisorWorkerWrapper);
        Long l = (Long) oneOffIntervalSeconds.get();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        workRequestBuilder.setDelay(l, timeUnit);
        workRequestBuilder.addTag("oneOffHygiene");
        workRequestBuilder.setInputData(workdata);
        return workRequestBuilder.build();
    }

    /**
     * Same shape as createOneOffHygieneWork, but the worker name is LogFlushWorker, the delay
     * comes from logFlushIntervalSeconds, and the tag is the one LogFlushCallback cancels.
     */
    public final WorkRequest createLogFlushWork() {
        HashMap hashmap = new HashMap();
        String key = "worker_name_key";
        String value = "LogFlushWorker";
        WorkDataHelper.putValue(key, value, hashmap);
        WorkData workdata = WorkDataHelper.fromMap(hashmap);
        Class supervisorWorkerWrapper = SupervisorWorkerWrapper.class;
        WorkRequestBuilder workRequestBuilder = new OneTimeWorkRequestBuilder(supervisorWorkerWrapper);
        Long l = (Long) logFlushIntervalSeconds.get();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        workRequestBuilder.setDelay(l, timeUnit);
        workRequestBuilder.addTag("LogFlushWorker");
        workRequestBuilder.setInputData(workdata);
        return workRequestBuilder.build();
    }
}
