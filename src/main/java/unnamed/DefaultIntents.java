/*
 * Builds the opt-in launch intent for an account name and passes forceLastChance through
 * unchanged. The class has only a static method.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.instantapps.shared.OptInUtils;

/** Play services' opt-in launch intent (OptInUtils.getLaunchIntent) under the name its caller uses. */
public final class DefaultIntents {
  private DefaultIntents() {}

  public static Intent create(String accountName, boolean forceLastChance) {
    return OptInUtils.getLaunchIntent(accountName, forceLastChance);
  }
}
