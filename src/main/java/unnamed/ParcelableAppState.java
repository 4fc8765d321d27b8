/*
 * Parcelable holder for an app's resources, library and dex names, patches, version, title, name
 * lists, triggers, extras and resource keys. writeToParcel and the Parcel constructor must keep
 * the same eleven-field order, because a Parcel is read back by position only. Adding or moving a
 * field on just one side corrupts every later read.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class ParcelableAppState implements Parcelable {

    /**
     * Leaves resources, libraryNames, dexNames, resourceKeys and patches null. The Parcel write
     * calls accept null lists and arrays, and the reading side then gets null back.
     */
    public ParcelableAppState() {
    }

    public static final android.os.Parcelable.Creator CREATOR = new ParcelCreator();

    ArrayList resources;
    ArrayList libraryNames;
    ArrayList dexNames;
    ArrayList resourceKeys;
    ParcelableAsset patches[];
    int version;
    String title = null;
    /**
     * These initializers run before the Parcel constructor body, which then replaces them with the
     * values it reads.
     */
    ArrayList requiredNames = new ArrayList();
    ArrayList triggers = new ArrayList();
    ArrayList optionalNames = new ArrayList();
    ArrayList extras = new ArrayList();

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeTypedList(resources);
        parcel.writeStringList(libraryNames);
        parcel.writeStringList(dexNames);
        parcel.writeTypedArray(patches, flags);
        parcel.writeInt(version);
        parcel.writeString(title);
        parcel.writeStringList(requiredNames);
        parcel.writeTypedList(triggers);
        parcel.writeStringList(optionalNames);
        parcel.writeTypedList(extras);
        parcel.writeTypedList(resourceKeys);
    }

    public ParcelableAppState(Parcel parcel)
    {
        resources = parcel.createTypedArrayList(ParcelableResource.CREATOR);
        libraryNames = parcel.createStringArrayList();
        dexNames = parcel.createStringArrayList();
        patches = (ParcelableAsset[])parcel.createTypedArray(ParcelableAsset.CREATOR);
        version = parcel.readInt();
        title = parcel.readString();
        requiredNames = parcel.createStringArrayList();
        triggers = parcel.createTypedArrayList(ParcelableTrigger.CREATOR);
        optionalNames = parcel.createStringArrayList();
        extras = parcel.createTypedArrayList(Bundle.CREATOR);
        resourceKeys = parcel.createTypedArrayList(NameVersionPair.CREATOR);
    }
}
