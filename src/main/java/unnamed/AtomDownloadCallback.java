/*
 * Listener for the split download that LaunchAtomRunnable starts. It carries the app, its URI,
 * launcher type, metadata and a ResultCompleter for setup. Resolution hands the split lists to the
 * delegate's prefetchAppInfo through AtomLoadCallback. Progress updates and the final warning are
 * posted to the supervisor as runnables, and errors fail setupState and log a classified event. On
 * completion it stores the chosen atom in supervisor.lastResult, configures package data, gets or
 * starts the atom's service, and links that future to supervisor.pendingStatus once.
 */
package unnamed;

import android.app.ApplicationErrorReport;
import android.net.Uri;
import android.system.ErrnoException;

import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.shared.AppMetadata;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.wh.proto.WhLauncherTypes$LauncherTypes$LauncherType;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

final class AtomDownloadCallback implements SplitDownloadListener {
  final LaunchController supervisor;
  final AppInfo appInfo;
  final Uri uri;
  final WhLauncherTypes$LauncherTypes$LauncherType launcherType;
  final AppMetadata appMetadata;
  final ResultCompleter setupState;
  final String packageName;

  public AtomDownloadCallback(LaunchController supervisor, AppInfo appInfo, Uri uri, WhLauncherTypes$LauncherTypes$LauncherType launcherType, AppMetadata appMetadata, ResultCompleter setupState, String packageName) {
    this.supervisor = supervisor;
    this.appInfo = appInfo;
    this.uri = uri;
    this.launcherType = launcherType;
    this.appMetadata = appMetadata;
    this.setupState = setupState;
    this.packageName = packageName;
  }

  @Override
  public void onResolved(List list, List splits) {
    LaunchRequester delegate = supervisor.getDelegate(supervisor.loggingContext);
    delegate.prefetchAppInfo(appInfo, new AtomLoadCallback(this.supervisor, appInfo, packageName, list, splits, setupState));
  }

  @Override
  public void onError(Exception exception) {
    // setupState fails before the view check, so the setup future fails even when no activity is
    // attached.
    setupState.fail(new IllegalStateException("Atom fetch failed", exception));
    PreLaunchView view = supervisor.getCurrentActivity();
    // The error is logged and reported only while a view is attached.
    if (view != null) {
      Throwable t = exception;
      LaunchController.LOGGER.error(t, "Exception while downloading and registering atom");
      // n is the event code and n2 an errno that stays 0 unless found: network errors give 2544,
      // errno-caused errors give 2545 with the ErrnoException's errno, and all others give 2507.
      int n;
      int n2 = 0;
      if (NetworkErrors.isNetworkError(t)) {
        n = 2544;
      } else if (CauseUtils.hasErrnoCause(t)) {
        Object errno = CauseUtils.findCause(ErrnoException.class, t);
        ErrnoException errno2 = (ErrnoException)errno;
        // If no ErrnoException is found, the errno stays 0 but the code remains 2545.
        if (errno2 != null) {
          n2 = errno2.errno;
        }
        n = 2545;
      } else {
        n = 2507;
      }
      LogEventBuilder eventBuilder = LogEvent.builderFor(n);
      eventBuilder.crashInfo = new ApplicationErrorReport.CrashInfo(exception);
      eventBuilder.setExceptionErrno(n2);
      supervisor.logEvent(eventBuilder.build());
    }
  }

  @Override
  public void onProgress(long total, long bytesDone) {
    // Values are forwarded unchanged; ProgressUpdateRunnable skips the update when total is 0.
    supervisor.postRunnable(new ProgressUpdateRunnable(this, total, bytesDone));
  }

  @Override
  public void onComplete(List list) {
    // Pick the last atom in the list that is not flagged as enabled.
    AtomReference ref = null;
    // Scans from the end and resets ref to null at each enabled entry, so it ends on the last
    // disabled atom. If the list is empty or every entry is enabled, ref is null and
    // requireNonNull throws. Example: for [disabled A, enabled B], B is reset and A is chosen.
    for (int i = list.size() - 1; i >= 0; i--) {
      ref = (AtomReference) list.get(i);
      if (!ref.enabled) {
        break;
      }
      ref = null;
    }
    Objects.requireNonNull(ref);
    // StartAtomCallback later reads lastResult to find the atom it starts.
    this.supervisor.lastResult.set(ref);
    supervisor.packageDataManager.configurePackageData(appInfo, uri, launcherType, supervisor.loggingContext, appMetadata);
    AtomLauncher launcher = (AtomLauncher) supervisor.appInstaller.get();
    ListenableFuture listenableFuture = setupState.future;
    LoggingContext loggingContext = supervisor.loggingContext;
    // The service start gets setupState's future, which onError fails.
    ListenableFuture future = launcher.config.getOrStartService(ref, listenableFuture, loggingContext);
    ResultCompleter pendingFuture = supervisor.pendingStatus;
    AtomicBoolean hasFutureFlag = pendingFuture.completed;
    boolean futureSet = false;
    // compareAndSet lets only the first completion attach its future to pendingStatus. Any later
    // call leaves futureSet false, so checkState throws.
    if (hasFutureFlag.compareAndSet(false, true)) {
      FutureUtils.addCallback(future, new CompleterCallback(pendingFuture), DirectExecutor.INSTANCE);
      futureSet = true;
    }
    Preconditions2.checkState(futureSet, "Failed to set future for process setup.");
    // Posted last, after the pending future is linked.
    supervisor.postRunnable(new FinishSetupRunnable(this, ref));
  }

}
