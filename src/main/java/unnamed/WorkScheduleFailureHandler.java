/*
 * Turns a scheduling failure into Results.empty() after logging the tags of the worker wrapper's
 * parameters.
 */
package unnamed;

import com.google.android.instantapps.supervisor.workmanager.SupervisorWorkerWrapper;

/** Defines handler which logs a scheduling failure and maps it to a result. */
public final class WorkScheduleFailureHandler implements ExceptionMapper {

  public final SupervisorWorkerWrapper wrapper;

  public WorkScheduleFailureHandler(SupervisorWorkerWrapper wrapper) {
    this.wrapper = wrapper;
  }

  @Override
  public final Object apply(Object serviceError) {
    SupervisorWorkerWrapper wrapper = this.wrapper;
    // The input must be a Throwable, or the cast throws ClassCastException.
    Throwable th = (Throwable) serviceError;
    SupervisorWorkerWrapper.LOGGER.logError("Failed to schedule work for task with tags: %s", wrapper.workerParameters.tags);
    // WorkScheduleSuccessHandler treats this same empty value as a scheduling failure.
    Results emptyResult = Results.empty();
    return emptyResult;
  }
}
