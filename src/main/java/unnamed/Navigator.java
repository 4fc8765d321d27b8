/*
 * Declares help and settings navigation. The two default methods forward to launchHelp and
 * createAppInfoIntent under other names, so an implementation writes only the three abstract
 * methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/** Opens the help pages and builds the intents for an app's settings screens. */
public interface Navigator {

  void launchHelp(Activity activity, String helpContext, String accountName);

  Intent createAppInfoIntent(String packageId, boolean fromSettings);

  Intent createAppPermissionsIntent(String packageId);

  /** The running-app notification builds the app-info intent under this name. */
  default Intent getLaunchIntent(String packageId, boolean fromSettings) {
    return createAppInfoIntent(packageId, fromSettings);
  }

  /** The settings screens call launchHelp under this name. */
  default void showHelp(Activity activity, String helpContext, String accountName) {
    launchHelp(activity, helpContext, accountName);
  }
}
