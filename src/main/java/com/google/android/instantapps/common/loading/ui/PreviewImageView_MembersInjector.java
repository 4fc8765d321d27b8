/*
 * Sets the blur wrapper field of a PreviewImageView from a provider each time injectMembers is
 * called; the static inject method does the same assignment for a given object.
 */
package com.google.android.instantapps.common.loading.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewImageView_MembersInjector implements MembersInjector<PreviewImageView> {
  private final Provider<Object> renderScriptBlurWrapperProvider;

  public PreviewImageView_MembersInjector(Provider<Object> renderScriptBlurWrapperProvider) {
    this.renderScriptBlurWrapperProvider = renderScriptBlurWrapperProvider;
  }

  public static MembersInjector<PreviewImageView> create(Provider<Object> renderScriptBlurWrapperProvider) {
    return new PreviewImageView_MembersInjector(renderScriptBlurWrapperProvider);
  }

  @Override
  public void injectMembers(PreviewImageView instance) {
    injectRenderScriptBlurWrapper(instance, renderScriptBlurWrapperProvider.get());
  }


  public static void injectRenderScriptBlurWrapper(PreviewImageView instance, Object renderScriptBlurWrapper) {
    // The provider is typed as Object, so this cast is where a value of any other type fails, with
    // a ClassCastException.
    instance.renderScriptBlurWrapper = (PreviewImageView.RenderScriptBlurWrapper) renderScriptBlurWrapper;
  }
}
