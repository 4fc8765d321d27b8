/*
 * Receives binder calls on the help callbacks interface and routes them by transaction code. For
 * code 1 only, dispatchTransaction unmarshals a GoogleHelp from the incoming parcel, passes it to
 * onHelpResult and writes a no-exception reply. Codes 2 to 19 throw UnsupportedOperationException,
 * and any other code returns false.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.googlehelp.GoogleHelp;
import com.google.android.gms.googlehelp.InProductHelp;
import com.google.android.gms.googlehelp.internal.common.TogglingData;

public class GoogleHelpCallbacksStub extends BinderStub implements IInterface {
    
    public GoogleHelpCallbacksStub() {
        // Binder matches this interface descriptor against the token the remote caller writes for
        // the callbacks interface, so the string has to be identical on both sides.
        super("com.google.android.gms.googlehelp.internal.common.IGoogleHelpCallbacks");
    }

    /**
     * Throws by default, so a subclass must override it for transaction 1 to succeed. Otherwise
     * the exception escapes before writeNoException runs.
     */
    public void onHelpResult(final GoogleHelp googleHelp) {
        throw new UnsupportedOperationException();
    }

    // Only transaction 1 is handled; the others read their arguments and are rejected.
    @Override
    protected final boolean dispatchTransaction(final int code, final Parcel in, final Parcel out, final int flag) {
        final GoogleHelp googleHelp;
        final TogglingData togglingData;
        final InProductHelp inProductHelp;
        switch (code) {
            default:
                // Returning false reports an unknown code, which covers anything outside 1 to 19,
                // such as 0 or 20.
                return false;

            case 1:
                googleHelp = (GoogleHelp) ParcelUtils.readParcelable(in, GoogleHelp.CREATOR);
                onHelpResult(googleHelp);
                // Runs only after onHelpResult returns normally, so the reply reports success only
                // when the callback did not throw.
                out.writeNoException();
                return true;

            case 2:
                togglingData = (TogglingData) ParcelUtils.readParcelable(in, TogglingData.CREATOR);
                throw new UnsupportedOperationException();

            case 3:
                throw new UnsupportedOperationException();

            case 4:
                throw new UnsupportedOperationException();

            case 5:
                throw new UnsupportedOperationException();

            case 6:
                throw new UnsupportedOperationException();

            case 7:
                throw new UnsupportedOperationException();

            case 8:
                throw new UnsupportedOperationException();

            case 9:
                // Cases 9, 13, 15 and 18 read a raw int or byte array instead of a parcelable
                // before throwing.
                in.readInt();
                throw new UnsupportedOperationException();

            case 10:
                throw new UnsupportedOperationException();

            case 11:
                throw new UnsupportedOperationException();

            case 12:
                throw new UnsupportedOperationException();

            case 13:
                in.createByteArray();
                throw new UnsupportedOperationException();

            case 14:
                throw new UnsupportedOperationException();

            case 15:
                in.createByteArray();
                throw new UnsupportedOperationException();

            case 16:
                throw new UnsupportedOperationException();

            case 17:
                inProductHelp = (InProductHelp) ParcelUtils.readParcelable(in, InProductHelp.CREATOR);
                throw new UnsupportedOperationException();

            case 18:
                in.createByteArray();
                throw new UnsupportedOperationException();

            case 19:
                throw new UnsupportedOperationException();
        }
    }
    
    
    
}
