/*
 * Holds skeleton-loading settings as two booleans, eight ints and one double, all set once in the
 * constructor and read through public final fields. No value is checked or clamped, so every range
 * rule lies with whoever builds it.
 */
package com.google.android.instantapps.common.phenotype;

/** Skeleton loading config */
public class SkeletonLoadingConfig {
  public final boolean enableSkeletonLoading;
  public final boolean waitForSpeedBump;
  public final int resolutionStartProgress;
  public final int toolbarRemovalProgress;
  public final int resolutionMillis;
  public final int loadingBodyRemovalMillis;
  public final int blurRadius;
  public final int scrollDuration;
  public final int initialOffset;
  public final double initialScaleFactor;
  public final int resolutionDelayMillis;

  /**
   * The parameters are positional and mostly int, so swapping two int arguments still compiles and
   * silently mixes up the settings; callers must follow this exact order.
   */
  public SkeletonLoadingConfig(
      boolean enableSkeletonLoading,
      boolean waitForSpeedBump,
      int resolutionStartProgress,
      int toolbarRemovalProgress,
      int resolutionMillis,
      int loadingBodyRemovalMillis,
      int blurRadius,
      int scrollDuration,
      int initialOffset,
      double initialScaleFactor,
      int resolutionDelayMillis) {
    this.enableSkeletonLoading = enableSkeletonLoading;
    this.waitForSpeedBump = waitForSpeedBump;
    this.resolutionStartProgress = resolutionStartProgress;
    this.toolbarRemovalProgress = toolbarRemovalProgress;
    this.resolutionMillis = resolutionMillis;
    this.loadingBodyRemovalMillis = loadingBodyRemovalMillis;
    this.blurRadius = blurRadius;
    this.scrollDuration = scrollDuration;
    this.initialOffset = initialOffset;
    this.initialScaleFactor = initialScaleFactor;
    this.resolutionDelayMillis = resolutionDelayMillis;
  }
}
