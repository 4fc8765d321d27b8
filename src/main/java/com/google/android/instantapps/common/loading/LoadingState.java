/*
 * Holds one process-wide injector in a static field that the class lock guards. The app's start
 * sets it, and LoadingFullscreenFragment.onCreate and both PreviewImageView constructors pass
 * themselves to it. It must be set before any of those run, because the getter returns null until
 * then.
 */
package com.google.android.instantapps.common.loading;

import com.google.android.instantapps.common.loading.ui.LoadingFullscreenFragment;
import com.google.android.instantapps.common.loading.ui.PreviewImageView;

/**
 * How the loading library's screens reach the app's component: the app sets the injector at its
 * start (SupervisorState), and the full-screen fragment and the preview view ask it to fill their
 * fields when they are created.
 */
public final class LoadingState {
  private static InstallerInjector installerInjector;

  private LoadingState() {}

  public static synchronized void setInstallerInjector(InstallerInjector injector) {
    installerInjector = injector;
  }

  public static synchronized InstallerInjector getInstallerInjector() {
    return installerInjector;
  }

  /** Fills the fields of the loading library's screens from the app's component. */
  public interface InstallerInjector {
    void inject(LoadingFullscreenFragment fragment);

    void inject(PreviewImageView previewImageView);
  }
}
