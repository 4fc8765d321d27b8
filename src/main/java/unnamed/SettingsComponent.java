/*
 * Dependency component for the settings screens: each inject method fills the @Inject fields of
 * its argument, and AccountSettingsFragment.F calls injectAccountFragment.
 */
package unnamed;

import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.supervisor.ui.settings.OpenSourceLicensesActivity;

public interface SettingsComponent {
   void injectAccountFragment(AccountSettingsFragment fragment);

   void injectCallbacks(AppInfoFragment fragment);

   void injectLicensesActivity(OpenSourceLicensesActivity activity);

   InstantAppsApi getInstantAppsApi();

   Navigator getTaskRunner();

   void start();

   void stop();
}
