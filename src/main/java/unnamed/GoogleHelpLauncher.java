/*
 * Opens Google Help for an activity and builds explicit intents for the instant apps supervisor's
 * settings screens. launchHelp captures a screenshot of the activity's root view and packs it with
 * feedback options into an ErrorReport inside a GoogleHelp object, which goes into a help intent.
 * When the Play Services check returns 0, the intent is queued through the help client. Otherwise
 * the help URI is opened in any activity that can view it, or an error dialog is shown. The two
 * intent builders only set action, target component and extras.
 */
package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.app.ApplicationErrorReport;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.android.gms.feedback.ErrorReport;
import com.google.android.gms.feedback.FeedbackOptions;
import com.google.android.gms.feedback.ThemeSettings;
import com.google.android.gms.googlehelp.GoogleHelp;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

/** Holds helper functions for launching and controlling Google Help. */
public final class GoogleHelpLauncher implements Navigator {

  @Inject
  public GoogleHelpLauncher() {}

  @Override
  public final void launchHelp(Activity activity, String helpContext, String accountName) {
    Resources resources = activity.getResources();
    Uri uri = Uri.parse("https://support.google.com/googleplay/?p=instant_apps");
    FeedbackExtras feedbackExtras = new FeedbackExtras();
    // Capturing the screenshot is best effort: any exception is logged and help still opens
    // without it.
    Bitmap screenshot = null;
    try {
      View keepScreenshotView = activity.getWindow().getDecorView().getRootView();
      Bitmap captured = ClientCore.captureScreenshot(keepScreenshotView);
      if (captured != null) {
        screenshot = captured;
      }
    } catch (Exception e) {
      Log.w(
          "gF_FeedbackClient",
          "Get screenshot failed!",
          e);
    }
    // Without a capture, feedbackExtras.screenshot is left as it was.
    if (screenshot != null) {
      feedbackExtras.screenshot = screenshot;
    }

    GoogleHelp googleHelp =
        new GoogleHelp(
            15,
            helpContext,
            null,
            null,
            null,
            null,
            null,
            true,
            true,
            new ArrayList<>(),
            null,
            null,
            null,
            0,
            0,
            null,
            null,
            new ArrayList<>(),
            3,
            null,
            new ArrayList<>(),
            false,
            new ErrorReport(),
            null,
            0,
            null,
            -1,
            false,
            false,
            200,
            null,
            false);
    // The URI stored in q is read back from the intent later as the target of the VIEW fallback.
    googleHelp.q = uri;
    FeedbackOptions feedbackOptions =
        new FeedbackOptions(
            null,
            null,
            null,
            new ApplicationErrorReport(),
            null,
            null,
            null,
            null,
            true,
            null,
            null,
            false,
            null,
            null,
            false,
            0L);
    // Screenshot, extra data, tags and bundle come from feedbackExtras; every other field is set
    // to null, false or 0.
    feedbackOptions.m = feedbackExtras.screenshot;
    feedbackOptions.f = null;
    feedbackOptions.a = null;
    feedbackOptions.c = null;
    feedbackOptions.b = feedbackExtras.extraData;
    feedbackOptions.e = null;
    feedbackOptions.h = feedbackExtras.extraTags;
    feedbackOptions.i = false;
    feedbackOptions.j = null;
    feedbackOptions.k = null;
    feedbackOptions.l = false;
    feedbackOptions.n = feedbackExtras.extraBundle;
    feedbackOptions.o = false;
    feedbackOptions.p = 0L;
    File cacheDir = activity.getCacheDir();
    ErrorReport errorReport = new ErrorReport(feedbackOptions, cacheDir);
    googleHelp.v = errorReport;

    googleHelp.v.X = "GoogleHelp";

    ThemeSettings themeSettings = new ThemeSettings();
    themeSettings.a = 1;
    themeSettings.b = resources.getColor(2131100068);
    googleHelp.s = themeSettings;

    // With a null account name, no account is set on the help object.
    if (accountName != null) {
      googleHelp.c = new Account(accountName, "com.google");
    }
    HelpClientContext helpClientContext = new HelpClientContext(activity);

    Intent intent = new Intent("com.google.android.gms.googlehelp.HELP").setPackage("com.google.android.gms").putExtra(
        "EXTRA_GOOGLE_HELP", googleHelp);

    // The action and extra are set on the line above, so this throws IllegalArgumentException only
    // if that construction changes.
    if (!intent.getAction().equals("com.google.android.gms.googlehelp.HELP")
        || !intent.hasExtra("EXTRA_GOOGLE_HELP")) {
      throw new IllegalArgumentException(
          "The intent you are trying to launch is not GoogleHelp intent! This class only"
              + " supports GoogleHelp intents.");
    }

    int status =
        PlayServicesUtil.checkGooglePlayServices(
            helpClientContext.activity, 11925000);

    // On status 0 the request goes through Play Services. The client's activity is checked
    // non-null, and the activity is held only weakly by the queued operation, so the operation
    // does not keep it from being collected.
    if (status == 0) {
      Object client = helpClientContext.clientProvider.get();
      GoogleHelpClient helpClient = (GoogleHelpClient) client;
      Checks.checkNotNull(helpClient.activity);
      ApiQueue apiQueue = ((ClientCore) client).apiQueue;
      Activity clientActivity = helpClient.activity;
      WeakReference reference = new WeakReference<>(clientActivity);
      StartHelpOperation operation = new StartHelpOperation(apiQueue, intent, reference);
      apiQueue.enqueue(operation);
      // The task from toTask is dropped, so launchHelp neither waits for nor reports the outcome.
      OperationTasks.toTask(operation);
      return;
    }
    // Reached for any nonzero status. The help URI is read back from the intent's extra to build a
    // plain VIEW intent.
    GoogleHelp help = intent.getParcelableExtra("EXTRA_GOOGLE_HELP");

    Intent data = new Intent("android.intent.action.VIEW").setData(help.q);

    // For any status other than 7, the VIEW intent is launched through the main looper when some
    // activity resolves it. Status 7, or no resolving activity, goes on to the error dialog.
    if (status != 7) {
      PackageManager pm = helpClientContext.activity.getPackageManager();
      if (pm.queryIntentActivities(data, 0).size() > 0) {
        new MainThreadHandler(Looper.getMainLooper())
            .post(new LaunchIntentRunnable(helpClientContext, data));
        return;
      }
    } else {
      status = 7;
    }

    int memeCode = status;
    Activity activity1 = helpClientContext.activity;

    int errorDialogHelperError = status;

    // If Play Services reports the status as user-recoverable, the dialog gets code 18; otherwise
    // it gets the raw status, e.g. 7.
    if (true == PlayServicesUtil.isUserRecoverableError(activity1, memeCode)) {
      errorDialogHelperError = 18;
    }

    ErrorDialogHelper.INSTANCE.showErrorDialog(
        activity1, errorDialogHelperError, 0, null);
  }

  @Override
  public final Intent createAppInfoIntent(String packageId, boolean fromSettings) {
    // Targets the supervisor's SettingsActivity explicitly and passes the package name and the
    // caller's fromSettings flag as extras.
    return new Intent("com.google.android.instantapps.supervisor.action.APP_INFO")
        .setClassName(
            "com.google.android.instantapps.supervisor",
            "com.google.android.instantapps.supervisor.SettingsActivity")
        .putExtra("packageName", packageId)
        .putExtra("fromSettings", fromSettings);
  }

  @Override
  public final Intent createAppPermissionsIntent(String packageId) {
    // Same component as the app info intent, but with the permissions action and fromSettings
    // always true.
    return new Intent("com.google.android.instantapps.supervisor.action.APP_PERMISSIONS")
        .setClassName(
            "com.google.android.instantapps.supervisor",
            "com.google.android.instantapps.supervisor.SettingsActivity")
        .putExtra("packageName", packageId)
        .putExtra("fromSettings", true);
  }
}
