/*
 * Adapts SharedPrefsOptInPolicy to the component's OptInPolicy type. The constructor builds one
 * from the preferences, both flags and the logging context, and each of the four methods passes
 * straight through to it. All rules for decisions, starts, declines and resets are therefore that
 * class's.
 */
package com.google.android.instantapps.common.loading;

import android.content.SharedPreferences;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import unnamed.OptInDecision;
import unnamed.SharedPrefsOptInPolicy;

/**
 * The opt-in policy that the component binds: the declines kept in the opt-in preferences, limited
 * by the retry and interval flags (SharedPrefsOptInPolicy's rules).
 */
public final class OptInPolicyImpl implements OptInPolicy {
  /**
   * Made once per instance; every call on this object goes to it.
   */
  private final SharedPrefsOptInPolicy policy;

  public OptInPolicyImpl(
      SharedPreferences optInPreferences,
      SafePhenotypeFlag<Integer> numRetriesFlag,
      SafePhenotypeFlag<Long> millisBetweenOptInFlag,
      BaseLoggingContext loggingContext) {
    this.policy =
        new SharedPrefsOptInPolicy(
            optInPreferences, numRetriesFlag, millisBetweenOptInFlag, loggingContext);
  }

  @Override
  public OptInDecision getDecision() {
    return policy.getDecision();
  }

  @Override
  public void onStart() {
    policy.onStart();
  }

  @Override
  public boolean recordDecline() {
    return policy.recordDecline();
  }

  @Override
  public void reset() {
    policy.reset();
  }
}
