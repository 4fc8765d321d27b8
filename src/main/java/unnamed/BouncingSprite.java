/*
 * Models a rectangle that moves with a velocity and bounces off another rectangle. The caller
 * supplies the other rectangle to bounceOff, which looks at how far each axis has pushed into it
 * and mirrors the sprite back along the axis that was crossed most recently. positionRelativeTo
 * places the sprite above a RangeIndicator. The paint starts fully transparent, so callers must
 * raise it with setAlpha before the sprite shows. speedX and speedY are stored separately from the
 * live velocity, which starts at zero.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RectF;

final class BouncingSprite {

    public boolean bounced;
    public final Paint paint;
    private final float halfWidth;
    private final float halfHeight;
    public final float speedX;
    public final float speedY;
    public float velocityX;
    public float velocityY;
    public final RectF bounds;

    /**
     * Returns false when the rectangles do not overlap. A sprite with no velocity counts as a hit
     * but stays in place. Otherwise each axis gets a time: how many velocity steps ago the sprite
     * entered the other rectangle on that axis. Only the axis with the smaller time is reflected,
     * because that axis was crossed last. An axis with zero velocity gets infinity, so it is never
     * picked over a moving axis. Equal times, as in a corner hit, reflect both axes.
     */
    final boolean bounceOff(RectF otherBounds) {
        RectF ownBounds = this.bounds;
        if (!RectF.intersects(ownBounds, otherBounds)) {
            return false;
        } else {
            if (this.velocityX == 0.0F) {
                if (this.velocityY == 0.0F) {
                    return true;
                }
            }

            float timeX = this.timeToXCollision(otherBounds);
            float timeY = this.timeToYCollision(otherBounds);
            if (timeX < timeY) {
                this.reflectX(timeX);
            } else if (timeY < timeX) {
                this.reflectY(timeY);
            } else {
                this.reflectX(timeX);
                this.reflectY(timeY);
            }

            return true;
        }
    }

    /**
     * Negates the velocity, then moves the sprite twice the penetration along the new direction,
     * which mirrors it to the outside. Example: left 10, other right 12, vx -1 gives time 2; vx
     * becomes 1 and the offset is 2*2*1 = 4, so left becomes 14, which is 2 past the edge it went
     * 2 into.
     */
    private void reflectX(float offset) {
        this.velocityX = -this.velocityX;
        this.bounds.offset((offset + offset) * this.velocityX, 0.0F);
    }

    private void reflectY(float offset) {
        this.velocityY = -this.velocityY;
        this.bounds.offset(0.0F, (offset + offset) * this.velocityY);
    }

    /**
     * Uses the leading edge for the current direction. While the rectangles overlap, the numerator
     * and the velocity share a sign, so the result is a non-negative count of steps.
     */
    public final float timeToXCollision(RectF r) {
        float velocity = this.velocityX;
        if (velocity == 0.0F) {
            return Float.POSITIVE_INFINITY;
        } else {
            return velocity < 0.0F ? (this.bounds.left - r.right) / this.velocityX : (this.bounds.right - r.left) / this.velocityX;
        }
    }

    public final float timeToYCollision(RectF r) {
        float velocity = this.velocityY;
        if (velocity == 0.0F) {
            return Float.POSITIVE_INFINITY;
        } else {
            return velocity < 0.0F ? (this.bounds.top - r.bottom) / this.velocityY : (this.bounds.bottom - r.top) / this.velocityY;
        }
    }

    /**
     * Clears bounced and centres the sprite horizontally over the indicator. The bottom edge lands
     * extent above the indicator's top, because the new top is top minus extent minus the full
     * height. Velocity is left unchanged.
     */
    final void positionRelativeTo(RangeIndicator indicator) {
        this.bounced = false;
        RectF indicatorBounds = indicator.bounds;
        float centerX = indicatorBounds.centerX();
        float halfWidth = this.halfWidth;
        float top = indicatorBounds.top;
        float extent = indicator.extent;
        float halfHeight = this.halfHeight;
        this.bounds.offsetTo(centerX - halfWidth, top - extent - (halfHeight + halfHeight));
    }

    final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    /**
     * The bounds start at the origin with full size twice each half extent, and the paint starts
     * at alpha 0.
     */
    public BouncingSprite(float halfWidth, float halfHeight, float velX, float velY, int color) {
        this.halfWidth = halfWidth;
        this.halfHeight = halfHeight;
        this.speedX = velX;
        this.speedY = velY;
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setAlpha(0);
        this.paint = paint;
        this.velocityX = 0.0F;
        this.velocityY = 0.0F;
        this.bounds = new RectF(0.0F, 0.0F, halfWidth + halfWidth, halfHeight + halfHeight);
    }
}
