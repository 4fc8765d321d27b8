/*
 * Receives the result of ImpersonateOptInCall. If status.c() is false, it calls onOptInError.
 * Otherwise it saves packageName under "optInImpersonatedOptIn" and calls
 * supervisor.fetchPreLaunchInfoDefault with the kept intent, which hands its result to
 * PreLaunchInfoCallback3.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

final class ImpersonatedOptInCallback implements ResultCallback {

  final String packageName;
  final OptInManager manager;
  final OptInErrorHandler request;
  final Intent intent;

  public ImpersonatedOptInCallback(OptInManager manager, OptInErrorHandler request, String packageName, Intent intent) {
    this.manager = manager;
    this.request = request;
    this.packageName = packageName;
    this.intent = intent;
  }

  @Override
  public final void onResult(Result result) {
    if (!((Status) result).c()) {
      request.onOptInError();
      return;
    }
    SharedPreferences.Editor editor = manager.preferences.edit();
    // OptInCheckCallback passes the first account's name here. A non-null stored value makes
    // OptInManager.checkOptIn schedule an OptInClearCallback.
    editor.putString("optInImpersonatedOptIn", packageName);
    editor.apply();
    manager.supervisor.fetchPreLaunchInfoDefault(intent, new PreLaunchInfoCallback3(manager, request));
  }
}
