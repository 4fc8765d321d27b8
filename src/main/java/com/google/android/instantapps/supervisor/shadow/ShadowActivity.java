package com.google.android.instantapps.supervisor.shadow;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * A base class for the numbered ShadowActivity classes. When it is the root of its task it
 * relaunches the UrlHandler with the launch URI it was given, then finishes.
 */
public abstract class ShadowActivity extends Activity {
  /**
   * Appears only in the onResume error message, to tell which numbered subclass was resumed.
   */
  private final int activityNumber;

  public ShadowActivity(int activityNumber) {
    this.activityNumber = activityNumber;
  }

  /**
   * onCreate always finishes the activity, and Android does not resume an activity finished in
   * onCreate. Reaching here therefore breaks that rule, so it fails loudly.
   */
  @Override
  protected void onResume() {
    super.onResume();
    throw new IllegalStateException("onResume called for activity :" + activityNumber);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only the task root relaunches the UrlHandler; a non-root copy just finishes.
    if (isTaskRoot()) {
      // Hand the original launch URI back to the UrlHandler in a new task.
      Intent initialIntent = getIntent();
      // If the extra is absent this is null, and the intent is sent with no data.
      Uri launchUri =
          (Uri) initialIntent.getParcelableExtra("com.google.android.instantapps.supervisor.LaunchUri");
      Intent intent = new Intent()
          .setComponent(new ComponentName(getPackageName(),
              "com.google.android.instantapps.supervisor.UrlHandler"))
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          .setData(launchUri);
      try {
        startActivity(intent);
      } catch (ActivityNotFoundException e) {
        // The UrlHandler could not be started; remove this task entirely.
        finishAndRemoveTask();
        // finishAndRemoveTask already finishes this activity, so the finish() below is skipped.
        return;
      }
    }
    // Either we started successfully above, or we're not the root Activity of the task.
    // Either way we can finish.
    finish();
  }
}
