/*
 * Pairs an activity with a help client that is created lazily.
 */
package unnamed;

import android.app.Activity;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Play services' help launcher state under the name its callers use: the activity help is opened
 * from and its help client, made on first use.
 */
public final class HelpClientContext {
    public final Activity activity;
    public final Supplier clientProvider;

    public HelpClientContext(Activity activity) {
        this.activity = activity;
        // memoize builds the GoogleHelpClient on the first get and returns that same client
        // afterwards. The lambda captures this constructor's activity.
        this.clientProvider = Suppliers.memoize(() -> new GoogleHelpClient(activity));
    }
}
