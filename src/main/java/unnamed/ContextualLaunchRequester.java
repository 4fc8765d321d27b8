/*
 * Chooses between two fetcher paths for a launch. A direct server resolve is used when there is an
 * account, the request is a URL request and the server is not skipped. Every other case uses a
 * general info fetch, which also takes the routing and split flags. Both paths report to the same
 * PreLaunchCallback. prefetchAppInfo fetches nothing and completes the task callback on the
 * executor.
 */
package unnamed;

import android.accounts.Account;
import android.content.Intent;

import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.util.concurrent.Executor;

/**
 * The launch requester used when the contextual lookup flag is on: it resolves directly with an
 * account, else fetches the info, through a fetcher made for the launch's logging context.
 */
public final class ContextualLaunchRequester implements LaunchRequester {
  private final InstantAppInfoFetcher fetcher;
  private final Executor executor;
  private final LoggingContext loggingContext;

  public ContextualLaunchRequester(
      InstantAppInfoFetcher fetcher, Executor executor, LoggingContext loggingContext) {
    this.fetcher = fetcher;
    this.executor = executor;
    this.loggingContext = loggingContext;
  }

  @Override
  public final void launch(Account account, Intent intent, boolean routingRequest,
      boolean splitRequest, boolean urlRequest, boolean skipServer, String packageName,
      int versionCode, int derivedId, PreLaunchCallback callback) {
    // Example: a URL request with an account and skipServer false resolves directly. The same
    // request with no account, or with skipServer true, falls back to fetchInfo.
    if (account != null && urlRequest && !skipServer) {
      fetcher.resolveInstantApp(account, intent, packageName, versionCode, derivedId, callback);
    } else {
      fetcher.fetchInfo(intent, routingRequest, splitRequest, urlRequest, packageName, versionCode,
          derivedId, callback);
    }
  }

  @Override
  public final void prefetchAppInfo(AppInfo info, TaskCallback callback) {
    // The fetcher resolved the app's info with the launch, so nothing is left to fetch.
    Futures.addCallback(Futures.immediateFuture(null), callback, executor);
  }
}
