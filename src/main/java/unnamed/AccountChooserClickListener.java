/*
 * Opens the system account chooser when the account text is tapped. The director's eligible
 * accounts are offered, and the one matching its current account is preselected. The result
 * returns to the owning fragment under request code 0, which its onActivityResult checks.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

final class AccountChooserClickListener implements View.OnClickListener {
    final AccountPickerFragment fragment;

    @Override
    public final void onClick(View view) {
        OptInDirector director = this.fragment.accountState;
        // This may be null; then nothing is preselected and a null allowed-account list is passed,
        // so the chooser filters only by account type.
        Account[] accounts = director.eligibleAccounts;
        // Preselect the eligible account whose name matches the current choice.
        Account selectedAccount = null;
        if (accounts != null) {
            for (Account account : accounts) {
                if (account.name.equals(director.authAccount)) {
                    selectedAccount = account;
                    break;
                }
            }
        }
        Intent newChooseAccountIntent = AccountManager.newChooseAccountIntent(selectedAccount, accounts != null ? new ArrayList(Arrays.asList(accounts)) : null, new String[]{"com.google"}, null, null, null, null);
        this.fragment.startActivityForResult(newChooseAccountIntent, 0);
    }

    public AccountChooserClickListener(AccountPickerFragment accountPickerFragment) {
        this.fragment = accountPickerFragment;
    }
}
