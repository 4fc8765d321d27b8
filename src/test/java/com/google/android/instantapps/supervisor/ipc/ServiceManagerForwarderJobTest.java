package com.google.android.instantapps.supervisor.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.app.IActivityManager;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.IPackageManager;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Process;
import com.google.android.instantapps.supervisor.SupervisorAppComponent;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;
import com.google.android.instantapps.supervisor.ProcessRecordManagerImpl;
import com.google.android.instantapps.supervisor.process.ServiceController;
import unnamed.AppComponent;
import unnamed.CloseableGroup;
import unnamed.IsolatedServiceFactory;
import unnamed.ProcessRecord2;
import unnamed.SupervisorComponentHolder;

/**
 * The service manager the component hands to the isolated process answers with its proxies;
 * their handlers rewrite an instant app's calls (its job goes to a slot of the supervisor), and
 * the battery proxy lets an allowed call through and refuses another as the sandbox enforcer says.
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

  /** A call through the proxy's stub; params are pairs of a type name and a value. */
  private static Parcel callMethod(IBinder proxy, String method, String returnType,
      Object... params) throws Exception {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    data.writeInterfaceToken(IPC);
    data.writeString(method);
    data.writeString("com.android.internal.app.IBatteryStats");
    data.writeInt(params.length / 2);
    data.writeString(returnType);
    for (int i = 0; i < params.length; i += 2) {
      data.writeString((String) params[i]);
      data.writeInt(0);
    }
    for (int i = 1; i < params.length; i += 2) {
      data.writeInt(params[i] == null ? 0 : 1);
      if (params[i] != null) {
        data.writeValue(params[i]);
      }
    }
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
    // The bundled config (res/raw/supervisor_config) proxies the services its handlers serve; each
    // proxy's handler is matched to its configured methods as the proxy is made. Robolectric names
    // no activity and package services; the platform's (host) stand in as empty ones.
    ShadowServiceManager.addBinderService("activity", IActivityManager.class,
        ReflectionHelpers.createNullProxy(IActivityManager.class));
    ShadowServiceManager.addBinderService("package", IPackageManager.class,
        ReflectionHelpers.createNullProxy(IPackageManager.class));
    IBinder[] proxies = new IBinder[4];
    String[] names = {"activity", "package", "jobscheduler", "alarm"};
    for (int i = 0; i < names.length; i++) {
      proxies[i] = call(serviceManager, 1, "android.os.IServiceManager", names[i]).readStrongBinder();
      assertEquals(IPC, proxies[i].getInterfaceDescriptor());
    }
    // An instant app's process (uid 10042) calls them; its side (a host piece) takes no requests.
    ServiceController isolatedSide = new ServiceController() {
      @Override public void requestStopService(Intent intent) {}

      @Override public void requestUnbindService(IBinder binder) {}
    };
    ProcessRecord2 record = ((ProcessRecordManagerImpl) component.processRecordManagerProvider.get())
        .createProcessRecord(CloseableGroup.of(), 10042, null, Object.class, "com.example.app",
            null, isolatedSide, null, null);
    ShadowBinder.setCallingUid(10042);
    Parcel processes = callMethod(proxies[0], "getRunningAppProcesses", "java.util.List");
    processes.readException();
    List<?> list = (List<?>) processes.readValue(null);
    assertEquals(1, list.size());
    assertEquals(10042, ((RunningAppProcessInfo) list.get(0)).uid);
    Parcel signatures = callMethod(proxies[1], "checkUidSignatures", "int", "int", 10042, "int", 1000);
    signatures.readException();
    assertEquals(PackageManager.SIGNATURE_UNKNOWN_PACKAGE, signatures.readValue(null));
    ComponentName appJob = new ComponentName("com.example.app", "com.example.app.AppJob");
    callMethod(proxies[2], "schedule", "int", "java.lang.String", null, "android.app.job.JobInfo",
        new JobInfo.Builder(5, appJob).setMinimumLatency(1).build()).readException();
    assertTrue(record.getActivityClass(appJob).getSimpleName().startsWith("JobSchedulerShadowService"));
    // The job's shadow service is created, then stopped: its slot goes back to the job mapper.
    IBinder jobToken = new Binder();
    record.attachService(jobToken, appJob);
    record.unbindBinder(jobToken);
    ShadowBinder.setCallingUid(Process.myUid());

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
