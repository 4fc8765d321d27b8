package com.google.android.instantapps.common.memory;

import android.app.Application;
import android.content.Context;
import android.support.annotation.Nullable;

import com.google.android.instantapps.common.BuildConstants;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

/**
 * Wrapper that concentrates all the LeakCanary logic on installing and managing it.
 */
public class LeakCanaryWrapper {
  private static final boolean ENABLE_LEAK_CANARY = BuildConstants.IS_NON_RELEASE_BUILD;

  private final Application application;

  @Nullable
  private RefWatcher refWatcher;

  /** The given context must be the application context. */
  public LeakCanaryWrapper(Context context) {
    // Throws ClassCastException if anything other than the application context is passed.
    this.application = (Application) context;
  }

  /** Installs LeakCanary on non-release builds, outside the analyzer process. */
  public void initialize() {
    // Skipping the analyzer process keeps LeakCanary out of the process that analyzes heap dumps;
    // on release builds refWatcher stays null.
    if (ENABLE_LEAK_CANARY && !LeakCanary.isInAnalyzerProcess(application)) {
      refWatcher = LeakCanary.install(application);
    }
  }
}
