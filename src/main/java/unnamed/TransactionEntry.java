/*
 * Immutable pair of a name and a transaction type, built by ConfigLoader.indexByTransaction. It
 * keeps identity equality, so equal pairs stay distinct in a HashSet.
 */
package unnamed;

import com.google.android.instantapps.supervisor.proto.IApplicationThreadTransactionCode$TransactionType;

public final class TransactionEntry {
    public final String name;
    public final IApplicationThreadTransactionCode$TransactionType transactionType;

    public TransactionEntry(String name, IApplicationThreadTransactionCode$TransactionType transactionType) {
        this.name = name;
        this.transactionType = transactionType;
    }
}
