/*
 * Turns the result of a prelaunch info query into the next launch action. It first checks that an
 * activity is still shown, that the status passes and that a fallback intent with a data URI
 * exists. It then fills caller and timeline data, builds one EventRecord and dispatches on
 * info.version. Version 2 launches the atom directly after version and compatibility checks,
 * version 1 may go through an account install when the referrer is eligible, version 0 adds a
 * network check, and the remaining cases pass a final policy gate before startLaunchRequest.
 * Rejected paths log a step or event code on the controller.
 */
package unnamed;

import android.accounts.Account;
import android.app.ApplicationErrorReport;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo;
import com.google.android.gms.instantapps.internal.Route;
import com.google.android.gms.instantapps.shared.AppMetadata;
import com.google.android.instantapps.supervisor.ExperimentUpdateService;
import com.google.android.instantapps.supervisor.ProcessRecordManagerImpl;
import com.google.android.instantapps.supervisor.pm.atom.PackageInfoWrapper;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.wh.proto.WhLauncherTypes$LauncherTypes$LauncherType;
import com.google.wireless.android.wh.common.Application;
import com.google.wireless.android.wh.common.ApplicationManifest;
import com.google.wireless.android.wh.common.Metadata;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import com.google.protobuf.ExtensionRegistryLite;

final class PreLaunchInfoCallback2 implements PreLaunchCallback {
  final LaunchController controller;
  /**
   * Mode 2 selects step code 643 instead of 606, and allows a delegate launch when a version 2
   * result has no AppInfo.
   */
  final int mode;
  /**
   * Second choice for the launch account id, used only when info.packageName is empty.
   */
  final Account account;

  @Override
  public final void onFailure(Exception e) {
    // Failures that carry their own event log it with the mode and status; anything else is logged
    // as event 672 with crash info.
    if (e instanceof PreLaunchFailureException) {
      PreLaunchFailureException exception = (PreLaunchFailureException) e;
      LaunchController.LOGGER.info("getInstantAppPreLaunchInfo mode: %d failed: %s",
          this.mode,
          exception.status);
      this.controller.logEvent(exception.event);
      return;
    }
    LaunchController launchController = this.controller;
    LogEventBuilder builder = LogEvent.builderFor(672);
    builder.crashInfo = new ApplicationErrorReport.CrashInfo(e);
    launchController.logEvent(builder.build());
  }

  @Override
  public final void onSuccess(PreLaunchResult preLaunchResult) {
    LaunchController launchController = this.controller;
    int mode = this.mode;
    Account account = this.account;
    int stepCode = mode != 2 ? 606 : 643;
    launchController.loggingContext.logStep(stepCode);
    // With no current activity nothing can be shown, so the result is dropped after logging step
    // 668.
    if (launchController.getCurrentActivity() == null) {
      launchController.loggingContext.logStep(668);
      return;
    }
    Status status = preLaunchResult.getStatus();
    if (!status.c()) {
      LaunchController.LOGGER.info("getPreLaunchInfo mode: %d failed unexpectedly : %s",
          mode,
          status);
      launchController.logEvent(LogEvent.builderFor(672).build());
      return;
    }
    InstantAppPreLaunchInfo info = preLaunchResult.getPreLaunchInfo();
    Intent launchIntent = info.fallbackIntent;
    // The fallback intent's data URI is later passed to setLaunchUri and used to build the event
    // metadata, so without it the flow stops with step 607 and event 2529.
    if (launchIntent == null || launchIntent.getData() == null) {
      launchController.loggingContext.logStep(607);
      launchController.logEvent(LogEvent.builderFor(2529).build());
      return;
    }
    String launchReferrer = info.referrer;
    int installFlags = info.flags;
    int derivedId = info.sdkVersion;
    String callerPackage = info.token;
    boolean isCallerInstant = info.isInstant;
    Route route = info.route;
    String accountId;
    // The account id is taken in order from info.packageName, then this callback's account name,
    // then the controller's active account, and is otherwise null.
    if (!TextUtils.isEmpty(info.packageName)) {
      accountId = info.packageName;
    } else if (account != null && !TextUtils.isEmpty(account.name)) {
      accountId = account.name;
    } else {
      Account activeAccount = launchController.getActiveAccount();
      accountId = activeAccount != null ? activeAccount.name : null;
    }
    // The API caller extra is filled in only when the intent lacks it. The timeline still records
    // the caller looked up from the controller's own intent, even when that value is empty.
    if (TextUtils.isEmpty(launchIntent.getStringExtra("com.google.android.gms.instantapps.API_CALLER_PKG"))) {
      String apiCallerPackage = launchController.getApiCallerPackage(launchController.intent, false);
      if (!TextUtils.isEmpty(apiCallerPackage)) {
        launchIntent.putExtra("com.google.android.gms.instantapps.API_CALLER_PKG", apiCallerPackage);
      }
      launchController.timeline.setCallingPackageName(apiCallerPackage);
    }
    if (launchReferrer != null) {
      launchController.timeline.setInstantAppPackageName(launchReferrer);
    }
    launchController.postRunnable(new ReportInstallRunnable(launchController));
    int flavorId = launchController.intent.getIntExtra("com.android.vending.instantapps.FLAVOR_ID", 0);
    // The three checks below only log diagnostic steps when controller state disagrees with the
    // prelaunch info; they do not change the flow.
    if (launchController.launchUrl != null && !launchController.launchUrl.equals(launchReferrer)) {
      launchController.loggingContext.logStep(1380);
    }
    String trustedCaller = launchController.getApiCallerPackage(launchIntent, isCallerInstant);
    if (launchController.splitName != null && !launchController.splitName.equals(trustedCaller)) {
      launchController.loggingContext.logStep(1346);
    }
    if (launchController.isFinishing != launchController.isSyntheticUrl) {
      launchController.loggingContext.logStep(1379);
    }
    // One EventRecord is built here and set on the logging context, and the same record is handed
    // to the launch runnables in the version 2 path.
    EventRecord eventRecord = launchController.buildEventMetadata(launchIntent, launchReferrer, installFlags, flavorId, trustedCaller, route);
    launchController.loggingContext.setEventMetadata(eventRecord);
    launchController.loggingContext.logStep(2503);
    int version = info.version;
    // Version 2 means the supervisor launches the app itself, either from the returned AppInfo or,
    // without one, through a delegate.
    if (version == 2) {
      launchController.loggingContext.logStep(608);
      AppInfo appInfo = info.appInfo;
      if (appInfo != null) {
        String routeTarget = route.f;
        AppMetadata appMetadata = preLaunchResult.appMetadata;
        String packageName = appInfo.packageName;
        PackageInfoWrapper installedPackage = launchController.packageDataManager.getPackageInfoForPackageName(packageName);
        // If an installed copy's versionCode or derived id differs from the prelaunch info, its
        // running process record is closed before relaunching; for example an installed
        // versionCode 5 against installFlags 6 closes the record.
        if (installedPackage != null
            && (installedPackage.getPackageInfo().versionCode != installFlags || installedPackage.getDerivedId() != derivedId)) {
          ProcessRecord record = ((ProcessRecordManagerImpl) launchController.sessionService.get()).getRecordByName(packageName);
          if (record != null) {
            record.close();
          }
        }
        launchController.installer.setLastAccount(accountId);
        if ((Boolean) launchController.cacheFlag.get()) {
          ExperimentUpdateService.startSync(launchController.context);
        }
        // Packages listed in debugFlag skip the launch entirely and fall through to step 622 and
        // event 2527.
        if (!new HashSet<>((Collection) launchController.debugFlag.get()).contains(packageName)) {
          // Verifies that the supervisor supports the compat API version the app requires.
          compatCheck: {
            int requiredApiVersion;
            PackageInfo packageInfo = appInfo.packageInfo;
            // Without a PackageInfo, the required version is read from the manifest proto carried
            // in appInfo.signature.
            if (packageInfo == null) {
              try {
                byte[] manifestBytes = appInfo.signature;
                ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                Application application = ((ApplicationManifest) ProtoMessage.parseMessage(
                    ApplicationManifest.DEFAULT_INSTANCE, manifestBytes, registry)).application;
                requiredApiVersion = 0;
                // Only the first metadata entry with the compat name is used; Integer.decode also
                // accepts hex, so "0x3" yields 3, and an empty value leaves the requirement at 0.
                Iterator iterator = (application == null ? Application.DEFAULT_INSTANCE : application).metadata.iterator();
                while (iterator.hasNext()) {
                  Metadata metadata = (Metadata) iterator.next();
                  if (!"aia-compat-api-min-version".equals(metadata.name)) {
                    continue;
                  }
                  if (!TextUtils.isEmpty(metadata.value)) {
                    requiredApiVersion = Integer.decode(metadata.value);
                  }
                  break;
                }
              } catch (NullPointerException e) {
                LaunchController.LOGGER.error(e, "Missing manifest info");
                break compatCheck;
              } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                LaunchController.LOGGER.error(e, "Received invalid manifest proto");
                break compatCheck;
              } catch (NumberFormatException e) {
                LaunchController.LOGGER.error(e, "Invalid AIA API version in manifest: ");
                break compatCheck;
              }
            } else if (packageInfo.applicationInfo != null && appInfo.packageInfo.applicationInfo.metaData != null) {
              requiredApiVersion = appInfo.packageInfo.applicationInfo.metaData.getInt("aia-compat-api-min-version", 0);
            } else {
              requiredApiVersion = 0;
            }
            try {
              // Flag 128 is GET_META_DATA, so the supervisor's own manifest metadata is read and
              // its compat value, default 0, is taken as the supported version.
              int supportedApiVersion = launchController.context.getPackageManager()
                  .getApplicationInfo(launchController.context.getPackageName(), 128).metaData
                  .getInt("aia-compat-api-min-version", 0);
              // For example, a required version of 3 against a supported 2 logs a warning and ends
              // the block in failure, while 3 against 3 launches.
              if (supportedApiVersion >= requiredApiVersion) {
                break compatCheck;
              }
              LaunchController.LOGGER.warning("App requires Supervisor API %d but Supervisor only supports %d",
                  requiredApiVersion,
                  supportedApiVersion);
            } catch (PackageManager.NameNotFoundException e) {
              // If the supervisor's own package info cannot be read, the launch is blocked just as
              // for a version mismatch.
              LaunchController.LOGGER.error(e, "Can't read supervisor's metadata");
            }
            launchController.loggingContext.logStep(627);
            launchController.logEvent(LogEvent.builderFor(2531).build());
            return;
          }
          WhLauncherTypes$LauncherTypes$LauncherType launcherType = LaunchController.getLauncherType(launchIntent);
          // The launch URI and launcher type are stored before LaunchAtomRunnable runs on the
          // executor, and NotifyLaunchRunnable is posted alongside it.
          launchController.packageDataManager.setLaunchUri(packageName, launchIntent.getData());
          launchController.packageDataManager.setLauncherType(packageName, launcherType);
          launchController.executor.execute(new LaunchAtomRunnable(launchController, appInfo, routeTarget, installFlags, derivedId, launchIntent, launcherType, eventRecord, appMetadata));
          launchController.postRunnable(new NotifyLaunchRunnable(launchController, appInfo, installFlags, derivedId, launchIntent, accountId, callerPackage, eventRecord));
          // Without AppMetadata from the result, the icon is requested through the Play Store
          // callback; otherwise it is loaded from the metadata on the executor.
          if (appMetadata == null) {
            launchController.playStore.getApplicationIcon(packageName, new AppInfoResultCallback(launchController, appInfo, packageName));
            return;
          }
          launchController.executor.execute(new LoadIconRunnable(launchController, appMetadata, packageName));
          return;
        }
        launchController.loggingContext.logStep(622);
        launchController.logEvent(LogEvent.builderFor(2527).build());
        return;
      }
      // A version 2 result without AppInfo launches through a delegate only in mode 2, and
      // otherwise ends with event 2529.
      if (mode == 2) {
        launchController.sendLaunchRecord(launchReferrer, installFlags, derivedId, callerPackage);
        launchController.loggingContext.logStep(605);
        launchController.launchWithDelegate(launchController.getActiveAccount(), false, false, false, 1, launchController.loggingContext, launchReferrer, installFlags, derivedId);
        return;
      }
      launchController.logEvent(LogEvent.builderFor(2529).build());
      return;
    }
    // Version 1 starts an account install only when the referrer checker accepts the referrer, the
    // caller package and the branding; when it does not, the flow continues to the policy gate
    // below.
    if (version == 1 && launchController.referrerChecker.isEligible(launchController.loggingContext, launchReferrer, launchController.getApiCallerPackage(launchIntent, isCallerInstant), LaunchController.getTrustedReferrerPackage(launchIntent), LaunchController.getReferrer(launchIntent), LaunchController.isInstantBranded(launchIntent), launchController.isReferrerTrusted)) {
      launchController.startActivity(new AccountInstallCallback(launchController, launchReferrer, launchReferrer, installFlags, derivedId, callerPackage));
      return;
    }
    if (info.version == 0) {
      OptInPolicyStorage storage = launchController.storage;
      Context context = launchController.context;
      // The network check applies only to version 0 and only when its flag is on; a missing
      // ConnectivityManager just logs and skips the check.
      if ((Boolean) OptInPolicyStorage.NETWORK_CHECK_FLAG.get()) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager != null) {
          NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
          // Having no active network is treated like a disallowed one, and logs event 2544.
          if (activeNetworkInfo == null) {
            LaunchController.LOGGER.warning("Connected to disallowed network");
            launchController.logEvent(LogEvent.builderFor(2544).build());
            return;
          }
          String.format("NetworkInfo : %s %s",
              Integer.valueOf(activeNetworkInfo.getType()),
              Integer.valueOf(activeNetworkInfo.getSubtype()));
          int networkAllowed;
          // The disallowed subtype set is loaded and read under the storage lock. Only mobile
          // networks (type 0) whose subtype is in the set are refused.
          synchronized (storage) {
            storage.ensureLoaded();
            networkAllowed = activeNetworkInfo.getType() == 0
                && storage.disallowedSubtypes.contains(Integer.valueOf(activeNetworkInfo.getSubtype())) ? 0 : 1;
          }
          if (networkAllowed == 0) {
            LaunchController.LOGGER.warning("Connected to disallowed network");
            launchController.logEvent(LogEvent.builderFor(2544).build());
            return;
          }
        } else {
          Log.w("InstantApps", "ConnectivityManager N/A");
        }
      }
    }
    // When taskService is inactive, the launch needs version 1 and a non-null launchIntent. When
    // it is active, the launch needs an allowed caller package or a policy decision that allows a
    // prompt. Otherwise step 610 and event 2530 are logged.
    if (!((LoggingIntentFactory) launchController.taskService.get()).isActive() ? info.version != 1 || info.launchIntent == null : !AllowedPackages.isAllowedPackage(launchController.getApiCallerPackage(info.fallbackIntent, info.isInstant)) && !((OptInPolicy) launchController.urlService.get()).getDecision().promptAllowed) {
      launchController.loggingContext.logStep(610);
      launchController.logEvent(LogEvent.builderFor(2530).build());
      return;
    }
    launchController.startLaunchRequest(info.launchIntent, info.referrer, accountId);
  }

  public PreLaunchInfoCallback2(LaunchController launchController, int mode, Account account) {
    this.controller = launchController;
    this.mode = mode;
    this.account = account;
  }
}
