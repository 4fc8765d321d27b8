/*
 * Indexes the groups from PermissionGroups and the permissions from PermissionConstants by name in
 * two static maps, filled once at class load, and answers lookups and dangerous or non-dangerous
 * tests against them. Each query throws NullPointerException on a null name. A name that is not
 * registered gives null from the getters and false from every test.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class PermissionRegistry {
    /**
     * Both maps are filled only in the static block. Callers get lookups through the static
     * methods, never the maps themselves.
     */
    private static final Map permissionGroupsByName;
    private static final Map permissionsByName;

    static {
        HashMap map = new HashMap();
        permissionGroupsByName = map;
        map.put(PermissionGroups.CALENDAR.name, PermissionGroups.CALENDAR);
        permissionGroupsByName.put(PermissionGroups.CAMERA.name, PermissionGroups.CAMERA);
        permissionGroupsByName.put(PermissionGroups.CONTACTS.name, PermissionGroups.CONTACTS);
        permissionGroupsByName.put(PermissionGroups.LOCATION.name, PermissionGroups.LOCATION);
        permissionGroupsByName.put(PermissionGroups.MICROPHONE.name, PermissionGroups.MICROPHONE);
        permissionGroupsByName.put(PermissionGroups.PHONE.name, PermissionGroups.PHONE);
        permissionGroupsByName.put(PermissionGroups.SENSORS.name, PermissionGroups.SENSORS);
        permissionGroupsByName.put(PermissionGroups.SMS.name, PermissionGroups.SMS);
        permissionGroupsByName.put(PermissionGroups.STORAGE.name, PermissionGroups.STORAGE);
        // NON_DANGEROUS is registered too, so getPermissionGroup("NON_DANGEROUS") returns it like
        // any other group.
        permissionGroupsByName.put(PermissionGroups.NON_DANGEROUS.name, PermissionGroups.NON_DANGEROUS);
        HashMap map2 = new HashMap();
        permissionsByName = map2;
        map2.put(PermissionConstants.ACCESS_FINE_LOCATION.name, PermissionConstants.ACCESS_FINE_LOCATION);
        permissionsByName.put(PermissionConstants.ACCESS_COARSE_LOCATION.name, PermissionConstants.ACCESS_COARSE_LOCATION);
        permissionsByName.put(PermissionConstants.RECORD_AUDIO.name, PermissionConstants.RECORD_AUDIO);
        permissionsByName.put(PermissionConstants.CAMERA.name, PermissionConstants.CAMERA);
        permissionsByName.put(PermissionConstants.READ_PHONE_NUMBERS.name, PermissionConstants.READ_PHONE_NUMBERS);
        permissionsByName.put(PermissionConstants.FLASHLIGHT.name, PermissionConstants.FLASHLIGHT);
        permissionsByName.put(PermissionConstants.INTERNET.name, PermissionConstants.INTERNET);
        permissionsByName.put(PermissionConstants.ACCESS_NETWORK_STATE.name, PermissionConstants.ACCESS_NETWORK_STATE);
        permissionsByName.put(PermissionConstants.VIBRATE.name, PermissionConstants.VIBRATE);
        permissionsByName.put(PermissionConstants.WAKE_LOCK.name, PermissionConstants.WAKE_LOCK);
        permissionsByName.put(PermissionConstants.READ_GSERVICES.name, PermissionConstants.READ_GSERVICES);
    }

    /**
     * Dangerous means registered and in any group other than NON_DANGEROUS, compared by reference.
     * For example, android.permission.CAMERA is in the CAMERA group and gives true,
     * android.permission.INTERNET gives false, and android.permission.READ_SMS, which is not in
     * the map, also gives false.
     */
    public static boolean isDangerousPermission(String str) {
        str.getClass();
        PermissionInfo2 permissionInfo2 = (PermissionInfo2) permissionsByName.get(str);
        return isKnownPermission(str) && permissionInfo2 != null && permissionInfo2.group != PermissionGroups.NON_DANGEROUS;
    }

    public static PermissionGroupInfo getPermissionGroup(String str) {
        str.getClass();
        return (PermissionGroupInfo) permissionGroupsByName.get(str);
    }

    public static PermissionInfo2 getPermission(String str) {
        str.getClass();
        return (PermissionInfo2) permissionsByName.get(str);
    }

    public static boolean isKnownPermission(String str) {
        str.getClass();
        return permissionsByName.containsKey(str);
    }

    /**
     * Mirror of isDangerousPermission: for a registered name exactly one of the two returns true,
     * and for a name that is not registered both return false.
     */
    public static boolean isNonDangerousPermission(String str) {
        str.getClass();
        PermissionInfo2 permissionInfo2 = (PermissionInfo2) permissionsByName.get(str);
        return isKnownPermission(str) && permissionInfo2 != null && permissionInfo2.group == PermissionGroups.NON_DANGEROUS;
    }
}
