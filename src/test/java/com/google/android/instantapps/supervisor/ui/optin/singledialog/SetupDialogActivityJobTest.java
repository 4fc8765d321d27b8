package com.google.android.instantapps.supervisor.ui.optin.singledialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.android.instantapps.supervisor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J3: the opt-in dialog shows once Play services lists the accounts; accept opts the first in. */
@RunWith(RobolectricTestRunner.class)
public class SetupDialogActivityJobTest {
  @Test
  public void acceptOptsAccountIn() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(AccountManager.get(app)).addAccount(new Account("a@x", "com.google"));
    shadowOf(AccountManager.get(app)).addAccount(new Account("b@x", "com.google"));
    SetupDialogActivity activity =
        Robolectric.buildActivity(SetupDialogActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    ShadowDialog.getLatestDialog().findViewById(R.id.opt_in_dialog_accept).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    ShadowActivity shadow = shadowOf(activity);
    assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    assertEquals("a@x", shadow.getResultIntent().getStringExtra("authAccount"));
    assertEquals("a@x", app.getSharedPreferences("instant_apps_api", 0).getString("optin_account", null));
  }
}
