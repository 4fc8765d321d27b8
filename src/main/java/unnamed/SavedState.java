/*
 * Parcelable bundle of a nested Parcelable, an arbitrary value, a position and a progress, rebuilt
 * from a Parcel by SavedStateCreator. The value travels as a Parcelable when it is one and
 * otherwise as a Serializable. A leading byte tells the reader which form follows.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;

import java.io.Serializable;

public final class SavedState implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SavedStateCreator();
    /**
     * Shared instance with all fields at their defaults. The parcel constructor substitutes it
     * when the nested parcelable reads back as null.
     */
    public static final SavedState EMPTY = new SavedState();
    public final Parcelable parcelable;
    final int position;
    final float progress;
    final Object value;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.parcelable, i);
        boolean z = this.value instanceof Parcelable;
        parcel.writeByte(z ? (byte) 1 : (byte) 0);
        if (z) {
            parcel.writeParcelable((Parcelable) this.value, i);
        } else {
            // Any value that is not Parcelable, null included, goes through writeSerializable, so
            // it must be Serializable or null.
            parcel.writeSerializable((Serializable) this.value);
        }
        parcel.writeInt(this.position);
        parcel.writeFloat(this.progress);
    }

    /**
     * Fields are read in exactly the order writeToParcel wrote them. Changing one side without the
     * other misreads every later field.
     */
    public SavedState(Parcel parcel) {
        Parcelable readParcelable = parcel.readParcelable(RecyclerView.class.getClassLoader());
        this.parcelable = readParcelable == null ? EMPTY : readParcelable;
        ClassLoader classLoader = SavedState.class.getClassLoader();
        this.value = parcel.readByte() == 1 ? parcel.readParcelable(classLoader) : parcel.readSerializable();
        this.position = parcel.readInt();
        this.progress = parcel.readFloat();
    }

    public SavedState() {
        this.parcelable = null;
        this.value = null;
        this.position = 0;
        this.progress = 0.0f;
    }

    public final String toString() {
        Object obj = this.value;
        return obj == null ? null : obj.toString();
    }
}
