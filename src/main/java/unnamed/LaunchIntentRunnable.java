/*
 * run calls startActivity directly, which throws ActivityNotFoundException when nothing handles
 * the intent; run does not catch it.
 */
package unnamed;

import android.content.Intent;

/** Opens the intent from the help context's activity (the fallback page of a help request). */
final class LaunchIntentRunnable implements Runnable {
    final HelpClientContext helpClientContext;
    final Intent intent;

    LaunchIntentRunnable(HelpClientContext helpClientContext, Intent intent) {
        this.helpClientContext = helpClientContext;
        this.intent = intent;
    }

    @Override
    public final void run() {
        helpClientContext.activity.startActivity(intent);
    }
}
