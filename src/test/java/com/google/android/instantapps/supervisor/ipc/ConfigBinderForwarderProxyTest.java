/*
 * Checks how ConfigBinderForwarderProxy decides, per transaction code, whether a call to a native
 * service reaches the real binder. A ServiceProxyConfig for one service lists three codes, each
 * with its own policy. The config's version decides how codes that are not listed are handled. The
 * service binder records every code it receives in forwarded. Each test builds proxies over that
 * same binder and compares forwarded with the codes expected to pass.
 */
package com.google.android.instantapps.supervisor.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.supervisor.ipc.base.AutoCleanHelper;
import com.google.android.instantapps.supervisor.permissions.ConfigPermissionHelper;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.proto.NativeServiceProxyMethod;
import com.google.android.instantapps.supervisor.proto.ProxyMethod;
import com.google.android.instantapps.supervisor.proto.ServiceProxyConfig;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.MessageBuilder;
import unnamed.ProtoHelper;
import unnamed.ProtoList2;

/** Which transactions of a native service reach the real service, by config policy. */
@RunWith(RobolectricTestRunner.class)
public class ConfigBinderForwarderProxyTest {
  private final List<Integer> forwarded = new ArrayList<>();
  /**
   * onTransact returns true for every code, so any forwarded call succeeds. The list alone shows
   * which codes got through.
   */
  private final Binder service = new Binder() {
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      forwarded.add(code);
      return true;
    }
  };

  /**
   * Sets fields on the builder's instance before build(). The transaction code goes in
   * startOffset, the policy goes in endOffset, and proxyMethod gets the default ProxyMethod.
   */
  private static NativeServiceProxyMethod method(int code, int policy) {
    MessageBuilder builder = NativeServiceProxyMethod.DEFAULT_INSTANCE.newBuilder();
    NativeServiceProxyMethod method = (NativeServiceProxyMethod) builder.instance;
    method.startOffset = code;
    method.endOffset = policy;
    method.proxyMethod = ProxyMethod.DEFAULT_INSTANCE;
    return (NativeServiceProxyMethod) builder.build();
  }

  /**
   * Builds a NATIVE config for media.audio_flinger in which only the version varies; the three
   * listed codes are the same in every proxy. The other collaborators get null or minimal
   * arguments.
   */
  private ConfigBinderForwarderProxy proxy(int version) {
    MessageBuilder builder = ServiceProxyConfig.DEFAULT_INSTANCE.newBuilder();
    ServiceProxyConfig config = (ServiceProxyConfig) builder.instance;
    config.serviceName = "media.audio_flinger";
    config.flags = 2; // NATIVE
    config.version = version;
    // extras is copied into a mutable list, extended, and assigned back before build().
    ProtoList2<NativeServiceProxyMethod> extras = ProtoHelper.mutableCopy(config.extras);
    extras.add(method(10, 1)); // PASS_THROUGH
    extras.add(method(11, 4)); // BLACKLISTED
    extras.add(method(12, 3)); // NO_OP
    config.extras = extras;
    PackageDataManager packages = new PackageDataManager(RuntimeEnvironment.getApplication(),
        new GmsApiHelper(Runnable::run, null), null, null, null, null, null, null);
    return new ConfigBinderForwarderProxy(service, (ServiceProxyConfig) builder.build(), null,
        new ConfigPermissionHelper(null, null), packages, null, null, null, null,
        new AutoCleanHelper(null));
  }

  /**
   * Sends each code with empty parcels and requires transact to report it as handled. Which codes
   * were forwarded is checked by the caller.
   */
  private void call(ConfigBinderForwarderProxy proxy, int... codes) throws Exception {
    for (int code : codes) {
      assertTrue(proxy.transact(code, Parcel.obtain(), Parcel.obtain(), 0));
    }
  }

  @Test
  public void configuredPoliciesDecideForwarding() throws Exception {
    // Only code 10 reaches the service. Codes 11 and 12 are handled by the proxy itself, yet
    // transact still returns true for them.
    call(proxy(4), 10, 11, 12);
    assertEquals(List.of(10), forwarded);
  }

  @Test
  public void unlistedCodesFollowTheDefaultList() throws Exception {
    // The unlisted code 20 under version 4 is dropped, while 21 under version 3 is forwarded, so
    // forwarded holds only 21.
    call(proxy(4), 20); // DEFAULT_BLACKLIST
    call(proxy(3), 21); // DEFAULT_WHITELIST
    assertEquals(List.of(21), forwarded);
    Parcel reply = Parcel.obtain();
    proxy(2).transact(22, Parcel.obtain(), reply, 0); // neither list: the caller gets the error
    // The reply is rewound before readException, which rethrows the exception written into it.
    // forwarded still holds only 21, so code 22 never reached the service.
    reply.setDataPosition(0);
    assertThrows(IllegalArgumentException.class, reply::readException);
    assertEquals(List.of(21), forwarded);
  }
}
