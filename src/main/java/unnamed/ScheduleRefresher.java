/*
 * Runnable that calls scheduleAll on its scheduler; listenForUpdates attaches it to an operation
 * future.
 */
package unnamed;

final class ScheduleRefresher implements Runnable {
    public ScheduleRefresher(WorkManagerCentralScheduler scheduler) {
        this.scheduler=scheduler;
    }

    @Override
	public final void run() {
        scheduler.scheduleAll();
    }

    final WorkManagerCentralScheduler scheduler;
}
