/*
 * Pairs a permission name with an int result as a Parcelable value, written and read as the name
 * followed by the int. equals and hashCode use both fields. toString shows -1 as DENIED and every
 * other value as GRANTED.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Arrays;

public final class PermissionResult implements Parcelable {
    public static final Parcelable.Creator CREATOR = new PermissionResultCreator();
    public final String permissionName;
    public final int result;

    /**
     * A null name read from the parcel throws NullPointerException here.
     */
    public PermissionResult(Parcel parcel) {
        String name = parcel.readString();
        name.getClass();
        this.permissionName = name;
        this.result = parcel.readInt();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (!(other instanceof PermissionResult)) {
            return false;
        }
        PermissionResult permissionResult = (PermissionResult) other;
        // TextUtils.equals treats two null names as equal, so objects built through the public
        // constructor with a null name still compare without error.
        return TextUtils.equals(this.permissionName, permissionResult.permissionName) && this.result == permissionResult.result;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.permissionName, Integer.valueOf(this.result)});
    }

    @Override // java.lang.Object
    public final String toString() {
        String name = this.permissionName;
        // For example, ("android.permission.CAMERA", 0) prints as "android.permission.CAMERA:
        // GRANTED". String.valueOf keeps the length step working when the name is null.
        String status = this.result == -1 ? "DENIED" : "GRANTED";
        int nameLength = String.valueOf(name).length();
        int statusLength = status.length();
        StringBuilder sb = new StringBuilder(nameLength + 2 + statusLength);
        sb.append(name);
        sb.append(": ");
        sb.append(status);
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.permissionName);
        parcel.writeInt(this.result);
    }

    public PermissionResult(String permissionName, int result) {
        this.permissionName = permissionName;
        this.result = result;
    }
}
