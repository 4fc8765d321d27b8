/*
 * Builds the Config: it loads the config through ConfigLoader from the module's context together
 * with any override bytes held in debug preferences. It then removes the service proxies whose
 * names appear in a list-valued flag and builds the message. A null or empty flag list leaves the
 * loaded proxies untouched. The flag and preferences are read on every get, so each call reflects
 * their current values.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.config.ConfigModule;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;
import com.google.android.instantapps.supervisor.proto.Config;
import com.google.android.instantapps.supervisor.proto.ServiceProxyConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Provider;

public final class ServiceProxyConfigProvider
  implements Provider
{
  private final ConfigModule configModule;
  private final Provider debugPreferencesProvider;
  private final Provider flagProvider;
  
  public ServiceProxyConfigProvider(ConfigModule paramConfigModule, Provider paramProvider1, Provider paramProvider2)
  {
    this.configModule = paramConfigModule;
    this.debugPreferencesProvider = paramProvider1;
    this.flagProvider = paramProvider2;
  }
  
  public static ServiceProxyConfigProvider create(ConfigModule paramConfigModule, Provider paramProvider1, Provider paramProvider2)
  {
    return new ServiceProxyConfigProvider(paramConfigModule, paramProvider1, paramProvider2);
  }
  
  @Override
  public final Object get()
  {
    ConfigModule localConfigModule = this.configModule;
    DebugPreferences localDebugPreferences = (DebugPreferences)this.debugPreferencesProvider.get();
    SafePhenotypeFlag localSafePhenotypeFlag = (SafePhenotypeFlag)this.flagProvider.get();
    // The override bytes go straight to loadConfig together with the module's context.
    byte[] arrayOfByte = localDebugPreferences.getConfigOverride();
    MessageBuilder localBuilder = ConfigLoader.loadConfig(localConfigModule.context, arrayOfByte);
    List localList1 = (List)localSafePhenotypeFlag.get();
    // Drops the service proxies whose names the flag lists.
    if ((localList1 != null) && (!localList1.isEmpty()))
    {
      // Collects the surviving proxies in their original order.
      ArrayList localArrayList = new ArrayList();
      // Iterates an unmodifiable view of the current list, so the list is only read while the
      // survivors are gathered.
      Iterator localIterator = Collections.unmodifiableList(((Config)localBuilder.instance).serviceProxies).iterator();
      while (localIterator.hasNext())
      {
        ServiceProxyConfig localServiceProxyConfig = (ServiceProxyConfig)localIterator.next();
        // List.contains uses equals, so a name must match exactly, case included; for a flag list
        // ["a"] and proxies a, b, c, only b and c are kept.
        if (!localList1.contains(localServiceProxyConfig.serviceName)) {
          localArrayList.add(localServiceProxyConfig);
        }
      }
      // When the builder has already produced a message, copyOnWrite runs and isBuilt is reset
      // before the list is replaced.
      if (localBuilder.isBuilt)
      {
        localBuilder.copyOnWrite();
        localBuilder.isBuilt = false;
      }
      ((Config)localBuilder.instance).serviceProxies = ProtoHelper.emptyList();
      // The field was just reset to an empty list; a mutable copy of it then receives the
      // survivors, so the proxies end up exactly the kept ones.
      AbstractMessageBuilder.addAllToList(localArrayList, (List) (((Config)localBuilder.instance).serviceProxies = ProtoHelper.mutableCopy(((Config)localBuilder.instance).serviceProxies)));
    }
    Config localConfig = (Config)localBuilder.build();
    // The built config goes through FlagRegistry.checkNotNull before it is handed out.
    FlagRegistry.checkNotNull(localConfig);
    return localConfig;
  }
}
