/*
 * Runnable that starts the split download for an app and wires the result to an
 * AtomDownloadCallback. It takes the URI from the intent's data and serializes the launch request
 * as tool metadata. It also creates a fresh ResultCompleter, which the callback fails on error and
 * hands to the service start on completion. The app info is first rewritten by the lazily obtained
 * ApkRewriteHelper.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.shared.AppMetadata;
import com.google.android.wh.proto.WhLauncherTypes$LauncherTypes$LauncherType;

public final class LaunchAtomRunnable implements Runnable {
  public final LaunchController supervisor;

  public final AppInfo appInfo;

  public final String packageName;

  public final int width;

  public final int height;

  public final Intent intent;

  public final WhLauncherTypes$LauncherTypes$LauncherType launcherType;

  public final EventRecord launchRequest;

  public final AppMetadata appMetadata;

  public LaunchAtomRunnable(LaunchController supervisor, AppInfo appInfo, String packageName, int width, int height, Intent intent, WhLauncherTypes$LauncherTypes$LauncherType launcherType, EventRecord launchRequest, AppMetadata appMetadata) {
    this.supervisor = supervisor;
    this.appInfo = appInfo;
    this.packageName = packageName;
    this.width = width;
    this.height = height;
    this.intent = intent;
    this.launcherType = launcherType;
    this.launchRequest = launchRequest;
    this.appMetadata = appMetadata;
  }


  @Override
  public void run() {
    LaunchController supervisor = this.supervisor;
    AppInfo appInfo = this.appInfo;
    // The compression mode is chosen from appInfo.packageName, while the download and callback
    // receive this separate packageName field.
    String packageName = this.packageName;
    // Intent.getData returns null when the intent has no data URI, and that null is passed on as
    // it is.
    Uri uri = this.intent.getData();
    byte[] toolMetadata = this.launchRequest.toByteArray();
    // Each run makes its own setup state, shared only with the AtomDownloadCallback created in the
    // call below.
    ResultCompleter setupState = ResultCompleter.create();
    ((AppSplitDownloader) supervisor.messagingService.get()).downloadSplit(((ApkRewriteHelper) supervisor.lazyExtra.get()).rewriteApp(appInfo, supervisor.loggingContext), ((ApkRewriteHelper) supervisor.lazyExtra.get()).compressionModeFor(appInfo.packageName), appInfo, packageName, this.width, this.height, toolMetadata, supervisor.loggingContext, new AtomDownloadCallback(supervisor, appInfo, uri, this.launcherType, this.appMetadata, setupState, packageName));
  }
}
