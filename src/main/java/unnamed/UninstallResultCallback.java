/*
 * Completes removal once the data delete request returns: whatever the Status, it removes the
 * package through AppRemover, dismisses the confirming dialog, sets result 1 and finishes the
 * fragment's a().
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.common.api.Status;

public final class UninstallResultCallback implements ResultConsumer {
  public final AppInfoFragment fragment;
  public final DialogInterface dialog;

  public UninstallResultCallback(AppInfoFragment fragment, DialogInterface dialogInterface) {
    this.fragment = fragment;
    this.dialog = dialogInterface;
  }

  @Override
  public final void accept(Object result) {
    AppInfoFragment fragment = this.fragment;
    DialogInterface dialog = this.dialog;
    Status status = (Status) result;
    fragment.appRemover.removeApp(fragment.getPackageName());
    dialog.dismiss();
    fragment.a().setResult(1);
    fragment.a().finish();
  }
}
