/*
 * Holds the flags of the network check and lazily parses the disallowed subtypes into a set.
 * ensureLoaded must run before disallowedSubtypes is read, and its lock makes the one load happen
 * once across threads.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * The network policy of launches: when NETWORK_CHECK_FLAG is on, a launch over a mobile network
 * whose subtype (TelephonyManager.NETWORK_TYPE_*) is in disallowedSubtypes is refused. The
 * subtypes come from a comma-separated Gservices value, read once.
 */
public class OptInPolicyStorage {
  public static final GservicesFlag NETWORK_CHECK_FLAG =
      GservicesFlag.booleanFlag("gms:wh:enable_network_type_check", false);
  public static final GservicesFlag DISALLOWED_SUBTYPES_FLAG =
      GservicesFlag.stringFlag("gms:wh:disallowed_network_subtypes", "");

  public final Set<Integer> disallowedSubtypes = new HashSet<>();
  private boolean loaded;

  public final synchronized void ensureLoaded() {
    if (loaded) {
      return;
    }
    loaded = true;
    // For example "3, 13," splits into "3", " 13" and "", giving {3, 13}; an empty value gives no
    // pieces and an empty set. A piece that is not an integer makes parseInt throw
    // NumberFormatException.
    for (String subtype : TextUtils.split((String) DISALLOWED_SUBTYPES_FLAG.get(), ",")) {
      if (!subtype.trim().isEmpty()) {
        disallowedSubtypes.add(Integer.parseInt(subtype.trim()));
      }
    }
  }
}
