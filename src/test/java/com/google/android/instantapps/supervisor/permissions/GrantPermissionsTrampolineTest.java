/*
 * Drives GrantPermissionsTrampoline.launchResultsOrFinish directly. The activity is built without
 * being created, and its package data manager, package name, requested permissions,
 * supervisor-missing permissions and stored results are set by hand. One case checks the result
 * intent returned to the caller; the other checks that the permission dialog is started and how it
 * shows.
 */
package com.google.android.instantapps.supervisor.permissions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.Window;

import com.google.android.gms.instantapps.internal.Permissions;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.pm.atom.PackageInfoWrapper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runtime permissions: which requested ones are denied, granted at once, or asked of the user. */
@RunWith(RobolectricTestRunner.class)
public class GrantPermissionsTrampolineTest {
  private static final String CAMERA = "android.permission.CAMERA";
  private static final String AUDIO = "android.permission.RECORD_AUDIO";
  private static final String FINE = "android.permission.ACCESS_FINE_LOCATION";
  private static final String CONTACTS = "android.permission.READ_CONTACTS";

  /**
   * declared becomes the app's manifest permissions, missing becomes the permissions the
   * supervisor itself lacks, and results becomes the stored grants. In every case the activity
   * must be finishing afterwards.
   */
  private GrantPermissionsTrampoline trampoline(String[] declared, String[] requested,
      String[] missing, Permissions results) throws Exception {
    // Request code 7, with a zero result for each requested permission.
    Intent intent = PermissionUtils.createPermissionsResponseIntent(7, "app.pkg", requested, new int[requested.length]);
    GrantPermissionsTrampoline t = Robolectric.buildActivity(GrantPermissionsTrampoline.class, intent).get();
    PackageInfo info = new PackageInfo();
    info.requestedPermissions = declared;
    // GmsApiHelper is given Runnable::run, so work it hands to its executor runs on the calling
    // thread. The override returns the same PackageInfo for any package name.
    t.packageDataManager = new PackageDataManager(RuntimeEnvironment.getApplication(),
        new GmsApiHelper(Runnable::run, null), null, null, null, null, null, null) {
      @Override
      public synchronized PackageInfoWrapper getPackageInfoForPackageName(String packageName) {
        return new PackageInfoWrapper(info, 0);
      }
    };
    // packageName is private, hence the reflection.
    Field name = GrantPermissionsTrampoline.class.getDeclaredField("packageName");
    name.setAccessible(true);
    name.set(t, "app.pkg");
    t.requestedPermissions = requested;
    t.supervisorMissingPermissions = new ArrayList<>(Arrays.asList(missing));
    t.permissionResults = results;
    t.launchResultsOrFinish();
    assertTrue(t.isFinishing());
    return t;
  }

  @Test
  public void unknownUndeclaredAndSupervisorMissingAreDeniedGrantedGroupPasses() throws Exception {
    // CONTACTS and AUDIO are not declared and FINE is missing from the supervisor, so all three
    // are denied (-1). CAMERA is declared and granted in the stored results (0).
    GrantPermissionsTrampoline t = trampoline(new String[] {CAMERA, FINE},
        new String[] {CAMERA, CONTACTS, AUDIO, FINE}, new String[] {FINE},
        new Permissions(new String[] {CAMERA}, null, null, null));
    Intent result = shadowOf(t).getResultIntent();
    // The denied permissions come first, in request order, followed by the granted ones.
    assertArrayEquals(new String[] {CONTACTS, AUDIO, FINE, CAMERA},
        result.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
    assertArrayEquals(new int[] {-1, -1, -1, 0},
        result.getIntArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"));
  }

  @Test
  public void optionalGroupDeniedOtherGroupGoesToTheDialog() throws Exception {
    // With AUDIO in the third array of Permissions and nothing granted, the trampoline starts
    // GrantPermissionsActivity. Its wrapped extras carry one request and a result for AUDIO.
    GrantPermissionsTrampoline t = trampoline(new String[] {CAMERA, AUDIO},
        new String[] {CAMERA, AUDIO}, new String[0],
        new Permissions(null, null, new String[] {AUDIO}, null));
    Intent next = shadowOf(t).getNextStartedActivity();
    assertEquals(GrantPermissionsActivity.class.getName(), next.getComponent().getClassName());
    Bundle wrapped = next.getBundleExtra("wrappedExtras");
    assertEquals(1, wrapped.getParcelableArrayList("permissionRequests").size());
    assertEquals(AUDIO, ((unnamed.PermissionResult) wrapped.getParcelableArrayList("permissionResults").get(0)).permissionName);
    // The dialog shows the rationale and no title bar (which would show its class name).
    GrantPermissionsActivity dialog = Robolectric.buildActivity(GrantPermissionsActivity.class, next).setup().get();
    assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
  }
}
