/*
 * Identifies a loaded resource by type, name and offset, and compares and hashes on all three. It
 * crosses binder calls as a Parcelable written in the order type, name, offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ResourceKey
    implements Parcelable
{

    private final int type;
    private final String name;
    private final int offset;

    @Override
    public final boolean equals(Object obj)
    {
        if(!(obj instanceof ResourceKey))
            return false;
        ResourceKey resourcekey = (ResourceKey)obj;
        // Keys with equal type, name and offset are equal, which is consistent with hashCode; any
        // object that is not a ResourceKey, null included, is unequal.
        return resourcekey.type == type && resourcekey.name.equals(name) && resourcekey.offset == offset;
    }

    public ResourceKey(Parcel parcel)
    {
        type = parcel.readInt();
        String s = parcel.readString();
        // getClass rejects a null name read from the parcel with NullPointerException.
        s.getClass();
        name = s;
        offset = parcel.readInt();
    }

    public ResourceKey(int i, String s, int j)
    {
        type = i;
        name = s;
        offset = j;
    }

    /**
     * Name-only key with type 0 and offset 0, so it equals a three-argument key only when that key
     * also has type 0 and offset 0.
     */
    public ResourceKey(String s)
    {
        type = 0;
        name = s;
        offset = 0;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final int hashCode()
    {
        Object aobj[] = new Object[3];
        aobj[0] = Integer.valueOf(type);
        aobj[1] = name;
        aobj[2] = Integer.valueOf(offset);
        return Objects.hash(aobj);
    }

    @Override
    public final String toString()
    {
        int i = type;
        // Type 1 prints the name as a path together with its offset; every other type prints only
        // type and name. For example, type 0 with name "a" gives Resource{type=0, name=a}.
        if(i == 1)
            return String.format("Resource{type=%d, path=%s, offset=%d}", new Object[] {
                    Integer.valueOf(1), name, Integer.valueOf(offset)
                });
        else
            return String.format("Resource{type=%d, name=%s}", new Object[] {
                    Integer.valueOf(i), name
                });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeInt(type);
        parcel.writeString(name);
        parcel.writeInt(offset);
    }

    public static final android.os.Parcelable.Creator CREATOR = new ResourceKeyCreator();
}
