/*
 * Creates a new PreviewImageView.RenderScriptBlurWrapper on every get call, passing it the Context
 * fetched from the provider at that moment; create is a static shortcut for the constructor.
 */
package com.google.android.instantapps.common.loading.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewImageView_RenderScriptBlurWrapper_Factory
    implements
        Factory<PreviewImageView.RenderScriptBlurWrapper> {

  private final Provider<Context> contextProvider;

  public PreviewImageView_RenderScriptBlurWrapper_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreviewImageView.RenderScriptBlurWrapper get() {
    // Nothing is cached here, so any sharing of one wrapper has to come from how this factory is
    // scoped.
    return new PreviewImageView.RenderScriptBlurWrapper(contextProvider.get());
  }

  public static Factory<PreviewImageView.RenderScriptBlurWrapper> create(
      Provider<Context> contextProvider) {
     return new PreviewImageView_RenderScriptBlurWrapper_Factory(contextProvider);
  }
}
