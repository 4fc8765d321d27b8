/*
 * Declares permissions by their full platform name, each tied to one permission group from
 * PermissionGroups. The fields are the objects that PermissionRegistry indexes by name, so the
 * group given here decides how the registry classifies each permission.
 */
package unnamed;

final class PermissionConstants {
    /**
     * Every field is assigned only in the static block, so each is set once when the class is
     * first initialized. PermissionRegistry reads them in its own static initializer, which forces
     * this initializer to run first.
     */
    static final PermissionInfo2 ACCESS_COARSE_LOCATION;
    static final PermissionInfo2 ACCESS_FINE_LOCATION;
    static final PermissionInfo2 ACCESS_NETWORK_STATE;
    static final PermissionInfo2 CAMERA;
    static final PermissionInfo2 FLASHLIGHT;
    static final PermissionInfo2 INTERNET;
    static final PermissionInfo2 READ_GSERVICES;
    static final PermissionInfo2 READ_PHONE_NUMBERS;
    static final PermissionInfo2 RECORD_AUDIO;
    static final PermissionInfo2 VIBRATE;
    static final PermissionInfo2 WAKE_LOCK;

    static {
        new PermissionInfo2("android.permission.READ_CONTACTS", PermissionGroups.CONTACTS);
        new PermissionInfo2("android.permission.READ_CALENDAR", PermissionGroups.CALENDAR);
        new PermissionInfo2("android.permission.WRITE_CALENDAR", PermissionGroups.CALENDAR);
        new PermissionInfo2("android.permission.SEND_SMS", PermissionGroups.SMS);
        new PermissionInfo2("android.permission.RECEIVE_SMS", PermissionGroups.SMS);
        new PermissionInfo2("android.permission.READ_SMS", PermissionGroups.SMS);
        new PermissionInfo2("android.permission.RECEIVE_MMS", PermissionGroups.SMS);
        // Location, microphone, camera and phone permissions go into their dangerous groups.
        // PermissionRegistry.isDangerousPermission reports true for any registered permission
        // whose group is not NON_DANGEROUS.
        ACCESS_FINE_LOCATION = new PermissionInfo2("android.permission.ACCESS_FINE_LOCATION", PermissionGroups.LOCATION);
        ACCESS_COARSE_LOCATION = new PermissionInfo2("android.permission.ACCESS_COARSE_LOCATION", PermissionGroups.LOCATION);
        RECORD_AUDIO = new PermissionInfo2("android.permission.RECORD_AUDIO", PermissionGroups.MICROPHONE);
        CAMERA = new PermissionInfo2("android.permission.CAMERA", PermissionGroups.CAMERA);
        READ_PHONE_NUMBERS = new PermissionInfo2("android.permission.READ_PHONE_NUMBERS", PermissionGroups.PHONE);
        // Every permission placed in NON_DANGEROUS is reported by
        // PermissionRegistry.isNonDangerousPermission as non-dangerous, so moving one into another
        // group changes how it is treated.
        FLASHLIGHT = new PermissionInfo2("android.permission.FLASHLIGHT", PermissionGroups.NON_DANGEROUS);
        INTERNET = new PermissionInfo2("android.permission.INTERNET", PermissionGroups.NON_DANGEROUS);
        ACCESS_NETWORK_STATE = new PermissionInfo2("android.permission.ACCESS_NETWORK_STATE", PermissionGroups.NON_DANGEROUS);
        new PermissionInfo2("android.permission.ACCESS_WIFI_STATE", PermissionGroups.NON_DANGEROUS);
        new PermissionInfo2("android.permission.BLUETOOTH", PermissionGroups.NON_DANGEROUS);
        new PermissionInfo2("android.permission.BLUETOOTH_ADMIN", PermissionGroups.NON_DANGEROUS);
        new PermissionInfo2("android.permission.GET_ACCOUNTS", PermissionGroups.CONTACTS);
        VIBRATE = new PermissionInfo2("android.permission.VIBRATE", PermissionGroups.NON_DANGEROUS);
        WAKE_LOCK = new PermissionInfo2("android.permission.WAKE_LOCK", PermissionGroups.NON_DANGEROUS);
        // Not every name here carries the android.permission prefix, and the registry keys on the
        // full string, so lookups must pass the name exactly as written.
        READ_GSERVICES = new PermissionInfo2("com.google.android.providers.gsf.permission.READ_GSERVICES", PermissionGroups.NON_DANGEROUS);
    }
}
