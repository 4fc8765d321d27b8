package com.google.android.instantapps.common.phenotype;

import android.support.annotation.VisibleForTesting;

import com.google.auto.value.AutoValue;

/** Signals that describe speed bump state. */
@AutoValue
public abstract class SpeedBumpSignals {
  /** @return the package name of the app that is launched. */
  @VisibleForTesting
  public abstract String loadingPackageName();

  /** @return the package name of the app that initiated the launch. */
  @VisibleForTesting
  public abstract String callingPackageName();

  /** @return true iff the user opted in just when this launch was initiated. */
  @VisibleForTesting
  public abstract boolean optedInJustNow();

  /** @return true iff the launch was initiated by an NFC launch. */
  @VisibleForTesting
  public abstract boolean isNfc();

  /** @return true iff the launch was initiated as a result of internal navigation. */
  @VisibleForTesting
  public abstract boolean isInternalNavigation();

  /** @return true iff user was prompted with a confirm popup, and accepted the launch. */
  @VisibleForTesting
  public abstract boolean isUserConfirmedLaunch();

  /** @return true iff a previous launch was initiated. */
  @VisibleForTesting
  public abstract boolean isPreviouslyLaunched();

  /** @return a builder with default values. */
  public static Builder builder() {
    // Every property gets a default, so build() succeeds when callers set only the signals they
    // know. Package names default to "" rather than null, so an unset calling package passes the
    // null checks in SpeedBumpSignalManager and matches neither the chrome nor the
    // com.android.vending check.
    return new AutoValue_SpeedBumpSignals.Builder()
        .setLoadingPackageName("")
        .setCallingPackageName("")
        .setOptedInJustNow(false)
        .setIsNfc(false)
        .setIsUserConfirmedLaunch(false)
        .setIsInternalNavigation(false)
        .setIsPreviouslyLaunched(false);
  }

  /**
   * Setters may be called in any order and more than once; the last value set is the one build()
   * uses.
   */
  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setLoadingPackageName(String packageName);

    public abstract Builder setCallingPackageName(String packageName);

    public abstract Builder setOptedInJustNow(boolean optedInJustNow);

    public abstract Builder setIsNfc(boolean isNfc);

    public abstract Builder setIsInternalNavigation(boolean isInternalNavigation);

    public abstract Builder setIsUserConfirmedLaunch(boolean isUserConfirmedLaunch);

    public abstract Builder setIsPreviouslyLaunched(boolean isPreviouslyLaunched);

    public abstract SpeedBumpSignals build();
  }
}
