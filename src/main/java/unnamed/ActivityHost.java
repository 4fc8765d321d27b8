/*
 * Holds the Activity, Context and Handler passed to it, plus a new ConfigRegistry of its own per
 * instance. View lookup and release throw, so only the fields and startActivityCompat are usable.
 * startActivityCompat starts activities through ActivityStarter with the stored context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

public class ActivityHost extends ViewLookup {
    public final Activity activity;
    public final Handler handler;
    final ConfigRegistry fragmentManager;
    public final Context context;

    public ActivityHost(Activity activity, Context context, Handler handler) {
        this.fragmentManager = new ConfigRegistry();
        this.activity = activity;
        this.context = context;
        this.handler = handler;
    }

    public void release() {
        throw new NullPointerException();
    }

    @Override
    public View findViewById(int id) {
        throw new NullPointerException();
    }

    @Override
    public boolean isViewAttached() {
        throw new NullPointerException();
    }

    public final void startActivityCompat(Intent intent, int requestCode) {
        // Only requestCode -1 is accepted. Any other value throws before anything is started, so
        // no result can be requested through this host.
        if (requestCode != -1) {
            throw new IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host");
        }

        ActivityStarter.startActivity(context, intent, null);

    }

}
