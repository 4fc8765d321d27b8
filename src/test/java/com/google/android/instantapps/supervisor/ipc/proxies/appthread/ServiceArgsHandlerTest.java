/*
 * Checks the handler for the service-arguments call to an app thread. The test writes a call whose
 * intent is a wrapper carrying the target package, uid and inner intent as extras. The handler is
 * expected to forward only the inner intent to the isolated app thread, and to drop a redelivery
 * addressed to another package. One dynamic-proxy fake stands in for the record manager, the
 * process record and the app thread, and it decodes the forwarded parcel into delivered.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.appthread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Binder;
import android.os.Parcel;
import com.google.android.instantapps.supervisor.process.common.IsolatedAppThread;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's service sees only its own intent; a redelivery for another package is dropped. */
@RunWith(RobolectricTestRunner.class)
public class ServiceArgsHandlerTest {
  /**
   * The intent read out of the last forwarded call. It is null when the call carried no intent, or
   * stays null when nothing was forwarded after a reset.
   */
  private Intent delivered;

  /**
   * A single invocation handler serves every faked interface, answering by method name. Methods
   * not listed return null.
   */
  private <T> T fake(Class<T> type, Object appThread) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
        (p, m, a) -> {
          switch (m.getName()) {
            // Every binder maps to a record whose app thread is the same fake, and whose process
            // name matches the package in the first send.
            case "findRecordByBinder": return fake(ProcessRecord.class, appThread);
            case "getAppThread": return appThread;
            case "getProcessName": return "com.example.app";
            case "pingBinder": return true;
            // Reads the forwarded parcel in the layout send writes: token, binder, three ints, a
            // presence marker, then the intent. It is rewound first because the handler may leave
            // the position anywhere.
            case "transact":
              Parcel data = (Parcel) a[1];
              data.setDataPosition(0);
              data.enforceInterface("android.app.IApplicationThread");
              data.readStrongBinder();
              data.readInt();
              data.readInt();
              data.readInt();
              delivered = data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null;
              return true;
            default: return null;
          }
        }));
  }

  private void send(boolean redelivery, String packageName) throws Exception {
    Intent wrapper = new Intent("wrapper")
        .putExtra("com.google.android.instantapps.supervisor.InstantAppPackageName", packageName)
        .putExtra("com.google.android.instantapps.supervisor.InstantAppUid", 10001)
        .putExtra("com.google.android.instantapps.supervisor.InstantAppIntent", new Intent("app"));
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("android.app.IApplicationThread");
    data.writeStrongBinder(new Binder());
    // After the binder come the redelivery flag, then 3 and 0. The final 1 is the non-null marker
    // that comes before the written intent.
    data.writeInt(redelivery ? 1 : 0);
    data.writeInt(3);
    data.writeInt(0);
    data.writeInt(1);
    wrapper.writeToParcel(data, 0);
    data.setDataPosition(0);
    // The inner fake app thread is created with a null appThread of its own; only its transact
    // method matters here.
    ServiceArgsHandler handler = new ServiceArgsHandler(Intent.CREATOR,
        fake(ProcessRecordManager.class, fake(IsolatedAppThread.class, null)), null, null);
    // handle reports true for code 1 whether the call was forwarded or dropped.
    assertTrue(handler.handle(1, data, Parcel.obtain(), 0, null));
  }

  @Test
  public void unwrapsIntentAndDropsForeignRedelivery() throws Exception {
    send(false, "com.example.app");
    assertEquals("app", delivered.getAction());
    delivered = null;
    // This is a redelivery for a package other than the record's "com.example.app". No transact is
    // expected, so delivered stays at the null set above.
    send(true, "com.other.app");
    assertNull(delivered);
  }
}
