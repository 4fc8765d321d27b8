/*
 * Provider whose get returns the SetupDialogActivity class object itself, never an instance.
 */
package unnamed;

import com.google.android.instantapps.supervisor.ui.optin.singledialog.SetupDialogActivity;

import javax.inject.Provider;

public final class SetupDialogActivityProvider implements Provider {
  @Override
  public final Object get() {
    return SetupDialogActivity.class;
  }
}
