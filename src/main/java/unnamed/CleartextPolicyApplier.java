/*
 * A stateless static helper that sets whether the given policy permits cleartext traffic.
 */
package unnamed;

import android.security.NetworkSecurityPolicy;

/** Applies the cleartext-traffic flag to the process's network security policy. */
public final class CleartextPolicyApplier {
  private CleartextPolicyApplier() {}

  public static void apply(NetworkSecurityPolicy policy, boolean cleartextPermitted) {
    policy.setCleartextTrafficPermitted(cleartextPermitted);
  }
}
