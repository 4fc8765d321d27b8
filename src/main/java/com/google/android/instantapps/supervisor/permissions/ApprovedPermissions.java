/*
 * Holds the fixed list of permissions that instant apps may request, each tied to a permission
 * group that carries label, description and icon resource ids. Two static maps, filled once when
 * the class loads and keyed by name, answer every lookup: permissionMap decides approval and,
 * through each entry's group, whether a permission counts as dangerous, while groupMap turns a
 * group name into its display info. Every public method passes its argument to
 * Preconditions.checkNotNull before looking anything up, and names outside the list give false or
 * null rather than an error.
 */
package com.google.android.instantapps.supervisor.permissions;

import com.google.android.instantapps.supervisor.R;
import com.google.android.instantapps.util.Preconditions;

import java.util.HashMap;
import java.util.Map;

public class ApprovedPermissions {
  /**
   * Ten entries, one per PermissionGroup constant, including NON_DANGEROUS whose key is not a
   * platform group name; only the static block writes to it.
   */
  private static final Map<String, PermissionGroupInfo> groupMap;
  /**
   * Its key set is exactly the approved list, so a new Permission constant stays unapproved until
   * it is also put here.
   */
  private static final Map<String, PermissionInfo> permissionMap;
  static {
    // Reading the nested classes' constants here initializes them first, and each Permission
    // constant points at a PermissionGroup constant, so the groups held by permissions are the
    // very objects stored in groupMap.
    groupMap = new HashMap<String, PermissionGroupInfo>();
    groupMap.put(PermissionGroup.CALENDAR.name, PermissionGroup.CALENDAR);
    groupMap.put(PermissionGroup.CAMERA.name, PermissionGroup.CAMERA);
    groupMap.put(PermissionGroup.CONTACTS.name, PermissionGroup.CONTACTS);
    groupMap.put(PermissionGroup.LOCATION.name, PermissionGroup.LOCATION);
    groupMap.put(PermissionGroup.MICROPHONE.name, PermissionGroup.MICROPHONE);
    groupMap.put(PermissionGroup.PHONE.name, PermissionGroup.PHONE);
    groupMap.put(PermissionGroup.SENSORS.name, PermissionGroup.SENSORS);
    groupMap.put(PermissionGroup.SMS.name, PermissionGroup.SMS);
    groupMap.put(PermissionGroup.STORAGE.name, PermissionGroup.STORAGE);
    groupMap.put(PermissionGroup.NON_DANGEROUS.name, PermissionGroup.NON_DANGEROUS);
    // Keys come from each constant's own name field, so a key always matches the name of the entry
    // it maps to.
    permissionMap = new HashMap<String, PermissionInfo>();
    permissionMap.put(Permission.READ_CONTACTS.name, Permission.READ_CONTACTS);
    permissionMap.put(Permission.READ_CALENDAR.name, Permission.READ_CALENDAR);
    permissionMap.put(Permission.WRITE_CALENDAR.name, Permission.WRITE_CALENDAR);
    permissionMap.put(Permission.SEND_SMS.name, Permission.SEND_SMS);
    permissionMap.put(Permission.RECEIVE_SMS.name, Permission.RECEIVE_SMS);
    permissionMap.put(Permission.READ_SMS.name, Permission.READ_SMS);
    permissionMap.put(Permission.RECEIVE_MMS.name, Permission.RECEIVE_MMS);
    permissionMap.put(Permission.ACCESS_FINE_LOCATION.name, Permission.ACCESS_FINE_LOCATION);
    permissionMap.put(Permission.ACCESS_COARSE_LOCATION.name, Permission.ACCESS_COARSE_LOCATION);
    permissionMap.put(Permission.RECORD_AUDIO.name, Permission.RECORD_AUDIO);
    permissionMap.put(Permission.CAMERA.name, Permission.CAMERA);
    permissionMap.put(Permission.GET_ACCOUNTS.name, Permission.GET_ACCOUNTS);
    permissionMap.put(Permission.FLASHLIGHT.name, Permission.FLASHLIGHT);
    permissionMap.put(Permission.INTERNET.name, Permission.INTERNET);
    permissionMap.put(Permission.ACCESS_NETWORK_STATE.name, Permission.ACCESS_NETWORK_STATE);
    permissionMap.put(Permission.ACCESS_WIFI_STATE.name, Permission.ACCESS_WIFI_STATE);
    permissionMap.put(Permission.BLUETOOTH.name, Permission.BLUETOOTH);
    permissionMap.put(Permission.BLUETOOTH_ADMIN.name, Permission.BLUETOOTH_ADMIN);
    permissionMap.put(Permission.VIBRATE.name, Permission.VIBRATE);
    permissionMap.put(Permission.WAKE_LOCK.name, Permission.WAKE_LOCK);
    permissionMap.put(Permission.READ_GSERVICES.name, Permission.READ_GSERVICES);
  }

  /**
   * isSafePermission and isDangerousPermission compare groups with ==, so each group must be this
   * single instance, not an equal copy built elsewhere.
   */
  static final class PermissionGroup {
    /**
     * 0 is not a valid Android resource id, so this group has no label, description or icon;
     * permissions in it are the ones isSafePermission accepts.
     */
    static final PermissionGroupInfo NON_DANGEROUS =
        new PermissionGroupInfo("NON_DANGEROUS", 0, 0, 0);
    static final PermissionGroupInfo CALENDAR =
        new PermissionGroupInfo(
            "android.permission-group.CALENDAR",
            R.string.permgrouplab_calendar,
            R.string.permgroupdesc_calendar,
            R.drawable.perm_group_calendar);
    static final PermissionGroupInfo CAMERA =
        new PermissionGroupInfo(
            "android.permission-group.CAMERA",
            R.string.permgrouplab_camera,
            R.string.permgroupdesc_camera,
            R.drawable.perm_group_camera);
    static final PermissionGroupInfo CONTACTS =
        new PermissionGroupInfo(
            "android.permission-group.CONTACTS",
            R.string.permgrouplab_contacts,
            R.string.permgroupdesc_contacts,
            R.drawable.perm_group_contacts);
    static final PermissionGroupInfo LOCATION =
        new PermissionGroupInfo(
            "android.permission-group.LOCATION",
            R.string.permgrouplab_location,
            R.string.permgroupdesc_location,
            R.drawable.perm_group_location);
    static final PermissionGroupInfo MICROPHONE =
        new PermissionGroupInfo(
            "android.permission-group.MICROPHONE",
            R.string.permgrouplab_microphone,
            R.string.permgroupdesc_microphone,
            R.drawable.perm_group_microphone);
    static final PermissionGroupInfo PHONE =
        new PermissionGroupInfo(
            "android.permission-group.PHONE",
            R.string.permgrouplab_phone,
            R.string.permgroupdesc_phone,
            R.drawable.perm_group_phone_calls);
    static final PermissionGroupInfo SENSORS =
        new PermissionGroupInfo(
            "android.permission-group.SENSORS",
            R.string.permgrouplab_sensors,
            R.string.permgroupdesc_sensors,
            R.drawable.perm_group_sensors);
    static final PermissionGroupInfo SMS =
        new PermissionGroupInfo(
            "android.permission-group.SMS",
            R.string.permgrouplab_sms,
            R.string.permgroupdesc_sms,
            R.drawable.perm_group_sms);
    static final PermissionGroupInfo STORAGE =
        new PermissionGroupInfo(
            "android.permission-group.STORAGE",
            R.string.permgrouplab_storage,
            R.string.permgroupdesc_storage,
            R.drawable.perm_group_storage);
  }

  /**
   * Every group other than NON_DANGEROUS makes a permission dangerous: GET_ACCOUNTS counts as
   * dangerous through CONTACTS, while INTERNET counts as safe.
   */
  static final class Permission {
    static final PermissionInfo READ_CONTACTS =
        new PermissionInfo("android.permission.READ_CONTACTS", PermissionGroup.CONTACTS);
    static final PermissionInfo READ_CALENDAR =
        new PermissionInfo("android.permission.READ_CALENDAR", PermissionGroup.CALENDAR);
    static final PermissionInfo WRITE_CALENDAR =
        new PermissionInfo("android.permission.WRITE_CALENDAR", PermissionGroup.CALENDAR);
    static final PermissionInfo SEND_SMS =
        new PermissionInfo("android.permission.SEND_SMS", PermissionGroup.SMS);
    static final PermissionInfo RECEIVE_SMS =
        new PermissionInfo("android.permission.RECEIVE_SMS", PermissionGroup.SMS);
    static final PermissionInfo READ_SMS =
        new PermissionInfo("android.permission.READ_SMS", PermissionGroup.SMS);
    static final PermissionInfo RECEIVE_MMS =
        new PermissionInfo("android.permission.RECEIVE_MMS", PermissionGroup.SMS);
    static final PermissionInfo ACCESS_FINE_LOCATION =
        new PermissionInfo("android.permission.ACCESS_FINE_LOCATION", PermissionGroup.LOCATION);
    static final PermissionInfo ACCESS_COARSE_LOCATION =
        new PermissionInfo("android.permission.ACCESS_COARSE_LOCATION", PermissionGroup.LOCATION);
    static final PermissionInfo RECORD_AUDIO =
        new PermissionInfo("android.permission.RECORD_AUDIO", PermissionGroup.MICROPHONE);
    static final PermissionInfo CAMERA =
        new PermissionInfo("android.permission.CAMERA", PermissionGroup.CAMERA);
    static final PermissionInfo FLASHLIGHT =
        new PermissionInfo("android.permission.FLASHLIGHT", PermissionGroup.NON_DANGEROUS);
    static final PermissionInfo INTERNET =
        new PermissionInfo("android.permission.INTERNET", PermissionGroup.NON_DANGEROUS);
    static final PermissionInfo ACCESS_NETWORK_STATE =
        new PermissionInfo("android.permission.ACCESS_NETWORK_STATE", PermissionGroup.NON_DANGEROUS);
    static final PermissionInfo ACCESS_WIFI_STATE =
        new PermissionInfo("android.permission.ACCESS_WIFI_STATE", PermissionGroup.NON_DANGEROUS);
    static final PermissionInfo BLUETOOTH =
        new PermissionInfo("android.permission.BLUETOOTH", PermissionGroup.NON_DANGEROUS);
    static final PermissionInfo BLUETOOTH_ADMIN =
        new PermissionInfo("android.permission.BLUETOOTH_ADMIN", PermissionGroup.NON_DANGEROUS);
    static final PermissionInfo GET_ACCOUNTS =
        new PermissionInfo("android.permission.GET_ACCOUNTS", PermissionGroup.CONTACTS);
    static final PermissionInfo VIBRATE =
        new PermissionInfo("android.permission.VIBRATE", PermissionGroup.NON_DANGEROUS);
    static final PermissionInfo WAKE_LOCK =
        new PermissionInfo("android.permission.WAKE_LOCK", PermissionGroup.NON_DANGEROUS);
    /**
     * The only entry outside the android.permission namespace; it is matched by this full string
     * like the others.
     */
    static final PermissionInfo READ_GSERVICES =
        new PermissionInfo(
            "com.google.android.providers.gsf.permission.READ_GSERVICES",
            PermissionGroup.NON_DANGEROUS);
  }

  /**
   * Returns {@code true} if the specified permission is approved and belongs to the
   * non-dangerous group.
   *
   * @param permission permission requested by an instant app.
   *
   * @see #isDangerousPermission(String)
   * @see PermissionGroup
   */
  public static boolean isSafePermission(String permission) {
    Preconditions.checkNotNull(permission);
    PermissionInfo permissionInfo = permissionMap.get(permission);
    // Approval and a found entry are both required before the group is read, so an unlisted name
    // gives false rather than failing; for example, android.permission.VIBRATE gives true through
    // NON_DANGEROUS, and android.permission.CAMERA gives false through CAMERA.
    return isApprovedPermission(permission)
        && permissionInfo != null
        && permissionInfo.group == PermissionGroup.NON_DANGEROUS;
  }

  /**
   * Returns {@code true} if the specified permission is approved and belongs to a group other
   * than the non-dangerous one.
   *
   * @param permission permission requested by an instant app.
   *
   * @see #isSafePermission(String)
   * @see PermissionGroup
   */
  public static boolean isDangerousPermission(String permission) {
    Preconditions.checkNotNull(permission);
    PermissionInfo permissionInfo = permissionMap.get(permission);
    // Same as isSafePermission with the group test inverted, so each approved permission is
    // exactly one of safe or dangerous and an unlisted name is neither;
    // android.permission.READ_SMS gives true through SMS.
    return isApprovedPermission(permission)
        && permissionInfo != null
        && permissionInfo.group != PermissionGroup.NON_DANGEROUS;
  }

  /** Returns {@code true} if Ephemeral apps can request the specified permission. */
  public static boolean isApprovedPermission(final String permission) {
    Preconditions.checkNotNull(permission);
    // Approval is membership among permissionMap's keys, matched as an exact, case-sensitive
    // string.
    return permissionMap.containsKey(permission);
  }

  /**
   * Maps the given permission group name to the corresponding {@link PermissionGroupInfo}.
   *
   * @see PermissionGroup
   */
  public static PermissionGroupInfo getPermissionGroupInfo(String permissionGroupName) {
    Preconditions.checkNotNull(permissionGroupName);
    // Gives null for any name outside the ten groups; "NON_DANGEROUS" is a valid key here even
    // though no platform group has that name.
    return groupMap.get(permissionGroupName);
  }

  /**
   * Maps the given permission name to the corresponding {@link PermissionInfo}.
   *
   * @see Permission
   */
  public static PermissionInfo getPermissionInfo(String permissionName) {
    Preconditions.checkNotNull(permissionName);
    // Gives null for an unapproved name, so a non-null result means isApprovedPermission would
    // return true for the same string.
    return permissionMap.get(permissionName);
  }
}
