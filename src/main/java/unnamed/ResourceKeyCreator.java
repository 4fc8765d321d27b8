/*
 * Creator that rebuilds a ResourceKey through its Parcel constructor and makes typed ResourceKey
 * arrays.
 */
package unnamed;

import android.os.Parcel;

final class ResourceKeyCreator
    implements android.os.Parcelable.Creator
{

    public ResourceKeyCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return new ResourceKey(parcel);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new ResourceKey[i];
    }
}
