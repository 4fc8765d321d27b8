/*
 * Checks how FetchAccountStep chooses an account. Two Google accounts are registered and the
 * opted-in name is written to the instant_apps_api preferences. The step is then applied to a
 * fresh HygieneContext, whose account field it fills. GmsApiHelper runs on a direct executor and
 * the main looper is idled, so the returned future must already be done before the account is
 * read.
 */
package com.google.android.instantapps.supervisor.hygiene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Looper;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.TransferSession;

/** Hygiene takes the opted-in account if it is eligible, else the first eligible one. */
@RunWith(RobolectricTestRunner.class)
public class FetchAccountStepTest {
  /**
   * Registers the same two accounts in order and sets the opt-in to the given name. Each test
   * calls this once, and Robolectric resets accounts and preferences between tests.
   */
  private static String accountAfterStep(String optedIn) throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    shadowOf(AccountManager.get(app)).addAccount(new Account("a@x", "com.google"));
    shadowOf(AccountManager.get(app)).addAccount(new Account("b@x", "com.google"));
    // commit writes synchronously, so the opt-in is in place before the step reads it.
    app.getSharedPreferences("instant_apps_api", 0).edit().putString("optin_account", optedIn).commit();
    HygieneContext context = new HygieneContext(new Logger("test"), null);
    GmsApiHelper helper = new GmsApiHelper(app, MoreExecutors.directExecutor(), new TransferSession());
    ListenableFuture<HygieneContext> done = new FetchAccountStep(helper).apply(context);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(done.isDone());
    // If the step found no eligible account, reading name here throws and fails the test.
    return context.account.name;
  }

  @Test
  public void prefersOptedInAccount() throws Exception {
    assertEquals("b@x", accountAfterStep("b@x"));
  }

  @Test
  public void fallsBackToFirstEligibleAccount() throws Exception {
    // An opted-in name that matches no registered account falls back to the first eligible account
    // in the order they were added.
    assertEquals("a@x", accountAfterStep("gone@x"));
  }
}
