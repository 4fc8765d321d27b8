/*
 * A help API client tied to one Activity, which is kept in a public field and passed to ClientCore
 * as both context arguments.
 */
package unnamed;

import android.app.Activity;

public final class GoogleHelpClient extends ClientCore {
    public static final HelpStatus STATUS_HOLDER = new HelpStatus();
    public final Activity activity;


    public GoogleHelpClient(final Activity activity) {
        super(activity, activity, HelpApis.API, null, ClientOptions.DEFAULT);
        this.activity = activity;
    }
    
}
