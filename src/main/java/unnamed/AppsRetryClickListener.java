/*
 * A click handler that passes every click to the fragment's refreshLoader and ignores which view
 * was clicked.
 */
package unnamed;

import android.view.View;

/**
 * Retry action: restarts the loader when opted in, then redraws the current section.
 */
final class AppsRetryClickListener implements View.OnClickListener {
   final AccountSettingsFragment fragment;

   @Override
   public final void onClick(View view) {
      // All of the retry behaviour lives in AccountSettingsFragment.refreshLoader; this listener
      // adds no condition of its own.
      this.fragment.refreshLoader();
   }

   public AppsRetryClickListener(AccountSettingsFragment fragment) {
      this.fragment = fragment;
   }
}
