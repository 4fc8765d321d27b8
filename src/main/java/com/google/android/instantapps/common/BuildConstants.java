/*
 * Holds compile-time build flags derived from two fixed enum choices; with the current SDK and
 * DEFAULT settings, both public flags are false.
 */
package com.google.android.instantapps.common;

/**
 * General public constants for Instant Apps.
 */
public class BuildConstants {
  public enum BuildConfiguration {
    DEFAULT,
    RELEASE,
    SDK;
  }

  public enum LMPConfiguration {
    DEFAULT,
    LMP;
  }

  private static final BuildConfiguration BUILD_CONFIG = BuildConfiguration.SDK;
  /**
   * True only for DEFAULT; RELEASE and SDK both yield false.
   */
  public static final boolean IS_NON_RELEASE_BUILD = BuildConfiguration.DEFAULT == BUILD_CONFIG;

  private static final LMPConfiguration LMP_CONFIG = LMPConfiguration.DEFAULT;
  public static final boolean IS_LMP_BUILD = LMPConfiguration.DEFAULT != LMP_CONFIG;
}
