/*
 * Runs a brick-breaking game. A bar follows horizontal touches on an anchor view, and a sprite
 * launched from the bar bounces off a 10-row by 12-column grid of cells and the edges of the unit
 * square. A moving dashed line shows the launch direction before release. A FrameLoopThread calls
 * tick() to advance the state and draw() paints it; these methods, onTouch and the control methods
 * lock this object, so the loop thread and the main thread see consistent state. runWhenSafe()
 * defers an action until the player is idle or misses, then stops the loop, detaches the anchor
 * and posts the action.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import com.google.android.instantapps.supervisor.R;

public final class ScrubberView implements View.OnTouchListener, CanvasPainter {
    public View leftView;
    public View footerView;
    public View headerView;
    /**
     * Receives loop start and stop times, each touch-down and the number of cells broken in each
     * tick.
     */
    public final TouchTracker tracker = new TouchTracker();
    private final RectF leftBounds;
    private final RectF rightBounds;
    private final RectF topBounds;
    private final RectF bottomBounds;
    private final float touchSlop;
    private final Rect anchorBounds;

    public final GridModel grid;
    public final RangeIndicator range;
    public final BouncingSprite cursor;
    public final DashPainter dashPainter;
    private final CanvasHolder canvasHolder;
    // volatile: set in runWhenSafe() and consumed in tick() on the frame loop thread
    private volatile Runnable pendingAction;
    private int frameCount;
    /**
     * onTouch ignores all events until startLoop() sets this flag.
     */
    private boolean touching;
    /**
     * Stays -1 until the first touch; runWhenSafe() uses it to wait for 5 seconds without touches.
     */
    private long lastTouchTime;
    private long downTime;
    private float downX;
    /**
     * Latches to true once a press has moved by touchSlop or more; it is reset on each
     * ACTION_DOWN.
     */
    private boolean moved;
    private View anchorView;
    private FrameLoopThread loopThread;
    private final Handler handler;

    public ScrubberView(Context context, WindowManager wm, float left, float top, float right, float bottom, int offsetY) {
        Resources res = context.getResources();
        // Runnables posted here run on the main thread, which is where the deferred action, the
        // anchor change and the finish callbacks run.
        handler = new Handler(Looper.getMainLooper());
        canvasHolder = new CanvasHolder(wm);

        grid = new GridModel(res, handler, left, top, right, bottom, offsetY);

        // Pixel sizes are converted by canvasHolder.scaleX/scaleY into the relative units used by
        // bounds. range_top is read as a raw float and passed unscaled as the bar's top.
        int maxW = res.getDimensionPixelSize(R.dimen.range_max_width);
        int minW = res.getDimensionPixelSize(R.dimen.range_min_width);
        int height = res.getDimensionPixelSize(R.dimen.range_height);
        int pad = res.getDimensionPixelSize(R.dimen.range_pad);
        int color = res.getColor(R.color.range);
        TypedValue tv = new TypedValue();
        res.getValue(R.dimen.range_top, tv, true);
        float topFrac = tv.getFloat();
        range = new RangeIndicator(
                canvasHolder.scaleX(maxW),
                canvasHolder.scaleX(minW),
                topFrac,
                canvasHolder.scaleY(height),
                canvasHolder.scaleY(pad),
                color);

        int cursorSize = res.getDimensionPixelSize(R.dimen.cursor_size);
        int cursorColor = res.getColor(R.color.cursor);
        tv = new TypedValue();
        res.getValue(R.dimen.cursor_speed, tv, true);
        // The resource speed is divided by 60, the loop's frame rate, to give a step for each
        // tick. The vertical speed is 1.25 times the horizontal one.
        float speed = tv.getFloat() / 60.0f;
        cursor = new BouncingSprite(
                canvasHolder.scaleX(cursorSize),
                canvasHolder.scaleY(cursorSize),
                speed,
                speed * 1.25f,
                cursorColor);
        // Places the sprite on the bar before launch, as tick() keeps doing until the sprite has
        // bounced.
        cursor.positionRelativeTo(range);

        dashPainter = DashPainter.create(res, canvasHolder);

        // Four large rectangles cover everything outside the unit square: x below 0, y below 0, x
        // above 1 and y above 1. Bouncing off them keeps the sprite inside. The y-above-1 region
        // counts as a miss in tick().
        leftBounds = new RectF(-10000, -10000, 0, 10000);
        rightBounds = new RectF(-10000, -10000, 10000, 0);
        topBounds = new RectF(1, -10000, 10000, 10000);
        bottomBounds = new RectF(-10000, 1, 10000, 10000);

        anchorBounds = new Rect();
        frameCount = 0;
        touching = false;
        lastTouchTime = -1L;
        downTime = -1L;
        downX = -1f;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        moved = false;
    }

    @Override
    public synchronized void draw(Canvas canvas) {
        CanvasHolder holder = canvasHolder;
        // The holder draws onto this canvas until the field is set back to null at the end, so the
        // holder keeps no canvas between frames.
        holder.canvas = canvas;

        holder.drawRect(range.bounds, range.paint);

        // Grid lines, then every cell that is not fully transparent
        GridModel g = grid;
        // Uses 12 columns and 10 rows, the same counts tick() uses to find cells, so 13 vertical
        // and 11 horizontal lines frame them.
        float cellWidth = g.width / 12.0f;
        float cellHeight = g.height / 10.0f;
        for (int i = 0; i <= 12; i++) {
            float x = g.left + i * cellWidth;
            holder.drawLine(x, g.top, x, g.bottom, g.linePaint);
        }
        for (int i = 0; i <= 10; i++) {
            float y = g.top + i * cellHeight;
            holder.drawLine(g.left, y, g.right, y, g.linePaint);
        }
        GridCell[][] cells = g.cells;
        for (int i = 0; i < 10; i++) {
            for (GridCell cell : cells[i]) {
                if (cell.paint.getAlpha() != 0) {
                    holder.drawRect(cell.bounds, cell.paint);
                }
            }
        }

        BouncingSprite sprite = cursor;
        RectF spriteBounds = sprite.bounds;
        Paint spritePaint = sprite.paint;
        Canvas target = holder.canvas;
        if (target != null) {
            target.drawOval(CanvasHolder.toScreenRect(target, spriteBounds), spritePaint);
        }

        // Dashed aiming line, only while the cursor has not been launched
        DashPainter dp = dashPainter;
        if (!sprite.bounced) {
            // Applies the cached dash effect for the current phase; because tick() advances index
            // every frame, the dashes appear to move along the line.
            dp.paint.setPathEffect(dp.effects[dp.index]);
            RectF aimBounds = sprite.bounds;
            float centerX = aimBounds.centerX();
            float centerY = aimBounds.centerY();
            double angle = dp.angle;
            int length = dp.length;
            Paint dashPaint = dp.paint;
            Canvas aimCanvas = holder.canvas;
            if (aimCanvas != null) {
                float startX = CanvasHolder.toScreenX(aimCanvas, centerX);
                float startY = CanvasHolder.toScreenY(holder.canvas, centerY);
                float len = length;
                double cos = Math.cos(angle);
                double sin = Math.sin(angle);
                // Screen y grows downward, so the sine term is subtracted. An angle of pi/2 draws
                // straight up and an angle of 0 draws to the right.
                holder.canvas.drawLine(startX, startY, startX + (float) cos * len, startY - len * (float) sin, dashPaint);
            }
        }

        canvasHolder.canvas = null;
    }

    public synchronized void fadeIn() {
        // Animates from 0 to 255 over 667 ms with acceleration and passes each value to
        // AlphaUpdateListener.
        final ValueAnimator anim = ValueAnimator.ofInt(0, 255);
        anim.addUpdateListener(new AlphaUpdateListener(this));
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(667L);
        anim.start();
    }

    public synchronized void runWhenSafe(final Runnable runnable) {
        // With no loop running, the action runs at once on the caller's thread.
        if (!isRunning()) {
            runnable.run();
            return;
        }
        pendingAction = runnable;
        // While the sprite is in flight nothing more is scheduled; the miss branch of tick() picks
        // up pendingAction.
        if (cursor.bounced) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        long delta = now - lastTouchTime;
        // Example: a last touch 2000 ms ago schedules a retry in 3000 ms. With no touch yet (-1),
        // or after 5 seconds of idle, the loop stops now. Each retry re-enters this method and
        // checks the conditions again.
        if (lastTouchTime != -1 && delta < 5000L) {
            handler.postDelayed(() -> runWhenSafe(runnable), 5000L - delta);
        } else {
            stopAndRun(runnable);
        }
    }

    public synchronized void interpolateRangeWidth(float t) {
        // Linear blend: t = 0 gives minWidth, t = 1 gives maxWidth and t = 0.5 gives their
        // midpoint. Values outside 0..1 extrapolate beyond them.
        range.width = range.maxWidth * t + range.minWidth * (1.0f - t);
        range.updateBounds();
    }

    public synchronized void collapseRange() {
        float w = range.width;
        float mx = range.maxWidth;
        if (w > mx) {
            float mn = range.minWidth;
            range.minWidth = w + (mn - w) * (w / (w - mx));
        } else {
            range.width = 0.0f;
            range.updateBounds();
        }
        // With maxWidth at 0, later interpolateRangeWidth(t) calls give minWidth * (1 - t), which
        // shrinks to zero at t = 1.
        range.maxWidth = 0.0f;
    }

    public synchronized void startLoop() {
        if (isRunning()) {
            return;
        }
        // Calls while a loop thread exists are ignored. Touch handling is enabled only once a loop
        // has started.
        tracker.onStart(SystemClock.uptimeMillis());
        loopThread = new FrameLoopThread(this);
        loopThread.start();
        touching = true;
    }

    final synchronized void tick() {
        // A tick can still arrive after stopLoop() has cleared loopThread, because the thread
        // checks running only between ticks; such ticks do nothing.
        if (!isRunning()) {
            return;
        }
        // Update dash painter's cycle
        dashPainter.index = (dashPainter.index + 1) % 30;
        if (dashPainter.effects[dashPainter.index] == null) {
            float phase = -dashPainter.index * dashPainter.phaseStep;
            dashPainter.effects[dashPainter.index] =
                    DashEffectFactory.createDashEffect(dashPainter.intervals, phase);
        }

        if (cursor.bounced) {
            // Move cursor
            cursor.bounds.offset(cursor.velocityX, cursor.velocityY);

            int bricksBroken = 0;
            GridModel g = grid;
            float l = g.left;
            float t = g.top;
            float w = g.width;
            float h = g.height;
            RectF cb = cursor.bounds;
            float cl = cb.left;
            float cr = cb.right;
            float ct = cb.top;
            float cbot = cb.bottom;
            // Converts the sprite's edges to column and row ranges clamped to 0..11 and 0..9. For
            // example, with grid left 0.1 and width 0.8, a left edge at 0.5 gives column (0.4 /
            // 0.8) * 12 = 6. A sprite outside the grid gives an empty range.
            int c0 = Math.max((int) (((cl - l) / w) * 12.0f), 0);
            int c1 = Math.min((int) (((cr - l) / w) * 12.0f), 11);
            int r0 = Math.max((int) (((ct - t) / h) * 10.0f), 0);
            int r1 = Math.min((int) (((cbot - t) / h) * 10.0f), 9);

            // Collect all visible brick cells that are in range of the cursor
            g.visibleCells.clear();
            for (int r = r0; r <= r1; r++) {
                for (int c = c0; c <= c1; c++) {
                    GridCell cell = g.cells[r][c];
                    if (cell.visible) {
                        g.visibleCells.add(cell);
                    }
                }
            }

            // Perform collision checks with potentially colliding cells
            while (!g.visibleCells.isEmpty()) {
                // Each pass keeps only the candidates still overlapping the sprite. It picks the
                // one whose smaller collision time is largest, bounces off it and hides it. A
                // candidate whose time is 0 or less is never picked, so the loop ends when no
                // positive time is left.
                int closestIndex = -1;
                float closestTime = 0.0f;
                for (int i = 0; i < g.visibleCells.size(); i++) {
                    RectF r = g.visibleCells.get(i).bounds;
                    if (!RectF.intersects(cursor.bounds, r)) {
                        g.visibleCells.remove(i);
                        // Steps back after a removal so the element shifted into slot i is not
                        // skipped.
                        i--;
                    } else {
                        float dist = Math.min(cursor.timeToXCollision(r),
                                cursor.timeToYCollision(r));
                        if (dist > closestTime) {
                            closestTime = dist;
                            closestIndex = i;
                        }
                    }
                }
                if (closestIndex < 0) {
                    break;
                }

                // Break the closest visible cell
                GridCell cell = g.visibleCells.remove(closestIndex);
                cursor.bounceOff(cell.bounds);
                // visible is cleared here on the loop thread, so later ticks ignore the cell; the
                // view-side update is posted to the cell's view.
                cell.visible = false;
                cell.view.post(new CellHideRunnable(cell));
                bricksBroken++;
            }
            tracker.recordCount(bricksBroken);

            // Bounce off the range and the screen edges
            cursor.bounceOff(range.bounds);
            cursor.bounceOff(leftBounds);
            cursor.bounceOff(rightBounds);
            cursor.bounceOff(topBounds);
            if (cursor.bounceOff(bottomBounds)) {
                // Bounced off the bottom edge of the screen, so the user missed.
                // Either run a pending action or post the finishing callbacks.
                Runnable pending = pendingAction;
                if (pending != null) {
                    // A waiting action takes priority over the finish sequence: the loop stops and
                    // the action is posted.
                    stopAndRun(pending);
                } else {
                    cursor.velocityX = 0.0f;
                    cursor.velocityY = 0.0f;
                    Runnable finishCallback = new FinishCallback(this);
                    // The sprite is frozen, and the finish callbacks run later on the main thread.
                    handler.post(new FinishRunnable(this, finishCallback));

                    int remaining = 0;
                    GridCell[][] cells = grid.cells;
                    for (int i = 0; i < 10; i++) {
                        GridCell[] row = cells[i];
                        for (GridCell cell : row) {
                            if (cell.visible) remaining++;
                        }
                    }
                    // Only when every cell is hidden are all cells made visible again, each with a
                    // posted show update.
                    if (remaining == 0) {
                        // The whole board is cleared, so reset it
                        for (int i = 0; i < 10; i++) {
                            GridCell[] row = cells[i];
                            for (GridCell cell : row) {
                                if (!cell.visible) {
                                    cell.visible = true;
                                    cell.view.post(new CellShowRunnable(cell));
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Not launched yet, so keep the cursor on the range
            cursor.positionRelativeTo(range);
        }
        frameCount++;
    }

    public final synchronized void resetAlpha() {
        range.paint.setAlpha(255);
    }

    @Override
    public synchronized boolean onTouch(View v, MotionEvent event) {
        if (!touching) {
            return false;
        }
        View view = anchorView;
        if (view == null) {
            return false;
        }
        view.getGlobalVisibleRect(anchorBounds);
        float x = event.getX();
        float scrubberLeft = anchorBounds.left;
        // Turns the touch x into a fraction of the anchor's global visible width. For example, an
        // anchor spanning 100 to 500 px with x = 300 gives 0.5.
        float scrubberLength = (x - scrubberLeft) / anchorBounds.width();
        lastTouchTime = SystemClock.uptimeMillis();
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = lastTouchTime;
            downX = x;
            moved = false;
            DashPainter dp = dashPainter;
            // On each press, the aim anchor is placed one swing to the right of the touch when the
            // line points left (cos below 0), and one swing to the left otherwise.
            float side = Math.cos(dp.angle) < 0.0d ? dp.swing : -dp.swing;
            dp.anchor = scrubberLength + side;
            tracker.onDown();
        }
        // After launch, touches only move the bar.
        if (cursor.bounced) {
            range.moveCenter(scrubberLength);
            return true;
        }
        if (!moved) {
            moved = Math.abs(x - downX) >= touchSlop;
        } else {
            moved = true;
        }
        long dt = lastTouchTime - downTime;
        // A drag beyond the slop, or a press held for 300 ms, moves the bar. Moving more than one
        // swing past the anchor flips the aim to that side and drags the anchor along, which stops
        // the aim from flickering near the threshold.
        if (moved || dt >= 300L) {
            range.moveCenter(scrubberLength);
            DashPainter dp = dashPainter;
            if (scrubberLength < dp.anchor - dp.swing) {
                dp.angle = DashPainter.LEFT;
                dp.anchor = scrubberLength + dp.swing;
            } else if (scrubberLength > dp.swing + dp.anchor) {
                dp.angle = DashPainter.RIGHT;
                dp.anchor = scrubberLength - dp.swing;
            }
            return true;
        }
        // A quick tap without movement launches the sprite along the aim angle. The y velocity is
        // negated because screen y grows downward.
        if (action == MotionEvent.ACTION_UP) {
            BouncingSprite sprite = cursor;
            double angle = dashPainter.angle;
            sprite.bounced = true;
            sprite.velocityX = sprite.speedX * (float) Math.cos(angle);
            sprite.velocityY = sprite.speedY * (float) (-Math.sin(angle));
        }
        return true;
    }

    public static void setViewAlpha(View view, float a) {
        if (view != null) {
            view.setAlpha(a);
        }
    }

    /**
     * Callers hold the lock. Clearing pending first keeps tick() from running the action twice.
     * Callbacks are removed before posting, so delayed retries and finish runnables are dropped
     * but the anchor change and this runnable survive.
     */
    private void stopAndRun(final Runnable runnable) {
        pendingAction = null;
        stopLoop();
        handler.removeCallbacksAndMessages(null);
        setAnchorView(null);
        // The action runs later on the main thread, outside the caller's lock.
        handler.post(runnable);
    }

    public synchronized void setLeftView(final View view) {
        leftView = view;
    }

    public synchronized void setFooterView(final View view) {
        footerView = view;
    }

    public synchronized void setHeaderView(final View view) {
        headerView = view;
    }

    public synchronized void setAnchorView(final View view) {
        View old = anchorView;
        anchorView = view;
        // onTouch uses the new anchor at once; the old and new views are passed on to
        // AnchorChangeRunnable on the main thread.
        handler.post(new AnchorChangeRunnable(this, old, view));
    }

    public synchronized void stopLoop() {
        FrameLoopThread thread = loopThread;
        if (thread != null) {
            // Only signals the thread, which exits at its next check of running. Any tick in
            // between returns early because loopThread is already null.
            thread.running = false;
            loopThread = null;
            tracker.onStop(SystemClock.uptimeMillis());
        }
    }

    public boolean isRunning() {
        // True from startLoop() until stopLoop(); it is not tied to whether the thread has
        // actually exited.
        return loopThread != null;
    }
}
