/*
 * Task callback for startAtom. On failure it logs the error and reports event 2544 for network
 * errors or 2509 otherwise. On success, unless the supervisor is closed, it takes the atom stored
 * in lastResult, picks a logging context for that atom's process and starts its service.
 * InstantAppLauncher2 is chained after the start with the activity and a LaunchStateHandler.
 * AtomLaunchCallback receives the combined outcome on the launcher's executor.
 */
package unnamed;

import android.app.Activity;
import android.app.ApplicationErrorReport;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;

import java.util.List;

public final class StartAtomCallback implements TaskCallback {
  final LaunchController supervisor;
  final Activity activity;

  public StartAtomCallback(LaunchController supervisor, Activity activity) {
    this.supervisor = supervisor;
    this.activity = activity;
  }

  @Override
  public void onFailure(Throwable throwable) {
    LaunchController.LOGGER.error(throwable, "Exception while running startAtom");
    int eventCode = NetworkErrors.isNetworkError(throwable) ? 2544 : 2509;
    LaunchController supervisor = this.supervisor;
    LogEventBuilder eventBuilder = LogEvent.builderFor(eventCode);
    eventBuilder.crashInfo = new ApplicationErrorReport.CrashInfo(throwable);
    supervisor.logEvent(eventBuilder.build());
  }

  @Override
  public void onSuccess(Object object) {
    List atoms = (List) object;
    LaunchController supervisor = this.supervisor;
    // A closed supervisor ends the success path before any flag is set or service is started.
    if (supervisor.closed.get()) {
      return;
    }
    supervisor.loggingContext.setFlag(615);
    AtomLauncher atomLauncher = (AtomLauncher) supervisor.appInstaller.get();
    // lastResult must already hold the atom set by AtomDownloadCallback.onComplete, because
    // reference.reference is read without a check.
    AtomReference reference = (AtomReference) supervisor.lastResult.get();
    Activity activity = this.activity;
    ResumeTaskQueue launcher = supervisor.taskRunner;
    LaunchStateHandler handler = new LaunchStateHandler(this);
    String packageName = reference.reference.packageName;
    ProcessRecord record = atomLauncher.processRecordManager.getRecordByName(packageName);
    // The app's own logging context is used only when a process record exists for the package and
    // is not closed; otherwise the launcher's base context is used.
    LoggingContext loggingContext = null;
    if (record != null) {
      // The cast assumes the record returned by getRecordByName is a ProcessRecord2.
      ProcessRecord2 processRecord = (ProcessRecord2) record;
      if (!processRecord.closed) {
        loggingContext = atomLauncher.packageDataManager.getAppLoggingContext(processRecord.uid);
      }
    }
    LoggingContext callbackContext = loggingContext == null ? atomLauncher.baseLoggingContext : loggingContext;
    String launchPackageName = reference.reference.packageName;
    // The atom's service start comes first and InstantAppLauncher2 is chained after it. combine
    // yields the future whose outcome AtomLaunchCallback reports with the chosen context and the
    // handler.
    FutureUtils.addCallback(
        new RemoteFutureChain(atomLauncher.config.startService(reference), atomLauncher.executor)
            .andThenRun(new InstantAppLauncher2(atomLauncher, launchPackageName, activity, launcher, handler))
            .combine(),
        new AtomLaunchCallback(callbackContext, handler),
        atomLauncher.executor);
  }
}
