/*
 * Ties a dialog to the crash activity that shows it: dismissing the dialog in any way finishes
 * that activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.instantapps.supervisor.crash.InstantAppCrashActivity;

/**
 * Listener that finishes the activity {@code onDismiss.}
 */
public final class FinishOnDismissListener implements DialogInterface.OnDismissListener {

  public final InstantAppCrashActivity activity;

  public FinishOnDismissListener(InstantAppCrashActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    // Any dismiss, such as the dialog.dismiss() of DismissClickListener, lands here when this
    // listener is set on the dialog.
    activity.finish();
  }
}
