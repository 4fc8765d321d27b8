/*
 * Implements SettingsRouter by building explicit intents for this package's settings activity and
 * by opening the help and feedback screen. The intents differ in action, and the app-level ones
 * also carry the package name and whether the user came from settings, under the keys packageName
 * and fromSettings. Help requests get a fallback support page, a feedback screenshot of the
 * current activity, a theme using the app's help color and, when given, the user's account.
 */
package com.google.android.instantapps.supervisor.util;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.google.android.gms.feedback.FeedbackOptions;
import com.google.android.gms.feedback.ThemeSettings;
import com.google.android.gms.googlehelp.GoogleHelp;
import com.google.android.gms.googlehelp.GoogleHelpLauncher;
import com.google.android.instantapps.common.SettingsRouter;
import com.google.android.instantapps.supervisor.R;

import javax.inject.Inject;

public class SettingsRouterSupervisorImpl implements SettingsRouter {
    /**
     * Stateless, so each call depends only on its arguments.
     */
    @Inject
    SettingsRouterSupervisorImpl() {
    }

    @Override
    public Intent getMainSettingsIntent() {
        return new Intent("com.google.android.instantapps.supervisor.action.MAIN_SETTINGS")
                .setClassName("com.google.android.instantapps.supervisor",
                        "com.google.android.instantapps.supervisor.SettingsActivity");
    }

    @Override
    public Intent getAppInfoSettingsIntent(String packageName, boolean previousIntentWasSettings) {
        return new Intent("com.google.android.instantapps.supervisor.action.APP_INFO")
                .setClassName("com.google.android.instantapps.supervisor",
                        "com.google.android.instantapps.supervisor.SettingsActivity")
                .putExtra("packageName", packageName)
                .putExtra("fromSettings", previousIntentWasSettings);
    }

    @Override
    public Intent getAppPermissionsSettingsIntent(String packageName, boolean previousIntentWasSettings) {
        return new Intent("com.google.android.instantapps.supervisor.action.APP_PERMISSIONS")
                .setClassName("com.google.android.instantapps.supervisor",
                        "com.google.android.instantapps.supervisor.SettingsActivity")
                .putExtra("packageName", packageName)
                .putExtra("fromSettings", previousIntentWasSettings);
    }

    @Override
    public void launchHelpAndFeedback(Activity activity, String helpContext, String accountName) {
        Resources resources = activity.getResources();
        Uri fallbackPage = Uri.parse("https://support.google.com/googleplay/?p=instant_apps");
        // The screenshot is captured here, before the help screen is launched over the activity,
        // and feedback data uses the activity's cache directory.
        GoogleHelp help = new GoogleHelp(helpContext).setFallbackSupportUri(fallbackPage).setFeedbackOptions(
                new FeedbackOptions.Builder().setScreenshot(GoogleHelp.getScreenshot(activity)).build(),
                activity.getCacheDir()).setThemeSettings(
                        new ThemeSettings().setTheme(1)
                                .setPrimaryColor(resources.getColor(R.color.settings_help_primary_color)));
        // With no account name the request carries no account.
        if (accountName != null) {
            help.setGoogleAccount(new Account(accountName, "com.google"));
        }
        new GoogleHelpLauncher(activity).launch(help.buildHelpIntent());
    }
}
