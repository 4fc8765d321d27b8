/*
 * Stands in for the battery stats binder service. Incoming transactions that carry the
 * supervisor's own IPC interface token are passed to the base stub, and those for the
 * IBatteryStats interface get a SecurityException in the reply. In-process calls go through the
 * nested Handler, which forwards them to the real service object by reflection. Before forwarding,
 * it applies the sandbox's unsupported-method policy to any method outside a three-name allow
 * list.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.os.Parcel;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub;
import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub$MethodHandler;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ReflectiveException;
import com.google.android.instantapps.supervisor.util.CollectionUtil;
import com.google.android.instantapps.util.Preconditions;

import java.lang.reflect.Method;
import java.util.Set;

import unnamed.ReflectionException;

/**
 * A proxy definition for Android's battery stats service.
 */
public class BatteryStatsProxy extends MethodInvocationStub {

  public BatteryStatsProxy(MethodInvocationStub$MethodHandler handler, ReflectionUtils reflectionUtils) {
    super(handler, reflectionUtils);
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    String transactionInterface = peekTransactionInterfaceToken(data);
    if ("com.google.android.instantapps.supervisor.ipc.IPC_INTERFACE".equals(transactionInterface)) {
      return super.onTransact(code, data, reply, flags);
    }
    // Any other token fails this check, which throws instead of writing a reply.
    Preconditions.checkArgument(
        "com.android.internal.app.IBatteryStats".equals(transactionInterface));

    // Always throw SecurityException to make cross binder calls impossible.
    reply.writeException(new SecurityException("Invalid method."));
    // Returning true marks the transaction as handled, so the caller reads the exception written
    // to the reply.
    return true;
  }

  @Nullable
  private static String peekTransactionInterfaceToken(Parcel parcel) {
    String result;
    // The peek skips the leading int and reads the token string, then rewinds to position 0 so
    // that the base stub reads the parcel from the start.
    parcel.setDataPosition(0);
    parcel.readInt();
    result = parcel.readString();
    parcel.setDataPosition(0);
    return result;
  }

  /**
   * The handler for the battery stats proxy. Methods outside the allowed set go through the
   * sandbox's unsupported method policy.
   */
  public static class Handler implements MethodInvocationStub$MethodHandler {

    private final Object proxy;
    private final ReflectionUtils reflectionUtils;
    private final SandboxEnforcer sandboxEnforcer;

    private static final Set<String> allowedMethods = CollectionUtil.unmodifiableSetOf(
        new String[] {
            "isCharging",
            "computeBatteryTimeRemaining",
            "computeChargeTimeRemaining"});

    Handler(Object proxy, ReflectionUtils reflectionUtils, SandboxEnforcer sandboxEnforcer) {
      this.proxy = proxy;
      this.reflectionUtils = reflectionUtils;
      this.sandboxEnforcer = sandboxEnforcer;
    }

    @Override
    @Nullable
    public Object handleMethod(Method method, @Nullable Object... args)
        throws ReflectionException {
      String methodName = method.getName();
      // A disallowed method goes to the enforcer first; if the enforcer returns without throwing,
      // the call still reaches the proxy below.
      if (!allowedMethods.contains(methodName)) {
        sandboxEnforcer.enforceUnsupportedMethodPolicy(method, args);
      }
      return ReflectionUtils.invokeMethod(proxy, method, args);
    }

    @Override
    public Method lookupMethod(String interfaceName, String methodName, Class[] parameterTypes)
        {
      // interfaceName is ignored, and the method is found on the proxy by its name and parameter
      // types alone.
      return ReflectionUtils.findMethod(proxy, methodName, parameterTypes);
    }
  }
}
