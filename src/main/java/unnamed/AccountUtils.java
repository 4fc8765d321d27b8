/*
 * Finds the opted-in account by matching account names against optInId, and fromOptInInfo runs the
 * same lookup.
 */
package unnamed;

import android.accounts.Account;

import com.google.android.gms.instantapps.internal.OptInInfo;

/** Reads the opted-in account out of GMS's opt-in info. */
public final class AccountUtils {
  private AccountUtils() {}

  /** The listed account whose name is the opted-in id, or null when none is opted in. */
  public static Account getOptedInAccount(OptInInfo info) {
    if (info == null || info.optInId == null || info.accounts == null) {
      return null;
    }
    for (Account account : info.accounts) {
      // Names compare exactly and the first match wins, so with duplicate names the earlier
      // account is returned.
      if (info.optInId.equals(account.name)) {
        return account;
      }
    }
    return null;
  }

  public static Account fromOptInInfo(OptInInfo info) {
    return getOptedInAccount(info);
  }
}
