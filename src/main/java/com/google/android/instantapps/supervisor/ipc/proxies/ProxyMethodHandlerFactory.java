/*
 * Builds ProxyMethodHandler instances that intercept calls on a service proxy, one for each
 * service config and target object. forConfig binds a ServiceProxyConfig into a
 * MethodHandlerFactory. When that factory's create is called with a target proxy object, it calls
 * back into createHandler with the bound config. createHandler puts the target first in a proxy
 * list and appends an OEM proxy when the config names one. It then passes that list, with the
 * injected collaborators, to the new handler. The collaborators are held once here and shared by
 * every handler this instance builds.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.ipc.ProxyMethodHandler;
import com.google.android.instantapps.supervisor.ipc.base.AutoCleanHelper;
import com.google.android.instantapps.supervisor.ipc.base.ConfigTransformHelper;
import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub$MethodHandler;
import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub$MethodHandler$Factory;
import com.google.android.instantapps.supervisor.ipc.base.ServiceProxyHandlers;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.ipc.transformer.MethodParamTransformer;
import com.google.android.instantapps.supervisor.ipc.transformer.ParcelableParamTransformer;
import com.google.android.instantapps.supervisor.permissions.ConfigPermissionHelper;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.proto.ServiceProxyConfig;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.Inject;
import unnamed.Preconditions2;
import unnamed.StringPairProtoMessage;

public class ProxyMethodHandlerFactory {
    /**
     * Holds one config so that callers holding only a target object can still get a handler; it
     * keeps no state beyond the two references.
     */
    static final class MethodHandlerFactory implements MethodInvocationStub$MethodHandler$Factory {
        final ProxyMethodHandlerFactory factory;
        private final ServiceProxyConfig serviceProxyConfig;

        public MethodHandlerFactory(ProxyMethodHandlerFactory factory, ServiceProxyConfig serviceProxyConfig) {
            this.factory = factory;
            this.serviceProxyConfig = serviceProxyConfig;
        }

        public MethodInvocationStub$MethodHandler create(Object targetProxyObject) {
            return this.factory.createHandler(this.serviceProxyConfig, targetProxyObject);
        }
    }

    /**
     * Every collaborator below except serviceManagerHelper is handed unchanged to each
     * ProxyMethodHandler; serviceManagerHelper is used only here, to build OEM proxies.
     */
    private final AutoCleanHelper autoCleanHelper;
    private final ConfigPermissionHelper configPermissionHelper;
    private final ConfigTransformHelper configTransformHelper;
    private final SafePhenotypeFlag<Boolean> frameworkUsesTelephonyManager;
    private final ServiceProxyHandlers handlers;
    private final MethodParamTransformer methodParamTransformer;
    private final PackageDataManager packageDataManager;
    private final ParcelableParamTransformer parcelableParamTransformer;
    private final ReflectionUtils reflectionUtils;
    private final SandboxEnforcer sandboxEnforcer;
    private final ServiceManagerHelper serviceManagerHelper;
    private final SafePhenotypeFlag<List<String>> telephonyManagerWhitelistPackages;

    /**
     * Returns null when the config lists no aidlMethods, so the handler gets the target alone.
     * With exactly one entry it builds a proxy from that pair's first string and the config's
     * serviceName. Two or more entries fail the argument check.
     */
    private Object createOEMProxyIfRequired(ServiceProxyConfig config) {
        if (config.aidlMethods.size() > 0) {
            // Only a single OEM service entry is supported per config.
            Preconditions2.checkArgument(config.aidlMethods.size() == 1);
            Object oemProxy = this.serviceManagerHelper.createProxy(((StringPairProtoMessage) config.aidlMethods.get(0)).first_, config.serviceName);
            // Throws NullPointerException if createProxy gave null, so this branch never returns
            // null and the caller's null test only reflects the empty case.
            oemProxy.getClass();
            return oemProxy;
        }
        return null;
    }

    @Inject
    public ProxyMethodHandlerFactory(ReflectionUtils reflectionUtils, SandboxEnforcer sandboxEnforcer, PackageDataManager packageDataManager, ConfigPermissionHelper configPermissionHelper, MethodParamTransformer methodParamTransformer, ConfigTransformHelper configTransformHelper, ParcelableParamTransformer parcelableParamTransformer, ServiceProxyHandlers handlers, ServiceManagerHelper serviceManagerHelper, AutoCleanHelper autoCleanHelper, SafePhenotypeFlag<List<String>> telephonyManagerWhitelistPackages, SafePhenotypeFlag<Boolean> frameworkUsesTelephonyManager) {
        this.reflectionUtils = reflectionUtils;
        this.sandboxEnforcer = sandboxEnforcer;
        this.packageDataManager = packageDataManager;
        this.configPermissionHelper = configPermissionHelper;
        this.methodParamTransformer = methodParamTransformer;
        this.configTransformHelper = configTransformHelper;
        this.parcelableParamTransformer = parcelableParamTransformer;
        this.handlers = handlers;
        this.serviceManagerHelper = serviceManagerHelper;
        this.autoCleanHelper = autoCleanHelper;
        this.telephonyManagerWhitelistPackages = telephonyManagerWhitelistPackages;
        this.frameworkUsesTelephonyManager = frameworkUsesTelephonyManager;
    }

    /**
     * Nothing is built yet; each create call on the returned factory builds a fresh handler for
     * the same config.
     */
    public MethodInvocationStub$MethodHandler$Factory forConfig(ServiceProxyConfig config) {
        return new MethodHandlerFactory(this, config);
    }

    public ProxyMethodHandler createHandler(ServiceProxyConfig config, Object targetProxyObject) {
        List<Object> proxyObjects = new ArrayList();
        // Fails fast with NullPointerException on a null target, before any OEM proxy is created.
        targetProxyObject.getClass();
        proxyObjects.add(targetProxyObject);
        Object objectOEMProxyIfRequired = createOEMProxyIfRequired(config);
        if (objectOEMProxyIfRequired != null) {
            proxyObjects.add(objectOEMProxyIfRequired);
        }
        // The list order is the target first, then the OEM proxy if there is one. This argument
        // order differs from the constructor's, with autoCleanHelper moved ahead of the
        // transformers, so keep the two aligned when adding parameters.
        return new ProxyMethodHandler(proxyObjects, this.reflectionUtils, this.sandboxEnforcer, this.packageDataManager, this.configPermissionHelper, this.autoCleanHelper, this.methodParamTransformer, this.configTransformHelper, this.parcelableParamTransformer, this.handlers, config, this.telephonyManagerWhitelistPackages, this.frameworkUsesTelephonyManager);
    }
}
