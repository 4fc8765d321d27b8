/*
 * Rebuilds a DiagnosticInfo from a parcel of tagged fields read up to the object's end position.
 * It reads two ints, a long, one Account and an Account array, and passes them to the constructor
 * in field id order, 2 through 6.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.instantapps.internal.DiagnosticInfo;

public final class DiagnosticInfoCreator implements Parcelable.Creator {
    public DiagnosticInfoCreator() {
    }

    @Override
    public final Object[] newArray(final int size) {
        return new DiagnosticInfo[size];
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelFieldReader.validateObjectHeader(parcel);
        Account account = null;
        Account[] accounts = null;
        long n = 0L;
        int value = 0,
            value2 = 0;

        // The long defaults to 0L, and a missing Account or Account array stays null. Field 5
        // holds a single Account and field 6 holds many, both rebuilt through Account.CREATOR.
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            switch (ParcelFieldReader.getFieldId(header)) {
                case 2: {
                    value = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    n = ParcelFieldReader.readLong(parcel, header);
                    continue;
                }
                case 4: {
                    value2 = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                case 5: {
                    account = (Account) ParcelFieldReader.createParcelable(parcel, header, Account.CREATOR);
                    continue;
                }
                case 6: {
                    accounts = (Account[]) ParcelFieldReader.createTypedArray(parcel, header, Account.CREATOR);
                    continue;
                }
                
                // Ids outside 2 to 6 are skipped, so an extra field in the parcel does not stop
                // the read.
                default: {
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    continue;
                }
            
            }
        }
        
        // Checked against the same end bound before any DiagnosticInfo is created.
        ParcelFieldReader.ensureAtEnd(parcel, end);
        return new DiagnosticInfo(value, n, value2, account, accounts);
    }
}
