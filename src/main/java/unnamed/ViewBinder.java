/*
 * Callback that fills in an already-inflated view with its data.
 */
package unnamed;

import android.view.View;

/** Fills a view inflated by a SingleItemAdapter. */
public interface ViewBinder {
  void bind(View view);
}
