package com.google.android.instantapps.supervisor.common;

import android.support.annotation.Nullable;

/** Kill switch for runtime pieces of Supervisor. */
public interface KillSwitch {
  /**
   * Enforces the kill switch. Returns a Runnable to clean up, or null.
   */
  @Nullable
  Runnable enforce();

  /**
   * Returns whether the feature switch is off.
   */
  boolean isFeatureSwitchOff();
}
