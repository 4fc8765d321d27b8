/*
 * Makes ApplicationErrorReport.CrashInfo usable as a Parcelable. Reading from a Parcel and filling
 * from a Throwable come from CrashInfo's constructors, and the inherited writeToParcel supplies
 * the write side.
 */
package unnamed;

import android.app.ApplicationErrorReport;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCrashInfo extends ApplicationErrorReport.CrashInfo
    implements Parcelable
{

    public ParcelableCrashInfo()
    {
    }

    public ParcelableCrashInfo(Parcel parcel)
    {
        super(parcel);
    }

    public ParcelableCrashInfo(Throwable throwable)
    {
        super(throwable);
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    /**
     * CrashInfoCreator rebuilds instances through the Parcel constructor above.
     */
    public static final android.os.Parcelable.Creator CREATOR = new CrashInfoCreator();
}
