/*
 * Base of the loading screens; its one shared rule reads the initially-hidden flag from the
 * fragment's arguments, which subclasses apply to their root view's visibility.
 */
package com.google.android.instantapps.common.loading.ui;

import unnamed.BaseFragment;

/**
 * A loading screen of the loading library, as LoadingFragmentFactory makes it for a style. Its
 * arguments hold the logging context ("ARG_LOGGING_CONTEXT") and whether it starts hidden
 * ("ARG_INITIALLY_HIDDEN").
 */
public abstract class LoadingFragment extends BaseFragment {
  /** With no argument set, the screen starts visible. */
  protected final boolean isInitiallyHidden() {
    return arguments.getBoolean("ARG_INITIALLY_HIDDEN", false);
  }
}
