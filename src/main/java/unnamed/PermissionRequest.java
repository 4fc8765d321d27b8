package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * One group, the permissions asked for in it, and whether the request was denied. Parcel order:
 * group name, count, permission names, then 1 or 0 for denied.
 */
public final class PermissionRequest implements Parcelable {
    public static final Parcelable.Creator CREATOR = new PermissionRequestCreator();
    final PermissionGroupInfo group;
    public final boolean denied;
    public final PermissionInfo2[] permissions;

    /**
     * Throws NullPointerException if the group name or any permission name is missing or not
     * registered. The read order must match writeToParcel.
     */
    public PermissionRequest(Parcel parcel) {
        String string = parcel.readString();
        string.getClass();
        PermissionGroupInfo permissionGroup = PermissionRegistry.getPermissionGroup(string);
        permissionGroup.getClass();
        this.group = permissionGroup;
        int i = parcel.readInt();
        // readStringArray needs an array of exactly the written length, which is why the count is
        // written first.
        String[] strArr = new String[i];
        parcel.readStringArray(strArr);
        PermissionInfo2[] permissionInfo2Arr = new PermissionInfo2[i];
        for (int i2 = 0; i2 < i; i2++) {
            String str = strArr[i2];
            str.getClass();
            PermissionInfo2 permission = PermissionRegistry.getPermission(str);
            permission.getClass();
            permissionInfo2Arr[i2] = permission;
        }
        this.permissions = permissionInfo2Arr;
        boolean z = true;
        // Any value other than 1 reads as not denied.
        if (parcel.readInt() != 1) {
            z = false;
        }
        this.denied = z;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof PermissionRequest)) {
            return false;
        }
        PermissionRequest permissionRequest = (PermissionRequest) obj;
        // Permissions are compared element by element, in order, matching hashCode.
        return Arrays.equals(this.permissions, permissionRequest.permissions) && (this.group != null && this.group.equals(permissionRequest.group)) && this.denied == permissionRequest.denied;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(this.permissions);
    }

    @Override // java.lang.Object
    public final String toString() {
        String str = this.group.name;
        String str2 = true == this.denied ? " (denied)" : "";
        String string = Arrays.toString(this.permissions);
        // The +2 and -2 cancel, leaving room for ": ". For example, a 10-character name, "
        // (denied)" (9) and 20 characters of array text give 41.
        int length = ((((str.length() + 2) + str2.length()) + String.valueOf(string).length()) - 2) + 2;
        StringBuilder sb = new StringBuilder(length);
        sb.append(str);
        sb.append(str2);
        sb.append(": ");
        sb.append(string);
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.group.name);
        parcel.writeInt(this.permissions.length);
        String[] strArr = new String[this.permissions.length];
        int i2 = 0;
        while (true) {
            PermissionInfo2[] permissionInfo2Arr = this.permissions;
            if (i2 >= permissionInfo2Arr.length) {
                break;
            }
            strArr[i2] = permissionInfo2Arr[i2].name;
            i2++;
        }
        parcel.writeStringArray(strArr);
        parcel.writeInt(true == this.denied ? 1 : 0);
    }

    /**
     * The caller's array is kept, not copied, so later changes to it show through.
     */
    public PermissionRequest(PermissionGroupInfo permissionGroupInfo, PermissionInfo2[] permissionInfo2Arr, boolean z) {
        this.group = permissionGroupInfo;
        this.permissions = permissionInfo2Arr;
        this.denied = z;
    }
}
