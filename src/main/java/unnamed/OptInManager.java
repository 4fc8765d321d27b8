/*
 * Holds the shared state that the opt-in callbacks read: preferences, supervisor, logging context
 * and GMS helper. handleLaunchInfo schedules an AppInfoCallback for a pre-launch info. checkOptIn
 * schedules an OptInClearCallback only while "optInImpersonatedOptIn" is stored.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

public final class OptInManager {
  public final SharedPreferences preferences;
  public final RoutingService supervisor;
  public final BaseLoggingContext loggingContext;
  public final GmsApiHelper gmsHelper;
  @InjectConstructor
  public OptInManager(RoutingService supervisor, GmsApiHelper gmsHelper, BaseLoggingContext loggingContext, SharedPreferences preferences) {
    this.supervisor = supervisor;
    this.gmsHelper = gmsHelper;
    this.loggingContext = loggingContext;
    this.preferences = preferences;
  }

  public final void handleLaunchInfo(OptInErrorHandler request, InstantAppPreLaunchInfo preLaunchInfo) {
    gmsHelper.executeListenerCallback(new AppInfoCallback(this, request, preLaunchInfo));
  }

  public final void checkOptIn() {
    // getString returns the null default when the key is absent, so nothing is scheduled until
    // ImpersonatedOptInCallback has stored a value.
    if (preferences.getString("optInImpersonatedOptIn", null) != null) {
      gmsHelper.executeListenerCallback(new OptInClearCallback(this));
    }
  }
}
