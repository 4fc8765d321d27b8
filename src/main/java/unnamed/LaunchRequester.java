/*
 * Contract for starting a pre-launch lookup that reports to a PreLaunchCallback, and for
 * prefetching app info that reports to a TaskCallback.
 */
package unnamed;

import android.accounts.Account;
import android.content.Intent;

import com.google.android.gms.instantapps.internal.AppInfo;

public interface LaunchRequester {
   void launch(Account account, Intent intent, boolean routingRequest, boolean splitRequest, boolean urlRequest, boolean skipServer, String packageName, int versionCode, int derivedId, PreLaunchCallback callback);

   void prefetchAppInfo(AppInfo info, TaskCallback callback);
}
