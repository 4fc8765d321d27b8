/*
 * Draws whatever its renderer paints and calls invalidate from inside onDraw while animating is
 * true, so each frame schedules the next one in a continuous redraw loop. While renderer is null,
 * onDraw returns without invalidating, so the loop pauses until something else triggers a redraw.
 */
package com.google.android.instantapps.common.loading.ui.minigame.game;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import unnamed.CanvasPainter;

public class MinigameOverlayView extends View {
    private boolean animating;
    public CanvasPainter renderer;

    public MinigameOverlayView(Context context) {
        this(context, null);
    }

    public MinigameOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.animating = true;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        if (renderer == null) {
            return;
        }
        renderer.draw(canvas);
        if (this.animating) {
            invalidate();
        }
    }
}
