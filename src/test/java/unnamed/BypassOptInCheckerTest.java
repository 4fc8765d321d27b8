/*
 * Calls BypassOptInChecker.isEligible on a checker built from fixed suppliers: a package list
 * holding com.android.chrome and com.example.trusted, the default package signature list, an empty
 * list and a false flag. Only the calling package and the referrer change between calls. That lets
 * each assertion isolate the caller list and the referrer rule.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Only allowlisted callers skip the opt-in; Chrome only when Google search referred the link. */
@RunWith(RobolectricTestRunner.class)
public class BypassOptInCheckerTest {
  /**
   * A dynamic proxy whose every method returns null, so any logging by the checker does nothing; a
   * method with a primitive return type would throw on that null.
   */
  private final LoggingContext log = (LoggingContext) Proxy.newProxyInstance(
      getClass().getClassLoader(), new Class<?>[] {LoggingContext.class}, (p, m, a) -> null);
  private final BypassOptInChecker checker = new BypassOptInChecker(RuntimeEnvironment.getApplication(),
      () -> Arrays.asList("com.android.chrome", "com.example.trusted"),
      () -> PackageSignatureList.DEFAULT_INSTANCE, Collections::emptyList, () -> false);

  /**
   * The other isEligible arguments stay null, null, true and false in every call, so the tests
   * compare nothing but caller and referrer.
   */
  private boolean eligible(String caller, String referrer) {
    return checker.isEligible(log, null, caller, null, referrer, true, false);
  }

  @Test
  public void allowlistedCallersSkipTheOptIn() {
    assertTrue(eligible("com.example.trusted", null));
    assertFalse(eligible("com.example.other", null));
  }

  @Test
  public void chromeNeedsAGoogleReferrer() {
    assertTrue(eligible("com.android.chrome", "https://www.google.com/search?q=x"));
    assertFalse(eligible("com.android.chrome", "https://evil.example/"));
    assertFalse(eligible("com.android.chrome", null));
  }
}
