/*
 * Widens a target's touch area. It takes the target's hit rect in the container's coordinates,
 * grows it by the insets and registers a plain TouchDelegate for that area. All of these go to one
 * TouchAreaExpander, installed as the container's touch delegate. The expander offers each event
 * to its delegates in the order they were added and stops at the first that takes it, so where
 * areas overlap the earliest target wins.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Widens the touch area of a view inside one of its ancestors by the given insets, through the
 * ancestor's TouchDelegate. Several views of one ancestor each keep their own widened area.
 */
public final class TouchAreaExpander extends TouchDelegate {
  private final List<TouchDelegate> delegates = new ArrayList<>();

  private TouchAreaExpander(View container) {
    // The base class gets an empty rect; only the list dispatch in onTouchEvent decides where
    // touches go.
    super(new Rect(), container);
  }

  /** Called after layout: the target's bounds are read in the container's coordinates. */
  public static void expand(View target, ViewGroup container, int left, int top, int right, int bottom) {
    Rect area = new Rect();
    target.getHitRect(area);
    // getHitRect is relative to the direct parent; offset it to the container when they differ.
    if (target.getParent() != container && target.getParent() instanceof View) {
      // offsetDescendantRectToMyCoords needs the parent to lie inside container.
      container.offsetDescendantRectToMyCoords((View) target.getParent(), area);
    }
    // Example: a hit rect (10,20)-(50,60) with all insets 5 becomes (5,15)-(55,65).
    area.left -= left;
    area.top -= top;
    area.right += right;
    area.bottom += bottom;
    TouchAreaExpander expander;
    // Reusing the expander keeps earlier targets' areas. If the container had any other touch
    // delegate, setTouchDelegate replaces it.
    if (container.getTouchDelegate() instanceof TouchAreaExpander) {
      expander = (TouchAreaExpander) container.getTouchDelegate();
    } else {
      expander = new TouchAreaExpander(container);
      container.setTouchDelegate(expander);
    }
    // Areas are computed once and never removed, so calling expand again for the same target adds
    // a second area, and later layout changes are not picked up.
    expander.delegates.add(new TouchDelegate(area, target));
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    for (TouchDelegate delegate : delegates) {
      // Each inner TouchDelegate tracks its own gesture from down to up, so a gesture that began
      // in one area stays with it.
      if (delegate.onTouchEvent(event)) {
        return true;
      }
    }
    return false;
  }
}
