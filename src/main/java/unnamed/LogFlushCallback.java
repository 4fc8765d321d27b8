/*
 * Handles the result of listing work tagged LogFlushWorker. With more than one enqueued entry it
 * cancels the tag and enqueues a single fresh unique request built by the scheduler, and it logs
 * an event id for each outcome.
 */
package unnamed;

import java.util.List;

final class LogFlushCallback implements FutureCallback {
    public LogFlushCallback(WorkManagerCentralScheduler scheduler) {
        this.scheduler=scheduler;
    }

    @Override
	public final void onFailure(Throwable th) {
        scheduler.logEvent(0x574, "LogFlushWorker");
        WorkManagerCentralScheduler.LOGGER.logError("Enforce LogFlush schedule policy failed.");
    }

    @Override
	public final void onSuccess(Object worksInfo) {
        List list = (List)worksInfo;
        // Only entries whose state is 1 count. Zero or one such entry leaves the schedule
        // untouched and logs 0x573.
        List infoList = WorkManagerCentralScheduler.filterEnqueued(list);
        infoList.size();
        if(infoList.size()>1) {
            scheduler.logWorkerEvent("LogFlushWorker", infoList.size());
            // The new request carries the same tag, so cancelling before enqueueing keeps it from
            // being cancelled as well.
            scheduler.workManager.cancelAllWorkByTag("LogFlushWorker");
            WorkManager workManager = scheduler.workManager;
            String name = "supervisorLogFlush";
            WorkRequest workrequest = scheduler.createLogFlushWork();
            workManager.enqueueUnique(name, workrequest);
            scheduler.logEvent(0x572, "LogFlushWorker");
            return;
        }
        scheduler.logEvent(0x573, "LogFlushWorker");
    }

    final WorkManagerCentralScheduler scheduler;
}
