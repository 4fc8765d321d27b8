/*
 * Builds three services under Robolectric and checks what each returns from onBind. The usage
 * service returns the same InstantAppUsageBinder for two intents with different actions. The
 * logging and shared-preferences services have a non-null delegate once created and bound, and
 * return null from onBind.
 */
package com.google.android.instantapps.supervisor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.IBinder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import unnamed.InstantAppUsageBinder;

/**
 * The usage service hands every bind the one binder the component gave it; the logging and
 * shared-preferences services get their delegates injected and, having no binder, bind none.
 */
@RunWith(RobolectricTestRunner.class)
public class InstantAppUsageServiceJobTest {
  @Test
  public void servicesBindFromTheComponent() {
    InstantAppUsageService usage =
        Robolectric.buildService(InstantAppUsageService.class).create().get();
    IBinder binder = usage.onBind(new Intent());
    assertTrue(binder instanceof InstantAppUsageBinder);
    // A second intent with another action must yield the identical instance, so the binder is held
    // by the service rather than made for each bind.
    assertSame(binder, usage.onBind(new Intent("other")));

    ServiceController<InstantAppsLoggingService> logging =
        Robolectric.buildService(InstantAppsLoggingService.class).create().bind();
    assertNotNull(logging.get().delegate);
    assertNull(logging.get().onBind(new Intent()));
    ServiceController<InstantAppsSharedPreferencesService> prefs =
        Robolectric.buildService(InstantAppsSharedPreferencesService.class).create().bind();
    assertNotNull(prefs.get().delegate);
    assertNull(prefs.get().onBind(new Intent()));
  }
}
