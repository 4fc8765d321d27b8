/*
 * Checks the work enqueued under the periodicHygiene tag and keeps exactly one periodic request in
 * place. Any count other than one leads to a fresh request, after cancelling the tag when there
 * were several, while a count of one only logs. The request runs SupervisorWorkerWrapper with
 * worker_name_key set to HygieneWorker, repeats every periodicIntervalSeconds and is first delayed
 * by oneOffIntervalSeconds.
 */
package unnamed;

import com.google.android.instantapps.supervisor.workmanager.SupervisorWorkerWrapper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

final class PeriodicHygieneCallback implements FutureCallback {
    public PeriodicHygieneCallback(WorkManagerCentralScheduler scheduler) {
        this.scheduler=scheduler;
    }

    @Override
	public final void onFailure(Throwable th) {
        scheduler.logEvent(1396, "periodicHygiene");
        WorkManagerCentralScheduler.LOGGER.logError("Failed to enforce Hygiene schedule policy.");
    }

    @Override
	public final void onSuccess(Object worksInfo) {
        List list = (List)worksInfo;
        List infoList = WorkManagerCentralScheduler.filterEnqueued(list);
        infoList.size();
        // Unlike the one-off and log-flush callbacks, zero entries also triggers enqueueing, so a
        // missing periodic request is recreated.
        if(infoList.size() != 1) {
            scheduler.logWorkerEvent("periodicHygiene", infoList.size());
            // With zero entries nothing is cancelled. With two or more, cancelling first keeps the
            // new request, which has the same tag, out of the cancellation.
            if(infoList.size() > 1) {
                scheduler.workManager.cancelAllWorkByTag("periodicHygiene");
             }
            WorkManager workManager = scheduler.workManager;
            HashMap hashmap = new HashMap();
            String key = "worker_name_key";
            String value = "HygieneWorker";
            WorkDataHelper.putValue(key, value, hashmap);
            WorkData workdata = WorkDataHelper.fromMap(hashmap);
            Class supervisorWorkerWrapper = SupervisorWorkerWrapper.class;
            long repeatInterval = ((Long) scheduler.periodicIntervalSeconds.get()).longValue();
            TimeUnit timeunit = TimeUnit.SECONDS;
            WorkRequestBuilder builder = new PeriodicWorkRequestBuilder(supervisorWorkerWrapper, repeatInterval, timeunit);
            builder.addTag("periodicHygiene");
            Long l = (Long) scheduler.oneOffIntervalSeconds.get();
            TimeUnit delayUnit = TimeUnit.SECONDS;
            builder.setDelay(l, delayUnit);
            builder.setInputData(workdata);
            List requests = Collections.singletonList(builder.build());
            // The cast needs the scheduler's workManager to be a WorkManagerImpl, as its
            // constructor obtains it from WorkManagerImpl.getInstance.
            WorkManagerImpl workmanagerimpl = (WorkManagerImpl) workManager;
            String name = "supervisorPeriodicHygiene";
            new WorkEnqueuer(workmanagerimpl, name, requests).enqueue();
            scheduler.logEvent(0x572, "periodicHygiene");
            return;
        }
        scheduler.logEvent(0x573, "periodicHygiene");
    }

    final WorkManagerCentralScheduler scheduler;
}
