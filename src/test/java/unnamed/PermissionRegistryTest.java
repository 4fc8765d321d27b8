/*
 * Queries PermissionRegistry's static lookups by name for a dangerous permission, a non-dangerous
 * one and one that is not registered. It checks that the dangerous and non-dangerous answers
 * exclude each other and that a dangerous entry leads to its group.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Which permissions an instant app may be granted: registered dangerous ones go to the user,
 * registered non-dangerous ones are granted, anything else is unknown and denied.
 */
public class PermissionRegistryTest {
  @Test
  public void dangerousPermissionBelongsToItsGroup() {
    assertTrue(PermissionRegistry.isDangerousPermission("android.permission.CAMERA"));
    assertFalse(PermissionRegistry.isNonDangerousPermission("android.permission.CAMERA"));
    // The registered entry for ACCESS_COARSE_LOCATION carries a group object whose name is the
    // platform's location group.
    assertEquals("android.permission-group.LOCATION",
        PermissionRegistry.getPermission("android.permission.ACCESS_COARSE_LOCATION").group.name);
  }

  @Test
  public void nonDangerousAndUnknownPermissions() {
    assertTrue(PermissionRegistry.isNonDangerousPermission("android.permission.INTERNET"));
    assertFalse(PermissionRegistry.isDangerousPermission("android.permission.INTERNET"));
    // Created in PermissionConstants but kept in no field, so never registered.
    assertFalse(PermissionRegistry.isKnownPermission("android.permission.READ_CONTACTS"));
    // The platform counts READ_CONTACTS as dangerous, yet an unregistered name is reported here as
    // neither known nor dangerous.
    assertFalse(PermissionRegistry.isDangerousPermission("android.permission.READ_CONTACTS"));
  }
}
