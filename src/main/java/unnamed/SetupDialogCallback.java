/*
 * One-method callback that receives a SetupDialogActivity as its calling activity.
 */
package unnamed;

import com.google.android.instantapps.supervisor.ui.optin.singledialog.SetupDialogActivity;

public interface SetupDialogCallback {
  void launch(SetupDialogActivity callingActivity);
}
