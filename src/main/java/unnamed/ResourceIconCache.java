/*
 * Converts resource-backed icons into bitmap icons and keeps them keyed by resource id, so a
 * repeated id is served from memory instead of being decoded again. Other icons pass through
 * unchanged. The method is synchronized, so the shared SparseArray is never read and written at
 * the same time.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.util.SparseArray;

import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

public final class ResourceIconCache {

    private final Resources resources;
    private final SparseArray iconCache = new SparseArray();

    public ResourceIconCache(Resources resources) {
        this.resources = resources;
    }

    public synchronized Icon resolveIcon(Icon icon) {
        if (icon == null) {
            return null;
        }

        Object type = ReflectionUtils.invokeMethodByName(Icon.class, icon, "getType");
        type.getClass();

        // Only icons whose getType returns 2 are converted and have getResId read; all others are
        // returned as given.
        if (((Integer) type).intValue() != 2) {
            return icon;
        }

        Object resIdObject = ReflectionUtils.invokeMethodByName(Icon.class, icon, "getResId");
        resIdObject.getClass();
        Integer resId = (Integer) resIdObject;

        Icon cached = (Icon) iconCache.get(resId);
        if (cached != null) {
            return cached;
        }

        // convert resource drawable to bitmap and cache it in memory (Icon -> Bitmap)
        Icon bitmapIcon = Icon.createWithBitmap(BitmapFactory.decodeResource(resources, resId));
        iconCache.put(resId, bitmapIcon);
        return bitmapIcon;
    }

}
