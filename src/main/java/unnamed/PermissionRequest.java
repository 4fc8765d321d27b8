/*
 * Carries one permission prompt as a Parcelable: a group, the permissions asked for in it and a
 * denied flag. Writing stores the group name, a count, the permission names and the flag as 1 or
 * 0. Reading looks each name up again in PermissionRegistry, so the rebuilt request holds the
 * registry's shared instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PermissionRequest implements Parcelable {
    public static final Parcelable.Creator CREATOR = new PermissionRequestCreator();
    final PermissionGroupInfo group;
    public final boolean denied;
    public final PermissionInfo2[] permissions;

    /**
     * Reads the fields in the order writeToParcel writes them. A group or permission name not
     * registered in PermissionRegistry makes the lookup return null, and the following getClass()
     * throws NullPointerException.
     */
    public PermissionRequest(Parcel parcel) {
        String groupName = parcel.readString();
        groupName.getClass();
        PermissionGroupInfo permissionGroup = PermissionRegistry.getPermissionGroup(groupName);
        permissionGroup.getClass();
        this.group = permissionGroup;
        int count = parcel.readInt();
        // The count is read first so the array can be sized for readStringArray, which fills an
        // existing array.
        String[] names = new String[count];
        parcel.readStringArray(names);
        PermissionInfo2[] permissions = new PermissionInfo2[count];
        for (int i = 0; i < count; i++) {
            String name = names[i];
            name.getClass();
            PermissionInfo2 permission = PermissionRegistry.getPermission(name);
            permission.getClass();
            permissions[i] = permission;
        }
        this.permissions = permissions;
        boolean denied = true;
        // Only the value 1 means denied; any other int gives false.
        if (parcel.readInt() != 1) {
            denied = false;
        }
        this.denied = denied;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (!(other instanceof PermissionRequest)) {
            return false;
        }
        PermissionRequest that = (PermissionRequest) other;
        // Permissions are compared element by element, in order, matching hashCode.
        return Arrays.equals(this.permissions, that.permissions) && (this.group != null && this.group.equals(that.group)) && this.denied == that.denied;
    }

    /**
     * Only the permissions array is hashed. This agrees with equals, because equal requests always
     * have equal arrays.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(this.permissions);
    }

    @Override // java.lang.Object
    public final String toString() {
        String groupName = this.group.name;
        String deniedText = true == this.denied ? " (denied)" : "";
        String permissionsText = Arrays.toString(this.permissions);
        // The capacity equals the final length. For group "G", denied, and permissionsText "[P]",
        // it is 1 + 2 + 9 + 3 - 2 + 2 = 15, the length of "G (denied): [P]".
        int length = ((((groupName.length() + 2) + deniedText.length()) + String.valueOf(permissionsText).length()) - 2) + 2;
        StringBuilder sb = new StringBuilder(length);
        sb.append(groupName);
        sb.append(deniedText);
        sb.append(": ");
        sb.append(permissionsText);
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.group.name);
        parcel.writeInt(this.permissions.length);
        String[] names = new String[this.permissions.length];
        int i = 0;
        while (true) {
            PermissionInfo2[] permissions = this.permissions;
            if (i >= permissions.length) {
                break;
            }
            names[i] = permissions[i].name;
            i++;
        }
        parcel.writeStringArray(names);
        parcel.writeInt(true == this.denied ? 1 : 0);
    }

    public PermissionRequest(PermissionGroupInfo group, PermissionInfo2[] permissions, boolean denied) {
        this.group = group;
        this.permissions = permissions;
        this.denied = denied;
    }
}
