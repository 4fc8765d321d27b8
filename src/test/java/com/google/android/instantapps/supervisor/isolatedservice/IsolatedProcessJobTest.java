/*
 * Drives the isolated-service warm-up path under Robolectric. An IsolatedService64 is created
 * directly and registered as the binder that bindService returns for its intent. The app
 * component's warmupProvider yields an IsolatedServiceFactory, and createService binds that slot.
 * Idling the main looper delivers the connection, whose service class and binder descriptor are
 * then checked. Preparation is expected to fail inside LibraryLoader, so the connection's
 * disconnectedFuture fails and the service never marks itself prepared.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import unnamed.AppComponent;
import unnamed.IsolatedServiceConnection;
import unnamed.IsolatedServiceFactory;
import unnamed.SupervisorComponentHolder;

/**
 * The component's factory reserves an isolated slot and binds it; the child's connection
 * answers, and preparing it stops at loading libsyscall, which is absent here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IsolatedProcessJobTest.ShadowBinderInternal.class)
public class IsolatedProcessJobTest {

  @Test
  public void reservesAndBindsASlotUpToTheNativeHandOff() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent slot = new Intent(app, IsolatedService64.class);
    // The service object is kept so its preparedIsolatedProcess flag can be read at the end.
    IsolatedService service = Robolectric.buildService(IsolatedService64.class, slot).create().get();
    // Maps this exact intent to the service's own onBind binder, so binding the slot reaches the
    // in-process service.
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        slot, slot.getComponent(), service.onBind(slot));
    AppComponent component = (AppComponent) (Object) SupervisorComponentHolder.getComponent(app);
    IsolatedServiceFactory factory = (IsolatedServiceFactory) component.warmupProvider.get();

    IsolatedServiceConnection connection = factory.createService(component.getLoggingContext());
    // Connection callbacks are posted to the main looper and only run when it is idled.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(IsolatedService64.class, connection.serviceClass);
    assertEquals("com.google.android.instantapps.supervisor.connect.IChildProcessConnection",
        connection.serviceBinder.getInterfaceDescriptor());
    // A normal return within 5 s means preparation succeeded without the native library, and the
    // AssertionError then fails the test. It is not an ExecutionException, so it escapes the
    // catch, as does a TimeoutException.
    try {
      connection.disconnectedFuture.get(5, TimeUnit.SECONDS);
      throw new AssertionError("prepared without libsyscall");
    } catch (ExecutionException e) {
      // Only the top frame of the cause is checked, so the failure must be thrown from
      // LibraryLoader itself, not from one of its callers.
      assertEquals(LibraryLoader.class.getName(), e.getCause().getStackTrace()[0].getClassName());
    }
    assertFalse(service.preparedIsolatedProcess.get());
  }

  /** The service manager's native binder (host); a plain binder stands in. */
  @Implements(className = "com.android.internal.os.BinderInternal", isInAndroidSdk = false)
  public static class ShadowBinderInternal {
    /**
     * Every call returns a new local Binder, so no call reaches the real native implementation.
     */
    @Implementation
    protected static IBinder getContextObject() {
      return new Binder();
    }
  }
}
