/*
 * Builds a loading fragment for a numeric style and attaches its launch arguments: a nested bundle
 * holding the logging context and a flag for whether the fragment starts hidden.
 */
package com.google.android.instantapps.common.loading.ui;

import android.os.Bundle;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import javax.inject.Inject;

/** Factory for loading fragments */
public class LoadingFragmentFactory {

  @Inject
  public LoadingFragmentFactory() {}

  public LoadingFragment newInstance(
      int style, LoggingContext context, boolean initiallyHidden) {
    LoadingFragment fragment;
    // Only style 2 picks the inter-atom fragment, and every other value, including unknown ones,
    // falls back to fullscreen.
    switch (style) {
      case 2:
        fragment = new LoadingInterAtomFragment();
        break;
      default:
        fragment = new LoadingFullscreenFragment();
    }
    Bundle args = new Bundle();
    Bundle loggingBundle = new Bundle();
    context.writeTo(loggingBundle);
    args.putBundle("ARG_LOGGING_CONTEXT", loggingBundle);
    args.putBoolean("ARG_INITIALLY_HIDDEN", initiallyHidden);
    fragment.setArguments(args);
    return fragment;
  }
}
