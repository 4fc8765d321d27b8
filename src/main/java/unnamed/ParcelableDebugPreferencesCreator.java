/*
 * Creator that rebuilds ParcelableDebugPreferences through its Parcel constructor and makes typed
 * arrays of it, for reading that type back from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.instantapps.supervisor.debug.ParcelableDebugPreferences;

public final class ParcelableDebugPreferencesCreator
    implements Parcelable.Creator
{

    public ParcelableDebugPreferencesCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return new ParcelableDebugPreferences(parcel);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new ParcelableDebugPreferences[i];
    }
}
