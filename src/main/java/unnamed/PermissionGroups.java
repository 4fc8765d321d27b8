/*
 * Defines the permission groups as shared constants. Each pairs a group name with string resources
 * for a label and a description and with an icon drawable. NON_DANGEROUS is a catch-all group
 * without resources. PermissionRegistry tests membership in it by reference, so the field
 * instances here must be the ones that permissions point to.
 */
package unnamed;

import com.google.android.instantapps.supervisor.R;

final class PermissionGroups {
    /**
     * The first argument is the group name, which PermissionRegistry uses as its key, followed by
     * the label, description and icon resources. The rationale screen shows the description and
     * icon of a request's group.
     */
    static final PermissionGroupInfo CALENDAR = new PermissionGroupInfo("android.permission-group.CALENDAR", R.string.permission_calendar_group_label, R.string.permission_calendar_group_description, R.drawable.ic_permission_calendar);
    static final PermissionGroupInfo CAMERA = new PermissionGroupInfo("android.permission-group.CAMERA", R.string.permission_camera_group_label, R.string.permission_camera_group_description, R.drawable.ic_permission_camera);
    static final PermissionGroupInfo CONTACTS = new PermissionGroupInfo("android.permission-group.CONTACTS", R.string.permission_contacts_group_label, R.string.permission_contacts_group_description, R.drawable.ic_permission_contacts);
    static final PermissionGroupInfo LOCATION = new PermissionGroupInfo("android.permission-group.LOCATION", R.string.permission_location_group_label, R.string.permission_location_group_description, R.drawable.ic_permission_location);
    static final PermissionGroupInfo MICROPHONE = new PermissionGroupInfo("android.permission-group.MICROPHONE", R.string.permission_microphone_group_label, R.string.permission_microphone_group_description, R.drawable.ic_permission_microphone);
    /**
     * All of its resource ids are 0, so it has no label, description or icon to show, and its name
     * is not a platform group name.
     */
    static final PermissionGroupInfo NON_DANGEROUS = new PermissionGroupInfo("NON_DANGEROUS", 0, 0, 0);
    static final PermissionGroupInfo PHONE = new PermissionGroupInfo("android.permission-group.PHONE", R.string.permission_phone_group_label, R.string.permission_phone_group_description, R.drawable.ic_permission_phone);
    static final PermissionGroupInfo SENSORS = new PermissionGroupInfo("android.permission-group.SENSORS", R.string.permission_sensors_group_label, R.string.permission_sensors_group_description, R.drawable.ic_permission_sensors);
    static final PermissionGroupInfo SMS = new PermissionGroupInfo("android.permission-group.SMS", R.string.permission_sms_group_label, R.string.permission_sms_group_description, R.drawable.ic_permission_sms);
    static final PermissionGroupInfo STORAGE = new PermissionGroupInfo("android.permission-group.STORAGE", R.string.permission_storage_group_label, R.string.permission_storage_group_description, R.drawable.ic_permission_storage);
}
