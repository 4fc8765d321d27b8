/*
 * Intercepts reflective calls aimed at a wrapped telephony registry object and decides what
 * reaches it. Only listenForSubscriber gets special handling: its event mask argument is narrowed
 * to a fixed set of bits. Every other method name goes to the sandbox enforcer's
 * unsupported-method policy. Once the switch is done, parcelable arguments are transformed and the
 * call is invoked reflectively on the wrapped object. lookupMethod resolves methods against that
 * same object's class.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub$MethodHandler;
import com.google.android.instantapps.supervisor.ipc.transformer.ParcelableParamTransformer;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.lang.reflect.Method;

import unnamed.MethodInvocationException;

public class TelephonyRegistryProxyHandler implements MethodInvocationStub$MethodHandler {
    /**
     * Holds the value 3, the same index that handleMethod writes as a literal when it reads and
     * rewrites args.
     */
    public static final int LISTEN_FOR_SUBSCRIBER_EVENTS_PARAM_INDEX = 3;
    /**
     * Bits a caller may keep in the listen mask. 1283 is 0x503, so a requested mask of 15 becomes
     * 15 & 1283 = 3, and a request of 4 becomes 0.
     */
    public static final int PASSTHROUGH_EVENTS_MASK = 1283;
    public final Object iTelephonyRegistryProxy;
    public final ReflectionUtils reflectionUtils;
    public final ParcelableParamTransformer parcelableParamTransformer;
    public final SandboxEnforcer sandboxEnforcer;

    TelephonyRegistryProxyHandler(Object iTelephonyRegistryProxy, ReflectionUtils reflectionUtils, ParcelableParamTransformer parcelableParamTransformer, SandboxEnforcer sandboxEnforcer) {
        this.iTelephonyRegistryProxy = iTelephonyRegistryProxy;
        this.reflectionUtils = reflectionUtils;
        this.parcelableParamTransformer = parcelableParamTransformer;
        this.sandboxEnforcer = sandboxEnforcer;
    }

    @Override
    public Object handleMethod(Method method, Object... args) throws MethodInvocationException {
        // Dispatch is by method name alone, so every overload of a name takes the same branch.
        switch (method.getName()) {
            case "listenForSubscriber":
                // The policy call is made when the mask argument is absent or is not an Integer.
                if (args.length <= 3 || !(args[3] instanceof Integer)) {
                    this.sandboxEnforcer.enforceUnsupportedMethodPolicy(method, args);
                }
                // Only the allowed subscriber events are passed through.
                int eventsMask = ((Integer) args[3]).intValue();
                // Writes the narrowed mask back into the caller's args array, so the later
                // transform and invoke steps both see the reduced value.
                args[3] = Integer.valueOf(PASSTHROUGH_EVENTS_MASK & eventsMask);
                break;
            default:
                this.sandboxEnforcer.enforceUnsupportedMethodPolicy(method, args);
                break;
        }
        // Transformation runs after the mask rewrite, and it uses the same args array that is then
        // passed to invoke.
        this.parcelableParamTransformer.transformParams(method, args);
        return ReflectionUtils.invoke(this.iTelephonyRegistryProxy, method, args);
    }

    @Override
    public Method lookupMethod(String mode, String methodName, Class[] paramTypes) {
        // Looks the method up by name and parameter types on the runtime class of the wrapped
        // telephony registry object.
        return ReflectionUtils.findMethod(this.iTelephonyRegistryProxy.getClass(), methodName, paramTypes);
    }
}
