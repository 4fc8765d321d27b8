/*
 * Static factory that returns a new CommonModule built from the given Context on each call.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.gms.CommonModule;

public final class CommonModuleFactory {
    public static CommonModule provide(Context context) {
        return new CommonModule(context);
    }
}
