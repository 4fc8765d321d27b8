/*
 * Starts an activity by passing the intent and the options bundle, which may be null, directly to
 * the given context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Renamed copy of the support library's ContextCompat.startActivity, as ActivityHost calls it:
 * hands on to the context.
 */
final class ActivityStarter {
    private ActivityStarter() {}

    static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
