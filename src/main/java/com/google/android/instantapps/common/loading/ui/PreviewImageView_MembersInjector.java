package com.google.android.instantapps.common.loading.ui;

import dagger.MembersInjector;

public final class PreviewImageView_MembersInjector implements MembersInjector<PreviewImageView> {

  /**
   * The argument is typed Object and cast, so anything other than a RenderScriptBlurWrapper fails
   * here with ClassCastException.
   */
  public static void injectRenderScriptBlurWrapper(PreviewImageView instance, Object renderScriptBlurWrapper) {
    instance.renderScriptBlurWrapper = (PreviewImageView.RenderScriptBlurWrapper) renderScriptBlurWrapper;
  }
}
