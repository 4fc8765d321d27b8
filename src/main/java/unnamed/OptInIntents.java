/*
 * Builds an explicit intent for the supervisor's opt-in activity, naming the account to offer and
 * whether the last-chance screen is forced.
 */
package unnamed;

import android.content.Intent;

/**
 * Intents for the supervisor's opt-in screen. Its result carries the chosen account under
 * "authAccount", as UrlHandler reads it.
 */
public final class OptInIntents {
  private OptInIntents() {}

  public static Intent forAccount(String accountName, boolean forceLastChance) {
    // The component is set by package and class name, so no intent resolution can pick another
    // activity.
    return new Intent()
        .setClassName("com.google.android.instantapps.supervisor",
            "com.google.android.instantapps.supervisor.ui.optin.gcoreclone.OptInChimeraActivity")
        .putExtra("authAccount", accountName)
        .putExtra("ARG_FORCE_LAST_CHANCE", forceLastChance);
  }
}
