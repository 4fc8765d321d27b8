/*
 * Builds two lookup tables from the supervisor Config, once, at construction. One holds a handler
 * object for each distinct handler class name. The other holds a ServiceProxyParameterTransform
 * for each distinct transform class name used by a parameter of type 1. Instances come from the
 * ReflectionBasedFactory, and a class name shared by several configs or parameters maps to one
 * shared instance. After construction the maps are only read, through getHandler and
 * getParameterTransform.
 */
package com.google.android.instantapps.supervisor.ipc;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.android.gms.internal.zzzw;
import com.google.android.instantapps.config.ServiceProxyParameterTransform;
import com.google.android.instantapps.supervisor.proto.nano.Config;
import com.google.android.instantapps.supervisor.proto.nano.ServiceProxyConfig;
import com.google.android.instantapps.supervisor.proto.nano.ServiceProxyMethod;
import com.google.android.instantapps.supervisor.proto.nano.ServiceProxyMethodParameter;
import com.google.android.instantapps.supervisor.reflect.ReflectionBasedFactory;

import java.util.Map;

import unnamed.Inject;
import unnamed.MethodInvocationException;

/**
 * Maps fully-qualified names to proxy interface implementations.
 */
public class ServiceProxyHandlers {
    /**
     * Keyed by transform class name and filled only from parameters whose type is 1.
     */
    public final Map<String, ServiceProxyParameterTransform> parameterTransformMap =
            new ArrayMap();
    public final Map<String, Object> handlerMap = new ArrayMap();

    /**
     * Any MethodInvocationException from the factory aborts construction as an
     * IllegalArgumentException, so a single bad class name in the config prevents the whole object
     * from being built.
     */
    @Inject
    public ServiceProxyHandlers(Config config, ReflectionBasedFactory proxyFactory) {
        try {
            for (ServiceProxyConfig serviceProxyConfig : config.serviceProxyConfigs) {
                // Empty handler names are skipped, and a name already seen is not instantiated
                // again, so the first instance created for a name is the one kept.
                if (!TextUtils.isEmpty(serviceProxyConfig.handlerClassName)
                        && !this.handlerMap.containsKey(serviceProxyConfig.handlerClassName)) {
                    this.handlerMap.put(serviceProxyConfig.handlerClassName,
                            proxyFactory.create(serviceProxyConfig.handlerClassName));
                }
                for (ServiceProxyMethod serviceProxyMethod : serviceProxyConfig.methods) {
                    for (ServiceProxyMethodParameter serviceProxyMethodParameter :
                            serviceProxyMethod.parameters) {
                        // Unlike handler names, transform names are not checked for emptiness; the
                        // containsKey test alone prevents duplicate instances.
                        if (serviceProxyMethodParameter.type == 1
                                && !this.parameterTransformMap.containsKey(
                                serviceProxyMethodParameter.transformClassName)) {
                            Object instance = proxyFactory.create(
                                    serviceProxyMethodParameter.transformClassName);
                            // The instanceof result goes to zzzw.c together with a message, ahead
                            // of the cast below.
                            boolean implementsTransform =
                                    instance instanceof ServiceProxyParameterTransform;
                            // String.valueOf turns a null name into "null", so the first branch
                            // names something; only an empty name takes the second branch.
                            String transformName =
                                    String.valueOf(serviceProxyMethodParameter.transformClassName);
                            zzzw.c(implementsTransform, transformName.length() != 0
                                    ? "Transform ".concat(transformName)
                                            + " does not implement ServiceProxyParamTransform"
                                    : new String("Transform ")
                                            + " does not implement ServiceProxyParamTransform");
                            this.parameterTransformMap.put(
                                    serviceProxyMethodParameter.transformClassName,
                                    (ServiceProxyParameterTransform) instance);
                        }
                    }
                }
            }
        } catch (MethodInvocationException e) {
            throw new IllegalArgumentException("Exception initializing service proxy handlers", e);
        }
    }

    /**
     * Both getters are plain map lookups, so a name absent from the config yields null.
     */
    public ServiceProxyParameterTransform getParameterTransform(String className) {
        return this.parameterTransformMap.get(className);
    }

    public Object getHandler(String className) {
        return this.handlerMap.get(className);
    }
}
