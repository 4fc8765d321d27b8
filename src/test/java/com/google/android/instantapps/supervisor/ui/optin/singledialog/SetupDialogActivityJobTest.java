/*
 * Walks the opt-in flow from the settings screen to the dialog's accept button with the opt-in UX
 * flag at 3. It then checks the result the dialog activity returns and the account it stores. The
 * settings activity starts SetupDialogActivity for a result. The test builds the dialog activity
 * from that same intent, and the dialog appears only after the two Google accounts are listed.
 */
package com.google.android.instantapps.supervisor.ui.optin.singledialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.instantapps.supervisor.R;
import com.google.android.instantapps.supervisor.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * At the opt-in UX flag's dialog state, turning opt-in on in the settings opens the opt-in
 * dialog, which shows once Play services lists the accounts; accept opts the first in.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupDialogActivityJobTest {
  @Test
  public void settingsOpenTheDialogAndAcceptOptsAccountIn() {
    Application app = RuntimeEnvironment.getApplication();
    // The flag is read from the phenotypeConfigurations preferences, so it must be written before
    // the settings activity is built.
    app.getSharedPreferences("phenotypeConfigurations", 0).edit()
        .putInt("OptIn__optin_ux_experiment", 3).commit();
    // Accounts are added in order, so a@x is the first one and the one accept picks.
    shadowOf(AccountManager.get(app)).addAccount(new Account("a@x", "com.google"));
    shadowOf(AccountManager.get(app)).addAccount(new Account("b@x", "com.google"));
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
        new Intent("com.google.android.instantapps.supervisor.action.MAIN_SETTINGS")).setup().get();
    // Idling runs whatever the settings screen posted to the main looper before the switch is
    // clicked.
    shadowOf(Looper.getMainLooper()).idle();
    settings.findViewById(R.id.OptIn_switch).performClick();
    Intent optIn = shadowOf(settings).getNextStartedActivityForResult().intent;
    assertEquals(SetupDialogActivity.class.getName(), optIn.getComponent().getClassName());

    // Building from the captured intent gives the dialog activity the extras that settings sent.
    SetupDialogActivity activity =
        Robolectric.buildActivity(SetupDialogActivity.class, optIn).setup().get();
    // The dialog exists only after the posted account lookup runs, so getLatestDialog needs this
    // idle first.
    shadowOf(Looper.getMainLooper()).idle();
    ShadowDialog.getLatestDialog().findViewById(R.id.opt_in_dialog_accept).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    ShadowActivity shadow = shadowOf(activity);
    assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    // The chosen account comes back both in the result intent's authAccount extra and in the
    // instant_apps_api preferences.
    assertEquals("a@x", shadow.getResultIntent().getStringExtra("authAccount"));
    assertEquals("a@x", app.getSharedPreferences("instant_apps_api", 0).getString("optin_account", null));
  }
}
