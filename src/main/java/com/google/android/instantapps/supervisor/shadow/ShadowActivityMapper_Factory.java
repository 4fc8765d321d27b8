/*
 * Provider for ShadowActivityMapper: create wraps a Context provider and a
 * TransparentActivityChecker provider. Each get pulls both values and builds a mapper through
 * newInstance.
 */
package com.google.android.instantapps.supervisor.shadow;

import android.content.Context;

import com.google.android.instantapps.supervisor.common.TransparentActivityChecker;

import javax.inject.Provider;

public final class ShadowActivityMapper_Factory implements Provider {
  private final Provider contextProvider;
  private final Provider transparentActivityCheckerProvider;

  public ShadowActivityMapper_Factory(
      Provider contextProvider,
      Provider transparentActivityCheckerProvider) {
    this.contextProvider = contextProvider;
    this.transparentActivityCheckerProvider = transparentActivityCheckerProvider;
  }

  @Override
  public ShadowActivityMapper get() {
    // Nothing is cached, so every get yields a separate mapper with its own free lists over the
    // same preference files.
    return newInstance(
        (Context) contextProvider.get(),
        (TransparentActivityChecker) transparentActivityCheckerProvider.get());
  }

  public static ShadowActivityMapper_Factory create(
      Provider contextProvider,
      Provider transparentActivityCheckerProvider) {
    return new ShadowActivityMapper_Factory(contextProvider, transparentActivityCheckerProvider);
  }

  public static ShadowActivityMapper newInstance(
      Context context, TransparentActivityChecker transparentActivityChecker) {
    return new ShadowActivityMapper(context, transparentActivityChecker);
  }
}
