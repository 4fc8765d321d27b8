/*
 * Walks the actions recorded in a RemoteViews through reflection and swaps their icon values for
 * ones produced by ResourceIconCache. Only actions of RemoteViews$ReflectionAction whose type
 * field equals 16 are touched. Their value field is replaced only when the cache returns a
 * different non-null icon.
 */
package unnamed;

import android.graphics.drawable.Icon;
import android.widget.RemoteViews;

import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.util.List;

public final class RemoteViewsIconPatcher {
    private final ResourceIconCache iconResolver;
    private Class reflectionActionClass;

    public RemoteViewsIconPatcher(ResourceIconCache resourceIconCache) {
        this.iconResolver = resourceIconCache;
    }

    public void updateIcons(RemoteViews remoteViews) {

        if (remoteViews == null) {
            return;
        }

        if (this.reflectionActionClass == null) {
            // The class is looked up on the first call and reused afterwards.
            this.reflectionActionClass = ReflectionUtils.classForName("android.widget.RemoteViews$ReflectionAction");
        }

        // If mActions reads as null, nothing is changed.
        List<?> actions = (List<?>) ReflectionUtils.getFieldValue(RemoteViews.class, "mActions", remoteViews);

        if (actions == null) {
            return;
        }

        for (Object action : actions) {
            if (action.getClass().equals(this.reflectionActionClass)) {

                Object typeObject = ReflectionUtils.getFieldValue(action.getClass(), "type", action);
                // Throws NullPointerException if the type field reads as null.
                typeObject.getClass();

                if (((Integer) typeObject).intValue() == 16) {

                    Icon icon = (Icon) ReflectionUtils.getFieldValue(action.getClass(), "value", action);
                    Icon resolvedIcon = iconResolver.resolveIcon(icon);
                    // When the cache returns the same icon, the action is left untouched.
                    if (resolvedIcon != null && resolvedIcon != icon) {
                        ReflectionUtils.setFieldValue(action.getClass(), "value", action, resolvedIcon);
                    }
                }
            }
        }

    }

}
