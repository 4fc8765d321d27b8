/*
 * Declares two asynchronous lookups, a general fetch and a resolve for an account. Neither returns
 * a value: each reports its result or failure only through the PreLaunchCallback it is given.
 */
package unnamed;

import android.accounts.Account;
import android.content.Intent;

/** Looks up what a launch intent opens; the result or failure goes to the callback. */
public interface InstantAppInfoFetcher {
  void fetchInfo(Intent intent, boolean routingRequest, boolean splitRequest, boolean urlRequest,
      String packageName, int versionCode, int derivedId, PreLaunchCallback callback);

  void resolveInstantApp(Account account, Intent intent, String packageName, int versionCode,
      int derivedId, PreLaunchCallback callback);
}
