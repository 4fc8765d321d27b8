/*
 * Records which InstantAppInfoFetcher method DefaultLaunchRequester calls for each mix of account,
 * URL-request flag and server-skip flag. The stub fetcher only appends "fetch" or "resolve" to a
 * shared list. The requester runs on a direct executor, so after the four launches the list order
 * is the call order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.accounts.Account;
import android.content.Intent;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Only a URL launch with an account and no server skip resolves the app directly. */
@RunWith(RobolectricTestRunner.class)
public class DefaultLaunchRequesterTest {
  private final List<String> calls = new ArrayList<>();
  private final InstantAppInfoFetcher fetcher = new InstantAppInfoFetcher() {
    @Override
    public void fetchInfo(Intent intent, boolean routingRequest, boolean splitRequest,
        boolean urlRequest, String packageName, int versionCode, int derivedId,
        PreLaunchCallback callback) {
      calls.add("fetch");
    }

    @Override
    public void resolveInstantApp(Account account, Intent intent, String packageName,
        int versionCode, int derivedId, PreLaunchCallback callback) {
      calls.add("resolve");
    }
  };
  private final LaunchRequester requester =
      new DefaultLaunchRequester(fetcher, MoreExecutors.directExecutor());

  /**
   * Only account, urlRequest and skipServer vary; the intent, the two other flags, package
   * "com.example", version 1, id 0 and a null callback are the same in every call.
   */
  private void launch(Account account, boolean urlRequest, boolean skipServer) {
    requester.launch(account, new Intent(), false, false, urlRequest, skipServer, "com.example",
        1, 0, null);
  }

  @Test
  public void directResolutionNeedsAccountUrlAndServer() {
    Account account = new Account("user@example.com", "com.google");
    launch(account, true, false);
    launch(null, true, false);
    launch(account, false, false);
    launch(account, true, true);
    // Only the first call, with an account, a URL request and no skip, resolves; removing the
    // account, clearing the URL flag or setting the skip each turns it into a fetch.
    assertEquals(List.of("resolve", "fetch", "fetch", "fetch"), calls);
  }
}
