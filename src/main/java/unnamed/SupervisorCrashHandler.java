/*
 * Publishing the failure, redirecting and cancelling notifications each have their own catch, so
 * one failing does not skip the others. The finally block forwards the original throwable to the
 * previous handler whenever one exists. A successful redirect ends the process through killProcess
 * and System.exit(10). Without a redirect, the crash goes on to the previous handler.
 */
package unnamed;

// Crash handler for the supervisor: reports the crash, redirects the user when possible,
// and then hands the crash on to the previous handler.
public final class SupervisorCrashHandler implements Thread.UncaughtExceptionHandler {
  public final ActivityInjector owner;
  public final Thread.UncaughtExceptionHandler previousHandler;

  @Override
  public final void uncaughtException(Thread thread, Throwable throwable) {
    ActivityInjector activityInjector = owner;
    Thread.UncaughtExceptionHandler uncaughtExceptionHandler = previousHandler;
    // The exception reported if handling the crash fails itself.
    Throwable cause = throwable;
    try {
      try {
        ((LaunchResultPublisher) activityInjector.launchResultPublisher.get()).fail(throwable);
      } catch (Throwable publishError) {
        ActivityInjector.logger.error(publishError, "Could not log launch result as exception", new Object[0]);
      }
      RedirectResult redirectResult;
      try {
        CrashRedirectState crashRedirectState = (CrashRedirectState) activityInjector.crashRedirectState.get();
        // Redirect happens only when the debug preference allows it.
        if (!crashRedirectState.debugPreferences.isRedirectOnCrashEnabled()) {
          redirectResult = RedirectResult.of(false, throwable);
        } else {
          // getAndSet(null) takes the redirector at most once, so a second crash on another thread
          // finds null and does not redirect again.
          CrashRedirector crashRedirector = (CrashRedirector) crashRedirectState.redirector.getAndSet(null);
          if (crashRedirector != null) {
            crashRedirector.redirect();
            redirectResult = RedirectResult.of(true, throwable);
          } else {
            redirectResult = RedirectResult.of(false, throwable);
          }
        }
      } catch (Throwable redirectError) {
        ActivityInjector.logger.error(redirectError, "Cannot redirect the user.", new Object[0]);
        // The redirect failure is merged into the cause used by the later logs, while reportCrash
        // below still gets the original throwable.
        redirectResult = RedirectResult.of(false, ActivityInjector.combineExceptions(throwable, redirectError));
      }
      // redirected is true only when redirect() returned normally.
      boolean redirected = (Boolean) redirectResult.redirected;
      Throwable redirectCause = (Throwable) redirectResult.cause;
      redirectCause.getClass();
      cause = redirectCause;
      activityInjector.reportCrash(throwable, redirected);
      try {
        NotificationHelper.from(activityInjector.context).notificationManager.cancelAll();
      } catch (Throwable cancelError) {
        ActivityInjector.logger.error(cancelError, "Caught an exception cancelling notifications.", new Object[0]);
      }
      if (redirected) {
        ActivityInjector.logger.error(cause, "Supervisor has crashed, redirecting the user to the fallback intent.", new Object[0]);
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
        System.exit(10);
      } else {
        ActivityInjector.logger.warn("Supervisor crashed, forwarding it to the OS.");
      }
    } catch (Throwable handlerError) {
      ActivityInjector.logger.error(handlerError, "Caught an exception inside the UncaughtExceptionHandler.", new Object[0]);
      // Anything failing outside the inner catches, such as reportCrash itself, is reported here
      // as a combined exception marked not redirected.
      activityInjector.reportCrash(ActivityInjector.combineExceptions(cause, handlerError), false);
    } finally {
      if (uncaughtExceptionHandler != null) {
        uncaughtExceptionHandler.uncaughtException(thread, throwable);
      }
    }
  }

  public SupervisorCrashHandler(ActivityInjector owner, Thread.UncaughtExceptionHandler previousHandler) {
    this.owner = owner;
    this.previousHandler = previousHandler;
  }
}
