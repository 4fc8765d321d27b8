/*
 * Runnable that passes a stored intent, action and category to the current view's openIntent, and
 * drops them silently when no view is attached. The values are fixed at construction, so a run
 * that happens later still uses the ones given when the runnable was built.
 */
package unnamed;

import android.content.Intent;

public final class ForwardIntentRunnable implements Runnable {

  public final LaunchController supervisor;
  public final Intent intent;
  public final String action;
  public final String category;

  public ForwardIntentRunnable(LaunchController supervisor, Intent intent, String action, String category) {
    this.supervisor = supervisor;
    this.intent = intent;
    this.action = action;
    this.category = category;
  }
  
  @Override
  public void run() {
    LaunchController supervisor = this.supervisor;
    Intent intent = this.intent;
    String action = this.action;
    String category = this.category;
    PreLaunchView view = supervisor.getCurrentActivity();
    if (view != null) {
      view.openIntent(intent, action, category);
    }
  }
}
