/*
 * Injectable and stateless; fetchAppSplits contacts nothing and returns an already failed future
 * carrying a gRPC UNIMPLEMENTED status exception that names the package.
 */
package unnamed;

import android.accounts.Account;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.Status;

/**
 * Asks the instant apps backend for the splits of one app version (the GetAppSplits call of
 * AppInfoProvider's direct resolution). The backend is not part of this build: the call fails with
 * UNIMPLEMENTED, so direct resolution ends with no app info and the launch goes through GMS.
 */
public final class RouteResolver {
  @Inject
  public RouteResolver() {}

  public final ListenableFuture<RouteRequest2> fetchAppSplits(
      Account account, String packageName, int versionCode, int derivedId) {
    // The account, version code and derivedId are ignored. Callers see the failure only through
    // the future, never as a thrown exception.
    return com.google.common.util.concurrent.Futures.immediateFailedFuture(
        Status.UNIMPLEMENTED
            .withDescription("GetAppSplits is not served for " + packageName)
            .asException());
  }
}
