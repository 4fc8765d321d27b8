/*
 * Declares nine base debug settings and layers default alias methods over them, so callers with
 * different naming can read one setting. Implementers supply only the nine abstract methods. Every
 * alias forwards to one of them, and five extra switches default to false.
 */
package com.google.android.instantapps.supervisor.debug;

/**
 * Debug settings of the supervisor, handed to the isolated process as
 * {@link ParcelableDebugPreferences}. Callers read some of them under other names; those
 * forward to the settings below. Settings that the parcel does not carry are off.
 */
public interface DebugPreferences {

  boolean isSkipAtomCache();

  int getLoadingHardDelay();

  int getLoadingSoftDelay();

  boolean isRedirectCrash();

  boolean isEnableBreakpad();

  boolean isEnableUnwindTableDumping();

  boolean isRegisterAnonymousMappings();

  byte[] getDebugConfig();

  boolean isSandboxEnforcerOverride();

  /**
   * Aliases below add no logic of their own; overriding a base method changes every alias that
   * reads it.
   */
  default boolean getSkipAtomCache() {
    return isSkipAtomCache();
  }

  /** Delay before the loading screen is forced to show. */
  default int getFirstDeadlineMs() {
    return getLoadingSoftDelay();
  }

  /**
   * The second deadline reads the hard delay and the first reads the soft one. Swapping them would
   * reorder the two loading deadlines.
   */
  default int getSecondDeadlineMs() {
    return getLoadingHardDelay();
  }

  default boolean getRedirectCrash() {
    return isRedirectCrash();
  }

  /**
   * Same value as getRedirectCrash(); both read isRedirectCrash().
   */
  default boolean isRedirectOnCrashEnabled() {
    return isRedirectCrash();
  }

  default boolean getEnableBreakpad() {
    return isEnableBreakpad();
  }

  /**
   * The minidump and Breakpad names share one setting, so they can never disagree.
   */
  default boolean isMinidumpEnabled() {
    return isEnableBreakpad();
  }

  default boolean isUnwindTableDumpingEnabled() {
    return isEnableUnwindTableDumping();
  }

  default boolean isRegisterAnonymousMappingsEnabled() {
    return isRegisterAnonymousMappings();
  }

  /**
   * May be null, as DebugModule's implementation returns it.
   */
  default byte[] getConfigOverride() {
    return getDebugConfig();
  }

  /**
   * Here true means enforcement is off, so the override setting acts as a disable switch.
   */
  default boolean isEnforcementDisabled() {
    return isSandboxEnforcerOverride();
  }

  /**
   * These switches have no base setting behind them and stay false unless an implementation
   * overrides them.
   */
  default boolean isDebugEnabled() {
    return false;
  }

  default boolean isDebugOverrideEnabled() {
    return false;
  }

  default boolean isAltDebugOverrideEnabled() {
    return false;
  }

  default boolean isLinkerPatcherEnabled() {
    return false;
  }

  default boolean getRetainBreakpadDumps() {
    return false;
  }
}
