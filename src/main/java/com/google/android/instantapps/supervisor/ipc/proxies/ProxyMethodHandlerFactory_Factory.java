/*
 * Supplies ProxyMethodHandlerFactory instances from twelve providers, one per constructor
 * parameter. create only stores the providers. Each get call asks every provider for a value in
 * constructor order and hands the values to newInstance, which calls the constructor directly.
 * newInstance can also be used on its own when the values are already at hand, skipping the
 * providers altogether. Whether get passes shared or fresh dependencies depends entirely on what
 * the providers return.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.ipc.base.AutoCleanHelper;
import com.google.android.instantapps.supervisor.ipc.base.ConfigTransformHelper;
import com.google.android.instantapps.supervisor.ipc.base.ServiceProxyHandlers;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.ipc.transformer.MethodParamTransformer;
import com.google.android.instantapps.supervisor.ipc.transformer.ParcelableParamTransformer;
import com.google.android.instantapps.supervisor.permissions.ConfigPermissionHelper;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import java.util.List;

import javax.inject.Provider;

/**
 * The provider fields are raw types, so type safety here rests on the casts in get.
 */
public final class ProxyMethodHandlerFactory_Factory implements Provider {
    private final Provider autoCleanHelperProvider;
    private final Provider configPermissionHelperProvider;
    private final Provider configTransformHelperProvider;
    private final Provider frameworkUsesTelephonyManagerProvider;
    private final Provider handlersProvider;
    private final Provider methodParamTransformerProvider;
    private final Provider packageDataManagerProvider;
    private final Provider parcelableParamTransformerProvider;
    private final Provider reflectionUtilsProvider;
    private final Provider sandboxEnforcerProvider;
    private final Provider serviceManagerHelperProvider;
    private final Provider telephonyManagerWhitelistPackagesProvider;

    /**
     * Parameter order must match the ProxyMethodHandlerFactory constructor, since get forwards the
     * provided values by position through newInstance. Swapping two providers whose values share a
     * runtime type, such as the two flag providers, would compile and run but wire the wrong flag.
     */
    public ProxyMethodHandlerFactory_Factory(Provider reflectionUtilsProvider, Provider sandboxEnforcerProvider, Provider packageDataManagerProvider, Provider configPermissionHelperProvider, Provider methodParamTransformerProvider, Provider configTransformHelperProvider, Provider parcelableParamTransformerProvider, Provider handlersProvider, Provider serviceManagerHelperProvider, Provider autoCleanHelperProvider, Provider telephonyManagerWhitelistPackagesProvider, Provider frameworkUsesTelephonyManagerProvider) {
        this.reflectionUtilsProvider = reflectionUtilsProvider;
        this.sandboxEnforcerProvider = sandboxEnforcerProvider;
        this.packageDataManagerProvider = packageDataManagerProvider;
        this.configPermissionHelperProvider = configPermissionHelperProvider;
        this.methodParamTransformerProvider = methodParamTransformerProvider;
        this.configTransformHelperProvider = configTransformHelperProvider;
        this.parcelableParamTransformerProvider = parcelableParamTransformerProvider;
        this.handlersProvider = handlersProvider;
        this.serviceManagerHelperProvider = serviceManagerHelperProvider;
        this.autoCleanHelperProvider = autoCleanHelperProvider;
        this.telephonyManagerWhitelistPackagesProvider = telephonyManagerWhitelistPackagesProvider;
        this.frameworkUsesTelephonyManagerProvider = frameworkUsesTelephonyManagerProvider;
    }

    /**
     * A provider returning an object of the wrong type surfaces here as ClassCastException. The
     * exception is the two SafePhenotypeFlag values, whose generic arguments are erased and so are
     * not checked by the cast. Every call builds a new ProxyMethodHandlerFactory.
     */
    public ProxyMethodHandlerFactory get() {
        return newInstance((ReflectionUtils) this.reflectionUtilsProvider.get(), (SandboxEnforcer) this.sandboxEnforcerProvider.get(), (PackageDataManager) this.packageDataManagerProvider.get(), (ConfigPermissionHelper) this.configPermissionHelperProvider.get(), (MethodParamTransformer) this.methodParamTransformerProvider.get(), (ConfigTransformHelper) this.configTransformHelperProvider.get(), (ParcelableParamTransformer) this.parcelableParamTransformerProvider.get(), (ServiceProxyHandlers) this.handlersProvider.get(), (ServiceManagerHelper) this.serviceManagerHelperProvider.get(), (AutoCleanHelper) this.autoCleanHelperProvider.get(), (SafePhenotypeFlag) this.telephonyManagerWhitelistPackagesProvider.get(), (SafePhenotypeFlag) this.frameworkUsesTelephonyManagerProvider.get());
    }

    /**
     * Typed entry point whose generic Provider parameters end up in raw fields; provider11
     * supplies the package list flag and provider12 supplies the boolean flag.
     */
    public static ProxyMethodHandlerFactory_Factory create(Provider<ReflectionUtils> provider, Provider<SandboxEnforcer> provider2, Provider<PackageDataManager> provider3, Provider<ConfigPermissionHelper> provider4, Provider<MethodParamTransformer> provider5, Provider<ConfigTransformHelper> provider6, Provider<ParcelableParamTransformer> provider7, Provider<ServiceProxyHandlers> provider8, Provider<ServiceManagerHelper> provider9, Provider<AutoCleanHelper> provider10, Provider<SafePhenotypeFlag<List<String>>> provider11, Provider<SafePhenotypeFlag<Boolean>> provider12) {
        return new ProxyMethodHandlerFactory_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12);
    }

    /**
     * Passes its arguments straight to the constructor in the same order, so safePhenotypeFlag
     * becomes telephonyManagerWhitelistPackages and safePhenotypeFlag2 becomes
     * frameworkUsesTelephonyManager.
     */
    public static ProxyMethodHandlerFactory newInstance(ReflectionUtils reflectionUtils, SandboxEnforcer sandboxEnforcer, PackageDataManager packageDataManager, ConfigPermissionHelper configPermissionHelper, MethodParamTransformer methodParamTransformer, ConfigTransformHelper configTransformHelper, ParcelableParamTransformer parcelableParamTransformer, ServiceProxyHandlers handlers, ServiceManagerHelper serviceManagerHelper, AutoCleanHelper autoCleanHelper, SafePhenotypeFlag<List<String>> safePhenotypeFlag, SafePhenotypeFlag<Boolean> safePhenotypeFlag2) {
        return new ProxyMethodHandlerFactory(reflectionUtils, sandboxEnforcer, packageDataManager, configPermissionHelper, methodParamTransformer, configTransformHelper, parcelableParamTransformer, handlers, serviceManagerHelper, autoCleanHelper, safePhenotypeFlag, safePhenotypeFlag2);
    }
}
