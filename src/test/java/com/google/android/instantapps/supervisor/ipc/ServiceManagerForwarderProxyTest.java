/*
 * Checks a binder proxy placed in front of the service manager. Lookup codes 1 and 2 are answered
 * from the name-to-binder function given to the proxy's constructor. Codes 3 to 6 and the
 * interface query are passed on to the wrapped binder, and any other code throws. The fake service
 * manager records every code it receives, so an empty record proves that a lookup never reached
 * it.
 */
package com.google.android.instantapps.supervisor.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Service lookups get the forwarder's proxy; the other known calls reach the real service manager. */
@RunWith(RobolectricTestRunner.class)
public class ServiceManagerForwarderProxyTest {
  private static final String DESCRIPTOR = "android.os.IServiceManager";
  /**
   * Codes that reached the fake service manager, in arrival order. JUnit builds a new test
   * instance per test, so each test starts with an empty list.
   */
  private final List<Integer> forwarded = new ArrayList<>();
  private final IBinder windowProxy = new Binder();
  private final Binder serviceManager = new Binder() {
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      forwarded.add(code);
      return true;
    }
  };
  /**
   * The lookup function knows only "window". Every other name gives null, which the test expects
   * to come back as a null binder in the reply.
   */
  private final ServiceManagerForwarderProxy proxy = new ServiceManagerForwarderProxy(
      serviceManager, name -> "window".equals(name) ? windowProxy : null);

  private IBinder lookUp(int code, String name) throws Exception {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    // The request is the interface token followed by the service name, the layout a lookup
    // carries.
    data.writeInterfaceToken(DESCRIPTOR);
    data.writeString(name);
    proxy.transact(code, data, reply, 0);
    // Writing the reply moved its position to the end, so it is rewound before the binder is read
    // back.
    reply.setDataPosition(0);
    return reply.readStrongBinder();
  }

  @Test
  public void getAndCheckServiceAnswerWithTheForwarder() throws Exception {
    assertSame(windowProxy, lookUp(1, "window"));
    assertSame(windowProxy, lookUp(2, "window"));
    assertNull(lookUp(1, "camera"));
    // An empty record means neither lookup, found or missing, fell through to the real service
    // manager.
    assertEquals(0, forwarded.size());
  }

  @Test
  public void otherCallsGoToTheServiceManager() throws Exception {
    for (int code : new int[] {3, 4, 5, 6, IBinder.INTERFACE_TRANSACTION}) {
      // The fake service manager never reads its data parcel, so empty parcels are enough for the
      // pass-through codes.
      proxy.transact(code, Parcel.obtain(), Parcel.obtain(), 0);
    }
    assertEquals(5, forwarded.size());
    // Code 7 is outside the set the proxy handles, and the test expects a RuntimeException rather
    // than a silent forward.
    assertThrows(RuntimeException.class, () -> proxy.transact(7, Parcel.obtain(), Parcel.obtain(), 0));
  }
}
