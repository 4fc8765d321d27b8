/*
 * An immutable holder of one Account; the constructor stores it without any check.
 */
package unnamed;

import android.accounts.Account;

/** Play services' ClientSettings under the name its callers use: the account a client acts for. */
public final class ClientConfiguration {
    public final Account account;

    public ClientConfiguration(Account account) {
        this.account = account;
    }
}
