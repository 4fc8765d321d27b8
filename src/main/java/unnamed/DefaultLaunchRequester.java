/*
 * Dispatches launch lookups to an InstantAppInfoFetcher and answers prefetch requests on the given
 * executor. A launch either resolves the app from server-fetched splits or asks the routing
 * service, depending on the account and flags.
 */
package unnamed;

import android.accounts.Account;
import android.content.Intent;

import com.google.android.gms.instantapps.internal.AppInfo;

import java.util.concurrent.Executor;

public final class DefaultLaunchRequester implements LaunchRequester {
   private final InstantAppInfoFetcher fetcher;
   private final Executor executor;

   /**
    * The server-side resolve path needs all three conditions: a non-null account, a URL request,
    * and skipServer false. For example, urlRequest true with a null account still goes to
    * fetchInfo, which receives the routing and split flags that resolveInstantApp does not take.
    */
   @Override
   public final void launch(Account account, Intent intent, boolean routingRequest, boolean splitRequest, boolean urlRequest, boolean skipServer, String packageName, int versionCode, int derivedId, PreLaunchCallback callback) {
      if (account != null && urlRequest && !skipServer) {
         this.fetcher.resolveInstantApp(account, intent, packageName, versionCode, derivedId, callback);
      } else {
         this.fetcher.fetchInfo(intent, routingRequest, splitRequest, urlRequest, packageName, versionCode, derivedId, callback);
      }
   }

   public DefaultLaunchRequester(InstantAppInfoFetcher fetcher, Executor executor) {
      this.fetcher = fetcher;
      this.executor = executor;
   }

   /**
    * Hands an already completed null future to the callback through the stored executor, so the
    * callback runs on that executor rather than on the caller's thread.
    */
   @Override
   public final void prefetchAppInfo(AppInfo info, TaskCallback callback) {
      Futures.addCallback(Futures.immediateFuture(null), callback, this.executor);
   }
}
