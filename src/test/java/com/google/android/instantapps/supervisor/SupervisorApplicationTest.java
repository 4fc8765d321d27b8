/*
 * Boots the application under Robolectric from its manifest and checks that the app component and
 * 13 subcomponents exist. It then reads the package's activities, services, receivers and
 * providers from the package manager and creates each one through Robolectric or reflection. Each
 * creation is wrapped by create(), which counts a success or records the name and the throwable,
 * so one failing component does not hide the others; the test fails at the end with the whole
 * list. Activities that need a caller's request get their intents from callerIntents().
 */
package com.google.android.instantapps.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.pm.ComponentInfo;
import android.content.ContentProvider;
import android.content.Intent;
import android.os.Bundle;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import com.google.android.instantapps.common.init.ProcessInitializerComponent;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagComponent;
import com.google.android.instantapps.supervisor.common.SubComponentMap;
import com.google.android.instantapps.supervisor.crash.CrashComponent;
import com.google.android.instantapps.supervisor.debug.DebugComponent;
import com.google.android.instantapps.supervisor.hygiene.HygieneComponent;
import com.google.android.instantapps.supervisor.logging.SupervisorLoggingComponent;
import com.google.android.instantapps.supervisor.permissions.GrantPermissionsActivity;
import com.google.android.instantapps.supervisor.permissions.PermissionUtils;
import com.google.android.instantapps.supervisor.permissions.PermissionsComponent;
import com.google.android.instantapps.supervisor.probe.ProbesComponent;
import com.google.android.instantapps.supervisor.shadow.ShadowModule;
import com.google.android.instantapps.supervisor.storagetransfer.StorageServiceComponent;
import com.google.android.instantapps.supervisor.ui.optin.gcoreclone.GcoreCloneComponent;
import com.google.android.instantapps.supervisor.ui.optin.singledialog.SingleDialogComponent;
import com.google.android.instantapps.supervisor.ui.settings.SettingsComponent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.PermissionInfo2;
import unnamed.PermissionRegistry;
import unnamed.PermissionRequest;
import unnamed.SupervisorComponentHolder;

/**
 * The app starts from its manifest: the start builds the one component and its 13 subcomponents,
 * and every activity, service, receiver and provider of the manifest is created and injected from
 * it. The README's start command runs this test and reads what it prints.
 */
@RunWith(RobolectricTestRunner.class)
public class SupervisorApplicationTest {

  @Test
  public void startsFromManifest() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Printed, not asserted: the application class and package name the run started with.
    System.out.println("started: " + app.getClass().getName() + " in " + app.getPackageName());
    assertTrue(app instanceof SupervisorApplication);
    assertEquals("com.google.android.instantapps.supervisor", app.getPackageName());

    SupervisorAppComponent component = SupervisorState.getSupervisorAppComponent(app);
    // Reference equality: both lookups must return the one component object, not an equal copy.
    assertTrue(component == SupervisorComponentHolder.getComponent(app));
    Class<?>[] subcomponents = {
      PermissionsComponent.class, CrashComponent.class, ProcessInitializerComponent.class,
      ShadowModule.ShadowComponent.class, ProbesComponent.class, HygieneComponent.class,
      SupervisorLoggingComponent.class, StorageServiceComponent.class, DebugComponent.class,
      PhenotypeFlagComponent.class, SettingsComponent.class, GcoreCloneComponent.class,
      SingleDialogComponent.class
    };
    // Each listed subcomponent must already be registered in SubComponentMap once the application
    // has started.
    for (Class<?> subcomponent : subcomponents) {
      assertNotNull(SubComponentMap.getComponent(subcomponent));
    }

    // The four flags are OR-ed so that one call fills all four arrays; an array whose flag is
    // missing stays null, and its loop below would throw.
    PackageInfo info =
        app.getPackageManager()
            .getPackageInfo(
                app.getPackageName(),
                PackageManager.GET_ACTIVITIES
                    | PackageManager.GET_SERVICES
                    | PackageManager.GET_RECEIVERS
                    | PackageManager.GET_PROVIDERS);
    Map<String, Intent> intents = callerIntents(app);
    List<String> failed = new ArrayList<>();
    int created = 0;
    // Activities without an entry in the map get null from intents.get().
    for (ComponentInfo activity : info.activities) {
      // Class.forName runs inside the lambda, so a missing class is caught and recorded like any
      // other failure.
      created += create(failed, activity, () -> Robolectric.buildActivity(
          Class.forName(activity.name).asSubclass(android.app.Activity.class),
          intents.get(activity.name)).create());
    }
    for (ComponentInfo service : info.services) {
      created += create(failed, service, () -> Robolectric.buildService(
          Class.forName(service.name).asSubclass(Service.class)).create());
    }
    for (ComponentInfo receiver : info.receivers) {
      // Each receiver is created through its no-argument constructor and, except for the one named
      // below, is handed an intent with no action; a throwable from either step is recorded.
      created += create(failed, receiver, () -> {
        BroadcastReceiver instance = (BroadcastReceiver)
            Class.forName(receiver.name).getDeclaredConstructor().newInstance();
        // The clear-data detector is declared only to be seen by the system; it takes no
        // broadcast and throws on any by design, so it is created but not called.
        if (!receiver.name.endsWith(".ClearDataDetectorDummyReceiver")) {
          instance.onReceive(app, new Intent());
        }
      });
    }
    for (ComponentInfo provider : info.providers) {
      created += create(failed, provider, () -> Robolectric.buildContentProvider(
          Class.forName(provider.name).asSubclass(ContentProvider.class)).create());
    }
    System.out.println("components created and injected: " + created);
    // The message lists each failure as "name: throwable", so a single run reports all of them.
    assertEquals("components that failed: " + failed, 0, failed.size());
  }

  /**
   * The permission screens start on an instant app's request (here for the camera): the trampoline
   * on the intent PermissionUtils makes of it, the grant dialog on what the trampoline forwards.
   */
  private static Map<String, Intent> callerIntents(Application app) {
    // The camera entry from PermissionRegistry supplies the name for the request and the group for
    // the wrapped PermissionRequest.
    PermissionInfo2 camera = PermissionRegistry.getPermission("android.permission.CAMERA");
    // PermissionUtils builds the request for com.example.instantapp with 7 as its last argument;
    // the component it names is used as the map key for the trampoline activity.
    Intent request = PermissionUtils.createPermissionsRequestIntent(app,
        new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES",
            new String[] {camera.name}), "com.example.instantapp", 7);
    // The grant dialog's intent copies the request and adds a bundle under wrappedExtras holding
    // one PermissionRequest for the camera group, made with the camera permission and false.
    Bundle wrapped = new Bundle();
    ArrayList<PermissionRequest> requests = new ArrayList<>();
    requests.add(new PermissionRequest(camera.group, new PermissionInfo2[] {camera}, false));
    wrapped.putParcelableArrayList("permissionRequests", requests);
    Map<String, Intent> intents = new HashMap<>();
    // Keyed by class name to match ComponentInfo.name in the activity loop.
    intents.put(request.getComponent().getClassName(), request);
    intents.put(GrantPermissionsActivity.class.getName(),
        new Intent(request).putExtra("wrappedExtras", wrapped));
    return intents;
  }

  /**
   * An action that may throw checked exceptions, such as those from Class.forName and reflective
   * construction.
   */
  private interface Creation {
    void run() throws Exception;
  }

  /**
   * Returns 1 on success, or appends "name: throwable" to failed and returns 0. Catching Throwable
   * also catches errors such as failed class linkage, so the loops always continue; for example, a
   * receiver whose onReceive throws adds one entry and adds 0 to created.
   */
  private static int create(List<String> failed, ComponentInfo component, Creation creation) {
    try {
      creation.run();
      return 1;
    } catch (Throwable t) {
      failed.add(component.name + ": " + t);
      return 0;
    }
  }
}
