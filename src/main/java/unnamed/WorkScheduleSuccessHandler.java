/*
 * Checks a scheduling result. A result equal to Results.empty() is logged as a failure with the
 * wrapper's tags, and the result is returned unchanged in every case.
 */
package unnamed;

import com.google.android.instantapps.supervisor.workmanager.SupervisorWorkerWrapper;

import java.util.Set;

/** Defines handler which inspects the result of the scheduling operation. */
public final class WorkScheduleSuccessHandler implements ExceptionMapper {

  public  WorkScheduleSuccessHandler(
      SupervisorWorkerWrapper wrapper) {
    this.wrapper = wrapper;
  }

  @Override
  public final Object apply(Object result) {
    SupervisorWorkerWrapper wrapper = this.wrapper;

    Results scheduleResult = (Results) result;
    // equals is called on the result itself, so a null result throws NullPointerException. The
    // empty value is also what WorkScheduleFailureHandler returns.
    if (scheduleResult.equals(Results.empty())) {
      SupervisorWorkerWrapper.LOGGER.logError(
          "Failed to schedule work for task with tags: %s", wrapper.workerParameters.tags);
    } else {
      Set tags = wrapper.workerParameters.tags;
    }

    return scheduleResult;
  }

  public final SupervisorWorkerWrapper wrapper;
}
