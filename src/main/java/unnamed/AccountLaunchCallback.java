/*
 * Callback for an account choice whose two outcomes differ only in the fourth argument of
 * launchFromExternal: true when the account is selected and false when it is rejected. Both
 * outcomes first send the launch record and set flag 662 on the supervisor's logging context.
 * autoSelect is passed through to the superclass unchanged.
 */
package unnamed;

import android.accounts.Account;

final class AccountLaunchCallback extends OptInResultCallback {
  final LaunchController supervisor;
  final String packageName;
  final int versionCode; final int uid; final String callerTag;

  /**
   * As in AccountInstallCallback, packageName feeds only the superclass, and packageName2 is kept
   * for the record and the launch.
   */
  public AccountLaunchCallback(LaunchController supervisor, String packageName, boolean autoSelect, String packageName2, int versionCode, int uid, String callerTag) {
    super(supervisor, packageName, autoSelect);
    this.supervisor = supervisor;
    this.packageName = packageName2;
    this.versionCode = versionCode;
    this.uid = uid;
    this.callerTag = callerTag;
  }

  @Override
  public void onAccountSelected(Account account) {
    this.supervisor.sendLaunchRecord(packageName, versionCode, uid, callerTag);
    this.supervisor.loggingContext.setFlag(662);
    LaunchController supervisor = this.supervisor;
    LaunchController.launchFromExternal(supervisor, account, true, true, supervisor.loggingContext, packageName, versionCode, uid);
  }

  @Override
  public void onAccountRejected(Account account) {
    // Rejection still records and launches with the same account; only the flag after the first
    // true changes.
    this.supervisor.sendLaunchRecord(packageName, versionCode, uid, callerTag);
    this.supervisor.loggingContext.setFlag(662);
    LaunchController supervisor = this.supervisor;
    LaunchController.launchFromExternal(supervisor, account, true, false, supervisor.loggingContext, packageName, versionCode, uid);
  }

}
