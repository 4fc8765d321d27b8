/*
 * Turns user toggles of the opt-in switch into AccountSettingsFragment actions: on calls
 * launchOptIn, off calls rejectOptIn.
 */
package unnamed;

import android.widget.CompoundButton;

final class OptInCheckedListener implements CompoundButton.OnCheckedChangeListener {
   final AccountSettingsFragment fragment;

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      AccountSettingsFragment fragment = this.fragment;
      // Changes made by setOptedIn are skipped. For a user toggle the status text changes at once,
      // before the opt-in or reject result arrives.
      if(!fragment.ignoreSwitchChanges) {
         fragment.setStatusText(isChecked);
         if(isChecked) {
            this.fragment.launchOptIn();
         } else {
            this.fragment.rejectOptIn();
         }
      }
   }

   public OptInCheckedListener(AccountSettingsFragment fragment) {
      this.fragment = fragment;
   }
}
