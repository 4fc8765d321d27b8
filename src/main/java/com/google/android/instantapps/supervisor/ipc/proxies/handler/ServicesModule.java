/*
 * Holds the provider methods that build the supervisor's binder wrappers and helpers. The central
 * path reads each configured service proxy and turns it into a BinderWrapperFactory according to
 * its binder kind and interface type. It collects these in a set, then indexes that set by service
 * name and refuses duplicate names. Fixed wrappers for the audio policy, graphics stats and
 * battery stats services are provided alongside, together with the set of names that get no binder
 * and a few helper objects. The module has no fields, so every result depends only on the
 * arguments passed in.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import android.os.IBinder;

import com.google.android.instantapps.supervisor.ipc.ConfigBinderForwarderProxyFactory;
import com.google.android.instantapps.supervisor.ipc.base.BinderWrapperFactory;
import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStubFactory;
import com.google.android.instantapps.supervisor.ipc.base.NativeProxyCreator;
import com.google.android.instantapps.supervisor.ipc.base.ProxyCreator;
import com.google.android.instantapps.supervisor.ipc.base.RawBinderWrapperCreator;
import com.google.android.instantapps.supervisor.ipc.base.ServiceProxyHandlers;
import com.google.android.instantapps.supervisor.ipc.graphicsstats.ProfileDataAccessor;
import com.google.android.instantapps.supervisor.ipc.proxies.BatteryStatsProxyFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.BatteryStatsProxy_HandlerFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.IsolatedAppForwarderFactoryImpl;
import com.google.android.instantapps.supervisor.ipc.proxies.ProxyMethodHandlerFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.audio.AudioPolicyProxyFactory;
import com.google.android.instantapps.supervisor.process.common.IsolatedAppForwarderFactory;
import com.google.android.instantapps.supervisor.proto.Config;
import com.google.android.instantapps.supervisor.proto.ServiceProxyConfig;
import com.google.android.instantapps.supervisor.reflect.ActivityThreadUtil;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import unnamed.ArrayMap2;
import unnamed.BinderImplType;
import unnamed.InterfaceType;

public class ServicesModule {
    /**
     * Looks the handler up by its class name; the cast throws ClassCastException if another type
     * is registered under that name.
     */
    public ActivityManagerProxyHandler providesActivityManagerProxyHandler(ServiceProxyHandlers handlers) {
        ActivityManagerProxyHandler handler = (ActivityManagerProxyHandler) handlers.getHandler(ActivityManagerProxyHandler.class.getName());
        // Calling getClass() dereferences the handler, so a missing handler fails here with a
        // NullPointerException instead of being returned as null.
        handler.getClass();
        return handler;
    }

    public BinderWrapperFactory provideAudioPolicyProxyFactory(AudioPolicyProxyFactory audioPolicyProxyFactory) {
        // The wrapper targets the native service registered as media.audio_policy.
        return new NativeProxyCreator(audioPolicyProxyFactory, "media.audio_policy");
    }

    public Set providesBinderWrapperFactoriesFromConfig(ServiceManagerHelper serviceManagerHelper, MethodInvocationStubFactory methodInvocationStubFactory, ConfigBinderForwarderProxyFactory configBinderForwarderProxyFactory, ProxyMethodHandlerFactory proxyMethodHandlerFactory, Config config) {
        Set hashSet = new HashSet();
        // Each config entry yields at most one factory: NULL_BINDER entries are skipped,
        // RAW_BINDER entries get a raw wrapper, and the rest are built by interface type, AIDL or
        // NATIVE.
        for (ServiceProxyConfig serviceProxyConfig : (Iterable<ServiceProxyConfig>) config.serviceProxies) {
            // A null entry in the config list throws NullPointerException here.
            serviceProxyConfig.getClass();
            // A version number with no BinderImplType constant is mapped to UNRECOGNIZED instead
            // of null, so the equals calls never run on null; such entries are neither skipped nor
            // raw, so they reach the interface switch.
            if (!(BinderImplType.forNumber(serviceProxyConfig.version) == null ? BinderImplType.UNRECOGNIZED : BinderImplType.forNumber(serviceProxyConfig.version)).equals(BinderImplType.NULL_BINDER)) {
                BinderWrapperFactory rawBinderWrapperCreator;
                if ((BinderImplType.forNumber(serviceProxyConfig.version) == null ? BinderImplType.UNRECOGNIZED : BinderImplType.forNumber(serviceProxyConfig.version)).equals(BinderImplType.RAW_BINDER)) {
                    rawBinderWrapperCreator = new RawBinderWrapperCreator(serviceProxyConfig.serviceName);
                } else {
                    InterfaceType interfaceType;
                    switch (InterfaceType.forNumber(serviceProxyConfig.flags) == null ? InterfaceType.UNRECOGNIZED : InterfaceType.forNumber(serviceProxyConfig.flags)) {
                        case AIDL:
                            // AIDL services get a ProxyCreator whose method handler is built from
                            // this entry's config.
                            rawBinderWrapperCreator = new ProxyCreator(serviceManagerHelper, methodInvocationStubFactory, proxyMethodHandlerFactory.forConfig(serviceProxyConfig), serviceProxyConfig.packageName, serviceProxyConfig.serviceName);
                            break;
                        case NATIVE:
                            rawBinderWrapperCreator = createBinderWrapperFactory(serviceProxyConfig, configBinderForwarderProxyFactory);
                            break;
                        // Any other interface constant aborts building the whole set with an
                        // IllegalStateException whose message carries the type's number and the
                        // service name.
                        default:
                            interfaceType = InterfaceType.forNumber(serviceProxyConfig.flags) == null ? InterfaceType.UNRECOGNIZED : InterfaceType.forNumber(serviceProxyConfig.flags);
                            int number = interfaceType.getNumber();
                            String serviceName = serviceProxyConfig.serviceName;
                            throw new IllegalStateException(new StringBuilder(String.valueOf(serviceName).length() + 50).append("Unrecognized service type ").append(number).append(" for service ").append(serviceName).toString());
                    }
                }
                hashSet.add(rawBinderWrapperCreator);
            }
        }
        return hashSet;
    }

    /**
     * Indexes the factories by getServiceName(), so each service name maps to exactly one wrapper.
     * A second factory with a name already present throws IllegalArgumentException; for example,
     * two factories named batterystats give "Duplicate binder proxy batterystats".
     */
    public Map proviesNameToBinderWrapperFactory(Set binderWrapperFactoryNames) {
        Map arrayMap2 = new ArrayMap2(binderWrapperFactoryNames.size());
        Iterator it = binderWrapperFactoryNames.iterator();
        while (it.hasNext()) {
            BinderWrapperFactory binderWrapperFactory = (BinderWrapperFactory) it.next();
            String serviceName = binderWrapperFactory.getServiceName();
            if (arrayMap2.containsKey(serviceName)) {
                String valueOf = String.valueOf(serviceName);
                throw new IllegalArgumentException(valueOf.length() != 0 ? "Duplicate binder proxy ".concat(valueOf) : new String("Duplicate binder proxy "));
            }
            arrayMap2.put(serviceName, binderWrapperFactory);
        }
        return arrayMap2;
    }

    /**
     * The anonymous factory captures the config entry. Every create() call hands the incoming
     * binder together with that entry to the forwarder factory, and the name is read from the
     * entry on each call.
     */
    private static BinderWrapperFactory createBinderWrapperFactory(ServiceProxyConfig serviceProxyConfig, ConfigBinderForwarderProxyFactory configBinderForwarderProxyFactory) {
        return new BinderWrapperFactory() {
            public IBinder create(IBinder binder) {
                return configBinderForwarderProxyFactory.create(binder, serviceProxyConfig);
            }

            public String getServiceName() {
                return serviceProxyConfig.serviceName;
            }
        };
    }

    /**
     * Registers a factory under the name graphicsstats whose create() returns null for any binder
     * it is given.
     */
    public BinderWrapperFactory providesGraphicsStatsServiceFactory() {
        return new BinderWrapperFactory() {
            public IBinder create(IBinder binder) {
                return null;
            }

            public String getServiceName() {
                return "graphicsstats";
            }
        };
    }

    /**
     * Exposes the implementation under its interface type; the same instance it receives is
     * returned.
     */
    public IsolatedAppForwarderFactory providesIsolatedAppForwarderFactory(IsolatedAppForwarderFactoryImpl isolatedAppForwarderFactoryImpl) {
        return isolatedAppForwarderFactoryImpl;
    }

    /**
     * Wraps "batterystats" in a method invocation stub whose handler lets only the allowed battery
     * queries through.
     */
    public BinderWrapperFactory providesBatteryStatsServiceProxyFactory(BatteryStatsProxyFactory batteryStatsProxyFactory, BatteryStatsProxy_HandlerFactory batteryStatsProxyHandlerFactory, ServiceManagerHelper serviceManagerHelper) {
        return new ProxyCreator(serviceManagerHelper, batteryStatsProxyFactory, batteryStatsProxyHandlerFactory, "com.android.internal.app.IBatteryStats", "batterystats");
    }

    /**
     * Constructing the accessor loads the native library it reads profile data with.
     */
    public ProfileDataAccessor providesProfileDataAccessor(LibraryLoader libraryLoader) {
        return new ProfileDataAccessor(libraryLoader);
    }

    /**
     * The names of the configured services whose binder is NULL_BINDER: an instant app asking for
     * one of them gets no binder. Read-only; a repeated name is kept once.
     */
    public Set providesServicesWithNullBinder(com.google.android.instantapps.supervisor.proto.nano.Config config) {
        Set serviceNames = new HashSet();
        for (com.google.android.instantapps.supervisor.proto.nano.ServiceProxyConfig serviceProxyConfig : config.serviceProxyConfigs) {
            // Reads the nano Config's entries through getImplType, whereas
            // providesBinderWrapperFactoriesFromConfig decodes version numbers from the other
            // Config type; the NULL_BINDER entries that method skips are the kind gathered here.
            if (serviceProxyConfig.getImplType() == BinderImplType.NULL_BINDER) {
                serviceNames.add(serviceProxyConfig.serviceName);
            }
        }
        return Collections.unmodifiableSet(serviceNames);
    }

    public ActivityThreadUtil providesActivityThreadUtil(ReflectionUtils reflectionUtils) {
        // A new ActivityThreadUtil is built on each call.
        return new ActivityThreadUtil(reflectionUtils);
    }
}
