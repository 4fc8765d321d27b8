// Stand-in for android.support.v4.graphics.drawable.DrawableCompat (support-compat AAR): on
// API 23+ wrap returns the drawable itself and setTint hands on to Drawable.setTint.
package android.support.v4.graphics.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableCompat {
    private DrawableCompat() {}

    public static Drawable wrap(Drawable drawable) {
        // Returned unwrapped at every API level; the library wraps the drawable below API 23.
        return drawable;
    }

    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
