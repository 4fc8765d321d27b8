/*
 * A hygiene step that reads the saved name from LastAccountStore and compares it with the names
 * AccountManager lists for TransferSession.ACCOUNT_TYPE. It clears the store only when none of
 * those names matches.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.google.android.instantapps.supervisor.hygiene.HygieneContext;
import com.google.android.instantapps.supervisor.hygiene.HygieneStep;

import javax.inject.Inject;

/** Forgets the last used account once it is no longer on the device. */
public class AccountCleanupStep extends HygieneStep {
  private final Context context;
  private final LastAccountStore lastAccountStore;

  @Inject
  public AccountCleanupStep(Context context, LastAccountStore lastAccountStore) {
    this.context = context;
    this.lastAccountStore = lastAccountStore;
  }

  @Override
  public void execute(HygieneContext context) throws Exception {
    String lastAccount = lastAccountStore.getLastAccount();
    if (lastAccount == null) {
      return;
    }
    // Names compare exactly. If the stored "a" matches any listed account the step stops; with no
    // accounts listed, the loop ends and the store is cleared.
    for (Account account :
        AccountManager.get(this.context).getAccountsByType(TransferSession.ACCOUNT_TYPE)) {
      if (account.name.equals(lastAccount)) {
        return;
      }
    }
    context.logger.i("Forget the removed last account");
    lastAccountStore.setLastAccount(null);
  }
}
