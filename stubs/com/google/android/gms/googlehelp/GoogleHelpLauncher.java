// Stand-in for Play services' com.google.android.gms.googlehelp.GoogleHelpLauncher. Play services'
// help screen is opened when it is installed; otherwise, as Play services does itself, the
// request's fallback support page opens in a viewer.
package com.google.android.gms.googlehelp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

public class GoogleHelpLauncher {
    private final Activity activity;

    public GoogleHelpLauncher(Activity activity) {
        this.activity = activity;
    }

    public void launch(Intent helpIntent) {
        if (!GoogleHelp.ACTION_HELP.equals(helpIntent.getAction()) || !helpIntent.hasExtra(GoogleHelp.EXTRA_GOOGLE_HELP)) {
            throw new IllegalArgumentException("The intent you are trying to launch is not GoogleHelp intent!");
        }
        if (activity.getPackageManager().resolveActivity(helpIntent, 0) != null) {
            activity.startActivityForResult(helpIntent, 123);
            return;
        }
        GoogleHelp help = helpIntent.getParcelableExtra(GoogleHelp.EXTRA_GOOGLE_HELP);
        if (help == null || help.q == null) {
            Log.w("GoogleHelpLauncher", "No help screen and no fallback support page");
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(help.q));
        } catch (ActivityNotFoundException e) {
            Log.w("GoogleHelpLauncher", "No viewer for " + help.q, e);
        }
    }
}
