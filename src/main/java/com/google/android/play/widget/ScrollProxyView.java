/*
 * Defines a view that forces itself to GONE when built, consumes no touch events and answers
 * vertical scroll checks from its own scrollY.
 */
package com.google.android.play.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScrollProxyView extends View {

    public ScrollProxyView(Context context) {
        this(context, null, 0);
    }

    public ScrollProxyView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public ScrollProxyView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        // Any visibility set from attributes is overridden here.
        if (getVisibility() != View.GONE) {
            setVisibility(View.GONE);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Downward (direction 1) always true; upward (direction -1) true only if scrollY > 0, e.g.
        // 0 gives false, 10 gives true.
        return (direction >= 0) || (getScrollY() > 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false leaves every touch unconsumed.
        return false;
    }
}
