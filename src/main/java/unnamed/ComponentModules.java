/*
 * Groups seventeen module instances in public, non-final fields so they can be assigned one at a
 * time before the app component is built. There is no constructor or initializer, so each field
 * starts as null and stays null unless a caller assigns it.
 */
package unnamed;

import com.google.android.instantapps.common.gms.CommonModule;
import com.google.android.instantapps.common.phenotype.SharedPhenotypeFlagModule;
import com.google.android.instantapps.supervisor.config.ConfigModule;
import com.google.android.instantapps.supervisor.instrument.InstrumentationModule;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ServicesModule;

/**
 * Holds the module instances used when building the app component.
 */
public final class ComponentModules {
    public CommonModule commonModule;
    public ConfigModule configModule;
    public StorageModule storageModule;
    public ProxyHandlerModule proxyHandlerModule;
    public DnaModule dnaModule;
    public DownloadModule downloadModule;
    public InstrumentationModule instrumentationModule;
    public ServicesModule servicesModule;
    public LoggingModule loggingModule;
    public ServiceBindingModule serviceBindingModule;
    public SharedPhenotypeFlagModule phenotypeFlagModule;
    public ShadowConfigModule shadowConfigModule;
    public ShadowServiceModule shadowServiceModule;
    public CleanupModule cleanupModule;
    public SplitInstallConfigModule splitInstallConfigModule;
    public AccountModule accountModule;
    public NavigationModule navigationModule;
}
