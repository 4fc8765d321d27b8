/*
 * Callback for an account choice that sends a launch record and then launches with the chosen
 * account. The superclass is always given autoSelect true. A rejected account takes the same path
 * as a selected one, so both set flag 605 and call launchFromExternal with false and true.
 */
package unnamed;

import android.accounts.Account;

final class AccountInstallCallback extends OptInResultCallback {
  final LaunchController supervisor;
  final String packageName;
  final int versionCode; final int uid; final String callerTag;

  /**
   * The first packageName goes only to the superclass, while packageName2 is stored and used for
   * the launch record and the launch.
   */
  public AccountInstallCallback(LaunchController supervisor, String packageName, String packageName2, int versionCode, int uid, String callerTag) {
    super(supervisor, packageName, true);
    this.supervisor = supervisor;
    this.packageName = packageName2;
    this.versionCode = versionCode;
    this.uid = uid;
    this.callerTag = callerTag;

  }

  @Override
  public void onAccountSelected(Account account) {
    this.supervisor.sendLaunchRecord(packageName, versionCode, uid, callerTag);
    this.supervisor.loggingContext.setFlag(605);
    LaunchController supervisor = this.supervisor;
    LaunchController.launchFromExternal(supervisor, account, false, true, supervisor.loggingContext, packageName, versionCode, uid);
  }

  @Override
  public void onAccountRejected(Account account) {
    onAccountSelected(account);

  }
  
}
