/*
 * Lets a type write itself into a Parcel and offers static helpers that frame each field with a
 * size. An object is opened with beginObjectHeader, its fields are written with the typed helpers,
 * and then finishObjectHeader is called with the returned start to record the total size, so these
 * calls must nest in that order. The reference-typed helpers write nothing at all for null.
 */
package unnamed;

import android.os.Parcel;

public interface ParcelWriter {
    /**
     * The single abstract method takes no flags argument, unlike Parcelable.writeToParcel.
     */
    void writeToParcel(Parcel parcel);

    // Static helpers that write fields in the SafeParcel layout of Play services
    // (SafeParcelWriter): each field is an int header (id in the low 16 bits, size in the high 16
    // bits, or 0xFFFF and a following int size), then its value. ParcelFieldReader reads it back.

    int OBJECT_HEADER = 20293;

    /**
     * Opens an object as a field with id OBJECT_HEADER and returns the payload start that
     * finishObjectHeader needs. Every field written in between counts toward the object's size.
     */
    static int beginObjectHeader(Parcel parcel) {
        return beginField(parcel, OBJECT_HEADER);
    }

    static void finishObjectHeader(Parcel parcel, int start) {
        finishField(parcel, start);
    }

    /**
     * The size 4 sits in the high half of the header, so id 3 gives 0x00040003. The value then
     * follows as 1 or 0.
     */
    static void writeBoolean(Parcel parcel, int id, boolean value) {
        parcel.writeInt(id | (4 << 16));
        parcel.writeInt(value ? 1 : 0);
    }

    static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(id | (4 << 16));
        parcel.writeInt(value);
    }

    /**
     * Uses the same framing with size 8: id 5 gives 0x00080005, followed by the eight bytes of the
     * long.
     */
    static void writeLong(Parcel parcel, int id, long value) {
        parcel.writeInt(id | (8 << 16));
        parcel.writeLong(value);
    }

    /**
     * The string keeps Parcel's own encoding inside the field. A null string omits the field
     * entirely rather than writing a null marker.
     */
    static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeString(value);
            finishField(parcel, start);
        }
    }

    static void writeByteArray(Parcel parcel, int id, byte[] value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeByteArray(value);
            finishField(parcel, start);
        }
    }

    static void writeIntArray(Parcel parcel, int id, int[] value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeIntArray(value);
            finishField(parcel, start);
        }
    }

    static void writeStringArray(Parcel parcel, int id, String[] value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeStringArray(value);
            finishField(parcel, start);
        }
    }

    static void writeStringList(Parcel parcel, int id, java.util.List<String> value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeStringList(value);
            finishField(parcel, start);
        }
    }

    static void writeBundle(Parcel parcel, int id, android.os.Bundle value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeBundle(value);
            finishField(parcel, start);
        }
    }

    /**
     * Calls value.writeToParcel directly instead of Parcel.writeParcelable, so no class name
     * precedes the payload. A reader must therefore know the type for this id.
     */
    static void writeParcelable(Parcel parcel, int id, android.os.Parcelable value, int flags) {
        if (value != null) {
            int start = beginField(parcel, id);
            value.writeToParcel(parcel, flags);
            finishField(parcel, start);
        }
    }

    static void writeTypedArray(Parcel parcel, int id, android.os.Parcelable[] value, int flags) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeTypedArray(value, flags);
            finishField(parcel, start);
        }
    }

    static void writeTypedList(Parcel parcel, int id, java.util.List<? extends android.os.Parcelable> value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeTypedList(value);
            finishField(parcel, start);
        }
    }

    /** Writes a field header with room for the size, and returns where the value starts. */
    static int beginField(Parcel parcel, int id) {
        // A high half of 0xFFFF marks that the size follows as a separate int. That int is written
        // as 0 for now and patched by finishField.
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        // The returned position is the first byte of the payload, just after the reserved size
        // slot.
        return parcel.dataPosition();
    }

    /** Writes the size of the field that began at start. */
    static void finishField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The slot at start - 4 is the one reserved by beginField. For example, a field starting
        // at 108 and ending at 120 gets 12 written at 104, and writing then resumes at 120.
        // Skipping the final seek would make later fields overwrite this payload.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
