/*
 * Maps a view kind to a layout resource id, with an optional hook to adjust each view after it is
 * created. Three shared static providers give the default loading, empty and error layouts.
 */
package com.google.android.libraries.bind.data;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.libraries.bind.R;

/**
 * Provides views by layout resource id; includes default providers for loading/empty/error states.
 */
public abstract class ViewProvider2 {

  /**
   * Does nothing by default; subclasses override it to adjust the view, and childCardIndex is
   * passed through to them.
   */
  protected void onBindView(View view, int childCardIndex) {
  }

  public abstract int getViewResourceId();

  /**
   * A default loading view, filling its parent.
   */
  public static final ViewProvider2 DEFAULT_LOADING_VIEW_PROVIDER = new ViewProvider2() {
    @Override
    public int getViewResourceId() {
      return R.layout.bind__default_loading;
    }

    @Override
    protected void onBindView(View view, int childCardIndex) {
      // Replaces any layout params with match-parent in both dimensions, so the view fills a
      // FrameLayout parent.
      view.setLayoutParams(new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }
  };

  /**
   * A default empty view.
   */
  public static final ViewProvider2 DEFAULT_EMPTY_VIEW_PROVIDER = new ViewProvider2() {
    @Override
    public int getViewResourceId() {
      return R.layout.bind__default_empty;
    }
  };

  /**
   * A default error view.
   */
  public static final ViewProvider2 DEFAULT_ERROR_VIEW_PROVIDER = new ViewProvider2() {
    @Override
    public int getViewResourceId() {
      return R.layout.bind__default_error;
    }

    @Override
    protected void onBindView(View view, int childCardIndex) {
      // Sets placeholder text only when the view is a TextView; other views are left unchanged.
      if (view instanceof TextView) {
        ((TextView) view).setText("Error! (replace me)");
      }
    }
  };

}
