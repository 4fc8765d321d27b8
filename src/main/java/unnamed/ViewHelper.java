/*
 * Runs a runnable once, just before the view's next draw. postEnd registers one object as both a
 * pre-draw listener and an attach-state listener. Whichever fires first, the pre-draw callback or
 * a detach, removes both registrations, so the task can never run twice.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs a task once, when the view is next about to draw (the support library's
 * OneShotPreDrawListener). Detaching the view drops the task.
 */
final class ViewHelper implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
  private final View view;
  private final Runnable runnable;
  /**
   * The observer can die when the view is re-attached, so onViewAttachedToWindow replaces it with
   * the view's current one.
   */
  private ViewTreeObserver observer;

  private ViewHelper(View view, Runnable runnable) {
    this.view = view;
    this.runnable = runnable;
    this.observer = view.getViewTreeObserver();
  }

  static ViewHelper postEnd(View view, Runnable runnable) {
    ViewHelper listener = new ViewHelper(view, runnable);
    view.getViewTreeObserver().addOnPreDrawListener(listener);
    view.addOnAttachStateChangeListener(listener);
    return listener;
  }

  @Override
  public boolean onPreDraw() {
    removeListener();
    runnable.run();
    // Returning true lets the pending draw go ahead.
    return true;
  }

  void removeListener() {
    // A dead observer cannot be used, so the view's current observer is asked instead.
    if (observer.isAlive()) {
      observer.removeOnPreDrawListener(this);
    } else {
      view.getViewTreeObserver().removeOnPreDrawListener(this);
    }
    view.removeOnAttachStateChangeListener(this);
  }

  @Override
  public void onViewAttachedToWindow(View v) {
    observer = v.getViewTreeObserver();
  }

  @Override
  public void onViewDetachedFromWindow(View v) {
    removeListener();
  }
}
