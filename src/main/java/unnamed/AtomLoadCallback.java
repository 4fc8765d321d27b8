/*
 * Finishes a prelaunch step once atom loading completes. On success it registers the loaded atoms
 * with the controller's PackageDataManager, marks the controller finished, completes the shared
 * ResultCompleter and posts a ReadyNotifier so the current view learns the atom is ready. On
 * failure it fails the completer and logs an event.
 */
package unnamed;

import android.app.ApplicationErrorReport;

import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.instantapps.supervisor.pm.LoadingException;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;

import java.util.List;

final class AtomLoadCallback implements TaskCallback {
  private final List atomNames;
  private final String callerPackage;
  private final AppInfo appInfo;
  private final List atomValues;
  private final ResultCompleter completionSource;
  final LaunchController controller;

  @Override
  public final void onFailure(Throwable e) {
    // The completer is failed before any logging, so anyone waiting on it is released whichever
    // branch below runs.
    this.completionSource.fail(new IllegalStateException("Prelaunch aborted", e));
    // A PreLaunchFailureException already carries a prepared event, which is logged as is; any
    // other throwable becomes event 672 with its crash info.
    if (e instanceof PreLaunchFailureException) {
      PreLaunchFailureException exception = (PreLaunchFailureException) e;
      this.controller.logEvent(exception.event);
      return;
    }
    LaunchController launchController = this.controller;
    LogEventBuilder builder = LogEvent.builderFor(672);
    builder.crashInfo = new ApplicationErrorReport.CrashInfo(e);
    launchController.logEvent(builder.build());
  }

  @Override
  public final void onSuccess(Object result) {
    try {
      PackageDataManager packageDataManager = this.controller.packageDataManager;
      String packageName = this.appInfo.packageName;
      AtomLoadSetting loadSetting = AtomLoadDefaults.INSTANCE;
      packageDataManager.onAtomLoaded(packageName, this.atomNames, this.atomValues, this.callerPackage, AtomLoadOptions.current());
    }
    catch (LoadingException e) {
      // A LoadingException fails the completer and logs event 2507, and returns without marking
      // the controller finished or notifying the view.
      this.completionSource.fail(new IllegalStateException("Atom loading failed", e));
      LaunchController.LOGGER.error(e, "Falling back to browser");
      LaunchController launchController = this.controller;
      LogEventBuilder builder = LogEvent.builderFor(2507);
      builder.crashInfo = new ApplicationErrorReport.CrashInfo(e);
      launchController.logEvent(builder.build());
      return;
    }
    // getClass() throws NullPointerException if the lookup yields null, which ends the method
    // before the finished flag is set or the completer is completed.
    this.controller.packageDataManager.getPackageInfoForPackageName(this.appInfo.packageName).getClass();
    this.controller.finished.set(true);
    this.completionSource.complete(null);
    this.controller.postRunnable(new ReadyNotifier(this));
  }

  public AtomLoadCallback(LaunchController launchController, AppInfo appInfo, String callerPackage, List atomNames, List atomValues, ResultCompleter completionSource) {
    this.controller = launchController;
    this.appInfo = appInfo;
    this.callerPackage = callerPackage;
    this.atomNames = atomNames;
    this.atomValues = atomValues;
    this.completionSource = completionSource;
  }
}
