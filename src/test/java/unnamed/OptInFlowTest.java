/*
 * Covers the opt-in pieces. LoggingIntentFactory picks a state and an opt-in screen from a flag
 * value. SharedPrefsOptInPolicy counts declines in the "optin" preference file toward a final
 * attempt. OptInDirector picks the account and ends the flow on a decline. The policy and director
 * tests build the policy on the same preference file, through which the director reads its
 * decisions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.instantapps.supervisor.ui.optin.gcoreclone.OptInChimeraActivity;
import com.google.android.instantapps.supervisor.ui.optin.singledialog.SetupDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The opt-in UX flag chooses the opt-in screen; declines count down to a last chance. */
@RunWith(RobolectricTestRunner.class)
public class OptInFlowTest {
  private final Context context = RuntimeEnvironment.getApplication();

  /**
   * The flag supplier is fixed per factory; the two activity classes are the screens the factory
   * can name in the intents it creates.
   */
  private LoggingIntentFactory factory(int flagValue) {
    return new LoggingIntentFactory(() -> flagValue, OptInChimeraActivity.class, SetupDialogActivity.class);
  }

  @Test
  public void flagChoosesOptInScreen() {
    // Flag n is state n+1: 2 opens the sheet (state 3), 3 the dialog (state 4), 4 the sheet with
    // action texts (state 5); anything else is the regular opt-in (state 2).
    assertEquals(3, factory(2).getState());
    assertEquals(4, factory(3).getState());
    // Flag 4 is checked only through isActive, not through its state number.
    assertTrue(factory(4).isActive());
    assertEquals(2, factory(0).getState());
    assertEquals(2, factory(9).getState());
    // The test expects an intent created with true as the last argument to be reported by
    // isForceLastChance.
    Intent intent = factory(0).createIntent(context, "a@example.com", null, true);
    assertEquals(OptInChimeraActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("a@example.com", intent.getStringExtra("defaultAccount"));
    assertTrue(LoggingIntentFactory.isForceLastChance(intent));
  }

  @Test
  public void declinesLeadToLastChanceThenStop() {
    SharedPreferences prefs = context.getSharedPreferences("optin", Activity.MODE_PRIVATE);
    // With the supplier giving 3, the first decision allows a prompt and is not final. The first
    // two declines return false, after which the decision is the final attempt. The third decline
    // returns true, and reset makes the decision non-final again.
    SharedPrefsOptInPolicy policy = new SharedPrefsOptInPolicy(prefs, () -> 3, () -> 0L, null);
    assertTrue(policy.getDecision().promptAllowed);
    assertFalse(policy.getDecision().finalAttempt);
    assertFalse(policy.recordDecline());
    assertFalse(policy.recordDecline());
    assertTrue(policy.getDecision().finalAttempt);
    assertTrue(policy.recordDecline());
    policy.reset();
    assertFalse(policy.getDecision().finalAttempt);
  }

  @Test
  public void directorPicksAccountAndEndsOnNonFinalDecline() {
    int[] result = {-1};
    // The callback keeps only the result code; the starting value -1 shows whether
    // setResultAndFinish was called at all.
    OptInFlowCallback callback = new OptInFlowCallback() {
      @Override public void setResultAndFinish(int code, Intent data) { result[0] = code; }
      @Override public void onReady() {}
    };
    SharedPrefsOptInPolicy policy = new SharedPrefsOptInPolicy(
        context.getSharedPreferences("optin", Activity.MODE_PRIVATE), () -> 3, () -> 0L, null);
    OptInDirector director = new OptInDirector(new GoogleApiClientBuilder(context), callback, policy, null, null, false);
    // Before eligibleAccounts is set, the requested name is taken as given.
    director.selectAccount("b", false);
    assertEquals("b", director.authAccount);
    // Once eligibleAccounts is set, a listed name ("b") is kept and an unlisted one ("c") falls
    // back to the first account, "a".
    director.eligibleAccounts = new Account[] {new Account("a", "com.google"), new Account("b", "com.google")};
    director.selectAccount("b", false);
    assertEquals("b", director.authAccount);
    director.selectAccount("c", false);
    assertEquals("a", director.authAccount);
    // The policy's decision is not final here, so declining must finish the flow with result code
    // 0.
    director.onDeclined();
    assertEquals(0, result[0]);
    // The forced last chance: every decision is a final attempt.
    assertTrue(new OptInDirector(new GoogleApiClientBuilder(context), callback, policy, null, null, true)
        .policy.getDecision().finalAttempt);
  }
}
