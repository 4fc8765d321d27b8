/*
 * Reacts to the listing of work tagged oneOffHygiene. When more than one entry is enqueued, it
 * cancels the whole tag and enqueues one replacement under the unique name
 * supervisorOneOffHygiene, then logs an event id.
 */
package unnamed;

import java.util.List;

final class OneOffHygieneCallback implements FutureCallback {
    public OneOffHygieneCallback(WorkManagerCentralScheduler scheduler) {
        this.scheduler=scheduler;
    }

    @Override
	public final void onFailure(Throwable th) {
        // 1396 and 1394 are the decimal forms of 0x574 and 0x572, so this callback reports the
        // same ids as LogFlushCallback.
        scheduler.logEvent(1396, "oneOffHygiene");
        WorkManagerCentralScheduler.LOGGER.logError("Enforce one-off Hygiene Schedule policy failed.");
    }

    @Override
	public final void onSuccess(Object worksInfo) {
        List list = (List)worksInfo;
        List infoList = WorkManagerCentralScheduler.filterEnqueued(list);
        infoList.size();
        if(infoList.size() > 1) {
            scheduler.logWorkerEvent("oneOffHygiene", infoList.size());
            scheduler.workManager.cancelAllWorkByTag("oneOffHygiene");
            WorkManager workManager = scheduler.workManager;
            String name = "supervisorOneOffHygiene";
            WorkRequest workrequest = scheduler.createOneOffHygieneWork();
            workManager.enqueueUnique(name, workrequest);
            scheduler.logEvent(1394, "oneOffHygiene");
            return;
        }
        scheduler.logEvent(0x573, "oneOffHygiene");
    }

    final WorkManagerCentralScheduler scheduler;
}
