package com.google.android.instantapps.supervisor.hygiene;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.annotation.VisibleForTesting;

import com.google.android.instantapps.common.logging.odyssey.LogEvent;
import com.google.android.wh.proto.nano.WhProto;
import com.google.android.wh.proto.nano.WhProto.BrowserInfo;
import com.google.android.wh.proto.nano.WhProto.EventMetadata;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Logs information about installed browsers including whether the default handler is the one
 * we expect based on which browsers are installed.
 */
public class LogBrowserInfoStep extends HygieneStep {

  // A nonce to be used as a domain for our test URL.
  @VisibleForTesting
  static final String RANDOM_NAME = UUID.randomUUID().toString();

  private final Context context;

  @Inject
  public LogBrowserInfoStep(Context context) {
    this.context = context;
  }

  @Override
  public void execute(HygieneContext hygieneContext) throws Exception {
    EventMetadata eventMetadata = getBrowserInfoMetadata();
    hygieneContext.baseLoggingContext.logEvent(
        new LogEvent.Builder(1325).eventMetadata(eventMetadata).build());
  }

  private EventMetadata getBrowserInfoMetadata() {
    EventMetadata eventMetadata = new EventMetadata();
    PackageManager pm = context.getPackageManager();
    String testUrl = String.format(Locale.US, "http://%s.com", RANDOM_NAME);
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(testUrl));
    // Get the current default browser package name, use it to set noDefaultBrowser.
    ResolveInfo defaultResolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
    String defaultPkgName = null;
    // If nothing resolves or activityInfo is missing, defaultPkgName stays null, no entry can
    // match it, and both flags below stay true.
    if (defaultResolveInfo != null && defaultResolveInfo.activityInfo != null) {
      defaultPkgName = defaultResolveInfo.activityInfo.packageName;
    }
    // Gather information about installed browsers which could handle our test intent.
    List<ResolveInfo> resolveInfoList =
        pm.queryIntentActivities(intent, PackageManager.MATCH_ALL);
    // Both flags start true and are cleared only when the default package appears in the results.
    // An empty result list leaves both true.
    eventMetadata.noDefaultBrowser = true;
    eventMetadata.defaultNotListed = true;
    List<BrowserInfo> browserInfoList = new ArrayList<>();
    for (ResolveInfo resolveInfo : resolveInfoList) {
      if (resolveInfo.activityInfo == null) {
        // Some cases we get results without an actual matching activity.
        continue;
      }

      String pkgName = resolveInfo.activityInfo.packageName;
      // This check runs before the installer filter, so a default not installed from Play clears
      // noDefaultBrowser but leaves defaultNotListed true.
      if (pkgName.equals(defaultPkgName)) {
        eventMetadata.noDefaultBrowser = false;
      }
      // Only browsers installed from Play are listed.
      if (!"com.android.vending".equals(pm.getInstallerPackageName(pkgName))) {
        continue;
      }

      PackageInfo packageInfo;
      try {
        packageInfo = pm.getPackageInfo(pkgName, 0);
      } catch (PackageManager.NameNotFoundException e) {
        // If we don't find the package, just skip the record.
        continue;
      }
      BrowserInfo browserInfo = new BrowserInfo();
      browserInfo.packageName = packageInfo.packageName;
      browserInfo.versionCode = packageInfo.versionCode;
      if (browserInfo.packageName.equals(defaultPkgName)) {
        // The default browser is Play-installed, so it is listed; sort it to be first in the list.
        eventMetadata.defaultNotListed = false;
        // Entries other than the default keep the query order behind it.
        browserInfoList.add(0, browserInfo);
      } else {
        browserInfoList.add(browserInfo);
      }
    }
    // An empty list gives a zero-length array, not null.
    eventMetadata.browserInfo = browserInfoList.toArray(new BrowserInfo[0]);
    return eventMetadata;
  }
}
