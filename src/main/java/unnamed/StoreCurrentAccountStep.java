/*
 * Launch step 16. With no account on the context it only sets flag 1818. Otherwise it writes the
 * account name under key storedCurrentAccount and then calls onAccountStored.
 */
package unnamed;

import android.accounts.Account;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

// Stores the name of the task context's account in the account preferences.
public final class StoreCurrentAccountStep extends AppLaunchTask {
  private final AccountPrefs accountPrefs;

  @Override
  public final void runTask(TaskContext taskContext) {
    Account account = taskContext.account;
    if (account == null) {
      taskContext.loggingContext.setFlag(1818);
    } else {
      String name = account.name;
      LoggingContext loggingContext = taskContext.loggingContext;
      // apply() queues the disk write without blocking, so onAccountStored may run before the
      // write is persisted.
      accountPrefs.getPreferences().edit().putString("storedCurrentAccount", name).apply();
      accountPrefs.onAccountStored(loggingContext);
    }
  }

  @InjectConstructor
  public StoreCurrentAccountStep(AccountPrefs accountPrefs) {
    this.accountPrefs = accountPrefs;
  }

  @Override
  protected final int getTaskId() {
    return 16;
  }
}
