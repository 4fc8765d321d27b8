// Stand-in for android.support.v4.content.ContextCompat (support-compat AAR): hands on to Context.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    /**
     * Always calls Context.getColor; the library falls back below API 23.
     */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
