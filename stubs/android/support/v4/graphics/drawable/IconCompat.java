// Stand-in for android.support.v4.graphics.drawable.IconCompat (support-compat AAR), under the
// minified names its callers use: b is the type (Icon.TYPE_RESOURCE = 2, or -1 for a wrapped
// platform Icon held in c), c(int) creates a resource icon and a() returns its resource id.
package android.support.v4.graphics.drawable;

import android.graphics.drawable.Icon;

public class IconCompat {
    public int b = -1;
    public Object c;
    private int resId;

    public static IconCompat c(int resId) {
        IconCompat icon = new IconCompat();
        icon.b = 2;
        icon.resId = resId;
        return icon;
    }

    public int a() {
        if (b == -1) {
            return ((Icon) c).getResId();
        }
        if (b != 2) {
            throw new IllegalStateException("called getResId() on " + this);
        }
        return resId;
    }
}
