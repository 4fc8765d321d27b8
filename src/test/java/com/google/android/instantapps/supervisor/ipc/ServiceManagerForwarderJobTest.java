package com.google.android.instantapps.supervisor.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import com.google.android.instantapps.supervisor.SupervisorAppComponent;
import java.io.PrintWriter;
import java.io.StringWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import unnamed.AppComponent;
import unnamed.IsolatedServiceFactory;
import unnamed.SupervisorComponentHolder;

/**
 * J8: the service manager the component hands to the isolated process answers with its proxy;
 * the proxy lets an allowed call through and refuses another as the sandbox enforcer says.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServiceManagerForwarderJobTest.ShadowBinderInternal.class)
public class ServiceManagerForwarderJobTest {
  private static final String IPC = "com.google.android.instantapps.supervisor.ipc.IPC_INTERFACE";

  private static Parcel call(IBinder binder, int code, String token, String... strings)
      throws Exception {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    data.writeInterfaceToken(token);
    for (String s : strings) {
      data.writeString(s);
    }
    binder.transact(code, data, reply, 0);
    reply.setDataPosition(0);
    return reply;
  }

  private static Parcel callMethod(IBinder proxy, String method, String returnType)
      throws Exception {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    data.writeInterfaceToken(IPC);
    data.writeString(method);
    data.writeString("com.android.internal.app.IBatteryStats");
    data.writeInt(0);
    data.writeString(returnType);
    proxy.transact(42, data, reply, 0);
    reply.setDataPosition(0);
    return reply;
  }

  @Test
  public void proxiesServicesAndPolicesTheirCalls() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AppComponent component = (AppComponent) (Object) SupervisorComponentHolder.getComponent(app);
    IBinder serviceManager =
        ((IsolatedServiceFactory) component.warmupProvider.get()).serviceManager;

    IBinder proxy = call(serviceManager, 1, "android.os.IServiceManager", "batterystats")
        .readStrongBinder();
    assertEquals(IPC, proxy.getInterfaceDescriptor());
    // The bundled config (res/raw/supervisor_config) is empty, so no other service is proxied.
    assertNull(call(serviceManager, 1, "android.os.IServiceManager", "activity").readStrongBinder());

    Parcel allowed = callMethod(proxy, "isCharging", "boolean");
    allowed.readException();
    assertEquals(false, allowed.readValue(null));
    try {
      callMethod(proxy, "getAwakeTimeBattery", "long").readException();
      throw new AssertionError("not refused");
    } catch (SecurityException e) {
      assertTrue(e.getMessage().endsWith("getAwakeTimeBattery[]->long not available to instant apps"));
    }
    StringWriter dump = new StringWriter();
    ((SupervisorAppComponent) (Object) component).sandboxEnforcer().dump(new PrintWriter(dump, true));
    assertTrue(dump.toString().contains("getAwakeTimeBattery"));
    assertFalse(dump.toString().contains("isCharging"));
    try {
      call(proxy, 5, "com.android.internal.app.IBatteryStats").readException();
      throw new AssertionError("raw call not refused");
    } catch (SecurityException e) {
      assertEquals("Invalid method.", e.getMessage());
    }
  }

  /** The service manager's native binder (host); a plain binder stands in. */
  @Implements(className = "com.android.internal.os.BinderInternal", isInAndroidSdk = false)
  public static class ShadowBinderInternal {
    @Implementation
    protected static IBinder getContextObject() {
      return new Binder();
    }
  }
}
