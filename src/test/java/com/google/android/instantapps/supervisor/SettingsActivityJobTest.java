/*
 * Runs SettingsActivity on data stored in the instant_apps_api shared preferences and checks the
 * fragments it shows. Account settings list a visited app by its manifest label, and the app-info
 * screen is built from the stored permission and manifest. On the permissions screen, a switch
 * tapped through a real touch sequence writes a revoked state back. manifest() builds the stored
 * manifest as a proto, shown() starts the activity for an intent and returns its tagged fragment,
 * and shows() searches a view tree for text.
 */
package com.google.android.instantapps.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.gms.instantapps.manifest.Activity;
import com.google.android.gms.instantapps.manifest.Application;
import com.google.android.gms.instantapps.manifest.ApplicationManifest;
import com.google.android.gms.instantapps.manifest.IntentFilter;
import com.google.android.gms.instantapps.manifest.IntentFilterData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AccountSettingsFragment;
import unnamed.AppInfoFragment;
import unnamed.AppPermissionsFragment;
import unnamed.ProtoHelper;

/**
 * The started settings screen shows account settings with the visited apps, and an app's info
 * from what is stored (its permissions, the title and web domains of the manifest it set); a tap
 * on a permission row's switch revokes that group.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityJobTest {
  private static final String ACTION = "com.google.android.instantapps.supervisor.action.";

  private Object shown(Intent intent) {
    // Builds the activity through resume, then drains the main looper so posted fragment work
    // finishes before the fragment with the tag fragment_tag is looked up.
    SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity.getSupportFragmentManager().findFragmentByTag("fragment_tag");
  }

  /** The manifest that the app sets for a package on its launch: its label and one web link. */
  private static String manifest(String label, String host) {
    // Each proto is taken from its builder's instance and filled by direct field writes rather
    // than builder setters; f gets "https" and d gets the host.
    IntentFilterData link = (IntentFilterData) IntentFilterData.g.newBuilder().instance;
    link.f = "https";
    link.d = host;
    IntentFilter filter = (IntentFilter) IntentFilter.e.newBuilder().instance;
    // Each repeated field is replaced by ProtoHelper.mutableCopy of itself before add() is called
    // on it.
    filter.c = ProtoHelper.mutableCopy(filter.c);
    filter.c.add(link);
    Activity activity = (Activity) Activity.l.newBuilder().instance;
    activity.k = ProtoHelper.mutableCopy(activity.k);
    activity.k.add(filter);
    ApplicationManifest manifest = (ApplicationManifest) ApplicationManifest.j.newBuilder().instance;
    manifest.d = (Application) Application.h.newBuilder().instance;
    manifest.d.c = label;
    manifest.e = ProtoHelper.mutableCopy(manifest.e);
    manifest.e.add(activity);
    // NO_WRAP keeps the Base64 text on one line so that it is stored as a single preferences
    // string.
    return Base64.encodeToString(manifest.toByteArray(), Base64.NO_WRAP);
  }

  /**
   * Depth-first search: containers are searched child by child, and a match is a TextView whose
   * whole text equals the string, e.g. "Example App" matches but "Example App (2)" does not.
   */
  private static boolean shows(View view, String text) {
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (shows(((ViewGroup) view).getChildAt(i), text)) {
          return true;
        }
      }
    }
    return view instanceof TextView && text.equals(((TextView) view).getText().toString());
  }

  @Test
  public void showsAccountSettingsAndStoredAppInfo() {
    Context app = RuntimeEnvironment.getApplication();
    // Adds an account whose name matches the optin_account value stored below.
    shadowOf(AccountManager.get(app)).addAccount(new Account("user@example.com", "com.google"));
    // Stores entries for package app.pkg: the Base64 manifest, a visited entry of 1 and a CAMERA
    // permission of 0; commit() writes synchronously, so the activity sees them when it starts.
    app.getSharedPreferences("instant_apps_api", 0).edit()
        .putString("optin_account", "user@example.com")
        .putString("manifest:app.pkg", manifest("Example App", "example.com"))
        .putLong("visited:app.pkg", 1)
        .putInt("perm:app.pkg:android.permission.CAMERA", 0).commit();
    Object settings = shown(new Intent(ACTION + "MAIN_SETTINGS"));
    assertTrue(settings instanceof AccountSettingsFragment);
    assertTrue(shows(((AccountSettingsFragment) settings).view, "Example App"));
    AppInfoFragment info = (AppInfoFragment) shown(
        new Intent(ACTION + "APP_INFO").putExtra("packageName", "app.pkg"));
    // The stored CAMERA entry shows up as the label Camera.
    assertEquals("Camera", info.permissionsText.getText().toString());
    assertTrue(info.permissionsRow.isEnabled());
    assertEquals("Example App", info.titleView.getText().toString());
    // The domains text is built from the manifest's single link host, example.com.
    assertEquals("Opens example.com links", info.domainsText.getText().toString());
  }

  @Test
  public void tapOnAPermissionSwitchRevokesTheGroup() {
    // Only the CAMERA entry is stored, so the camera group is the first row of the list that the
    // tap below targets.
    RuntimeEnvironment.getApplication().getSharedPreferences("instant_apps_api", 0).edit()
        .putInt("perm:app.pkg:android.permission.CAMERA", 0).commit();
    AppPermissionsFragment permissions = (AppPermissionsFragment) shown(
        new Intent(ACTION + "APP_PERMISSIONS").putExtra("packageName", "app.pkg"));
    View groupSwitch = permissions.permissionList.getChildAt(0).findViewById(R.id.group_switch);
    // The window coordinates of the switch, offset by 5 pixels, put the touch inside it rather
    // than on its edge.
    int[] at = new int[2];
    groupSwitch.getLocationInWindow(at);
    View window = groupSwitch.getRootView();
    long now = SystemClock.uptimeMillis();
    // A down then an up at the same point and time, dispatched from the root view, go through
    // normal touch handling to the switch instead of a direct performClick.
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      window.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + 5, at[1] + 5, 0));
    }
    // Draining the main looper lets any work posted by the click finish before the stored value is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    // The value goes from the 0 written above to -1; an unchanged entry would read 0 and fail.
    assertEquals(-1, RuntimeEnvironment.getApplication().getSharedPreferences("instant_apps_api", 0)
        .getInt("perm:app.pkg:android.permission.CAMERA", 0));
  }
}
