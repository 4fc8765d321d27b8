/*
 * One operation that (re)schedules the hygiene jobs, reachable under two names.
 */
package unnamed;

/**
 * Keeps the hygiene jobs scheduled. WorkManagerCentralScheduler implements it as scheduleAll;
 * HygieneScheduler and HygieneRunner call the same method as schedule.
 */
public interface HygieneTask {
  void scheduleAll();

  /**
   * Delegates, so implementors override scheduleAll only.
   */
  default void schedule() {
    scheduleAll();
  }
}
