/*
 * Loads the supervisor Config proto once per process and reduces it to the entries that apply to
 * the running device. getInstance creates a ConfigSource by class name and passes its Config
 * through filterOnPlatform, which drops services, proxy methods, OEM AIDL classes and transaction
 * codes whose platform filters do not match. filterDuplicatesByPriority then keeps one entry per
 * service name, transaction name, transaction code or method signature, preferring the most
 * specific matching filter. The result is cached in a static field guarded by the class lock, and
 * getIApplicationThreadTransactionsByHandler reads it to group transaction codes by handler type.
 */
package com.google.android.instantapps.supervisor.config;

import android.content.Context;
import android.os.Build;
import android.util.SparseArray;

import com.google.android.instantapps.supervisor.proto.nano.Config;
import com.google.android.instantapps.supervisor.proto.nano.IApplicationThreadConfig;
import com.google.android.instantapps.supervisor.proto.nano.IApplicationThreadTransactionCode;
import com.google.android.instantapps.supervisor.proto.nano.NativeServiceProxyConfig;
import com.google.android.instantapps.supervisor.proto.nano.NativeServiceProxyMethod;
import com.google.android.instantapps.supervisor.proto.nano.OEMServiceAidlClass;
import com.google.android.instantapps.supervisor.proto.nano.PlatformFilter;
import com.google.android.instantapps.supervisor.proto.nano.ServiceProxyConfig;
import com.google.android.instantapps.supervisor.proto.nano.ServiceProxyMethod;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ReflectiveException;
import com.google.android.instantapps.util.Preconditions;
import com.google.android.instantapps.util.guava.base.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Utility class for accessing the {@link Config} proto to build relevant local services that are
 * enumerated in the configuration.
 */
public class ConfigProtoWrapper {

  /** Lazy configuration proto that is loaded from protobufs when first used. */
  private static Config config;

  /** Lazily initializes the configuration proto. */
  public static synchronized Config getInstance(Context context) {
    // Once a load has succeeded, every later call returns the cached value, whatever context is
    // passed.
    if (config != null) {
      return config;
    }
    // The source class is created reflectively through its no-argument constructor and must
    // implement ConfigSource; a failed cast throws ClassCastException, which this catch does not
    // handle.
    try {
      BuildInfo buildInfo = getBuildInfo();
      Config platformConfig =
          filterOnPlatform(
              ((ConfigSource)
                      new ReflectionUtils()
                          .createObjectDefaultConstructor(
                              "com.google.android.instantapps.supervisor.config.ResourceConfigSource"))
                  .getConfig(context),
              buildInfo);
      // Platform filtering runs first, so duplicates are weighed only among entries that already
      // passed it. The field is assigned only when both steps succeed.
      config = filterDuplicatesByPriority(platformConfig, buildInfo);
    } catch (ReflectiveException | IOException e) {
      // On failure config stays null, so a later call retries the whole load.
      throw new RuntimeException("Error initializing config", e);
    }

    return config;
  }

  /**
   * Rebuilds the config so that each transaction name, service name, native transaction code and
   * Java method signature appears once, choosing among duplicates by updatePriority's rules; a tie
   * in specificity throws IllegalArgumentException.
   */
  static Config filterDuplicatesByPriority(Config config, final BuildInfo buildInfo) {
    IApplicationThreadConfig applicationThreadConfig = new IApplicationThreadConfig();
    // Transaction codes are keyed by transactionName: two codes with the same name must differ in
    // how specific their matching filter is.
    applicationThreadConfig.transactionCode =
        filterBySpecificity(
            config.applicationThreadConfig.transactionCode,
            buildInfo,
            iatc -> Preconditions.checkNotNull(iatc).transactionName,
            iatc -> Preconditions.checkNotNull(iatc).platformFilters,
            new IApplicationThreadTransactionCode[0]);
    // Services are deduplicated by name first, and only the surviving config for each name then
    // has its methods deduplicated.
    ServiceProxyConfig[] serviceProxyConfigs =
        filterBySpecificity(
            config.serviceProxyConfig,
            buildInfo,
            spc -> Preconditions.checkNotNull(spc).serviceName,
            spc -> Preconditions.checkNotNull(spc).platformFilters,
            new ServiceProxyConfig[0]);
    List<ServiceProxyConfig> filteredServiceProxyConfigs = new ArrayList<>();
    for (ServiceProxyConfig serviceProxyConfig : serviceProxyConfigs) {
      filteredServiceProxyConfigs.add(
          filterServiceProxyMethodsByPriority(serviceProxyConfig, buildInfo));
    }
    // Native services follow the same two steps: deduplicate by service name, then each survivor's
    // methods by transaction code.
    NativeServiceProxyConfig[] nativeServiceProxyConfigs =
        filterBySpecificity(
            config.nativeServiceProxyConfig,
            buildInfo,
            nspc -> Preconditions.checkNotNull(nspc).serviceName,
            nspc -> Preconditions.checkNotNull(nspc).platformFilters,
            new NativeServiceProxyConfig[0]);
    List<NativeServiceProxyConfig> filteredNativeServiceProxyConfigs = new ArrayList<>();
    for (NativeServiceProxyConfig nativeServiceProxyConfig : nativeServiceProxyConfigs) {
      filteredNativeServiceProxyConfigs.add(
          filterNativeProxyMethodsByPriority(nativeServiceProxyConfig, buildInfo));
    }
    // A new Config is assembled rather than mutating the input; only these three fields are set on
    // it.
    Config filtered = new Config();
    filtered.applicationThreadConfig = applicationThreadConfig;
    filtered.serviceProxyConfig =
        filteredServiceProxyConfigs.toArray(new ServiceProxyConfig[filteredServiceProxyConfigs.size()]);
    filtered.nativeServiceProxyConfig =
        filteredNativeServiceProxyConfigs.toArray(
            new NativeServiceProxyConfig[filteredNativeServiceProxyConfigs.size()]);
    return filtered;
  }

  /**
   * Copies the native service's fields into a new config and deduplicates its methods, scoring
   * each by the platform filters of its nested method.
   */
  private static NativeServiceProxyConfig filterNativeProxyMethodsByPriority(
      NativeServiceProxyConfig config, BuildInfo buildInfo) {
    NativeServiceProxyConfig filteredConfig = new NativeServiceProxyConfig();
    filteredConfig.platformFilters = config.platformFilters;
    filteredConfig.serviceName = config.serviceName;
    filteredConfig.interfaceName = config.interfaceName;
    filteredConfig.autoClean = config.autoClean;
    filteredConfig.handlerClass = config.handlerClass;
    filteredConfig.impl = config.impl;

    filteredConfig.method =
        filterBySpecificity(
            config.method,
            buildInfo,
            nspm -> Preconditions.checkNotNull(nspm).transactionCode,
            nspm -> Preconditions.checkNotNull(nspm).method.platformFilters,
            new NativeServiceProxyMethod[0]);
    return filteredConfig;
  }

  /**
   * Like the native variant, but methods are keyed by ServiceProxyMethodIdentifier, so two methods
   * collide only when the name and every parameter type are equal; e.g. foo(int) and foo(String)
   * both survive.
   */
  private static ServiceProxyConfig filterServiceProxyMethodsByPriority(
      ServiceProxyConfig config, BuildInfo buildInfo) {
    ServiceProxyConfig filteredConfig = new ServiceProxyConfig();
    filteredConfig.platformFilters = config.platformFilters;
    filteredConfig.serviceName = config.serviceName;
    filteredConfig.aidlClass = config.aidlClass;
    filteredConfig.autoClean = config.autoClean;
    filteredConfig.handlerClass = config.handlerClass;
    filteredConfig.oemServiceAidls = config.oemServiceAidls;
    filteredConfig.impl = config.impl;
    filteredConfig.method =
        filterBySpecificity(
            config.method,
            buildInfo,
            new Function<ServiceProxyMethod, PlatformFilterUtils.ServiceProxyMethodIdentifier>() {
              @Override
              public PlatformFilterUtils.ServiceProxyMethodIdentifier apply(ServiceProxyMethod spm) {
                return new PlatformFilterUtils.ServiceProxyMethodIdentifier(
                    Preconditions.checkNotNull(spm));
              }
            },
            spm -> Preconditions.checkNotNull(spm).method.platformFilters,
            new ServiceProxyMethod[0]);
    return filteredConfig;
  }

  /**
   * Keeps, for each key, the element whose matching platform filter is the most specific for the
   * given build.
   */
  private static <K, V> V[] filterBySpecificity(
      V[] array,
      BuildInfo buildInfo,
      Function<V, K> keyExtractor,
      Function<V, PlatformFilter[]> filterExtractor,
      V[] zeroArray) {
    // A null or empty array is returned as is, so a null input yields null rather than an empty
    // array.
    if (array == null || array.length == 0) {
      return array;
    }
    // Grouping relies on equals and hashCode of whatever key the extractor returns.
    Map<K, V> map = new HashMap<>(array.length);
    for (V v : array) {
      updatePriority(map, keyExtractor.apply(v), v, filterExtractor, buildInfo);
    }

    // Output order follows HashMap iteration, not input order. zeroArray supplies the runtime
    // element type, because a generic V[] cannot be created directly.
    return map.values().toArray(zeroArray);
  }

  private static <K, V> void updatePriority(
      Map<K, V> map,
      K k,
      V v,
      Function<V, PlatformFilter[]> filterExtractor,
      BuildInfo buildInfo) {
    // The first element for a key is stored unconditionally. For a later one, both filter sets are
    // scored by PlatformFilterUtils.getSpecificity, which uses the first filter that matches the
    // build, or GENERAL when there are none.
    V putValue = map.get(k);
    if (putValue != null) {
      PlatformFilterUtils.Specificity oldSpecificity =
          PlatformFilterUtils.getSpecificity(filterExtractor.apply(putValue), buildInfo);
      PlatformFilterUtils.Specificity newSpecificity =
          PlatformFilterUtils.getSpecificity(filterExtractor.apply(v), buildInfo);
      // Equal specificity aborts loading even when both are GENERAL; e.g. two methods with the
      // same signature and no filters throw. Order is IRRELEVANT < GENERAL < JUST_MANUFACTURER <
      // JUST_DEVICE_CODENAMES < SPECIFIC.
      if (newSpecificity == oldSpecificity) {
        throw new IllegalArgumentException(
            "Cannot serve proxies with the same signature and the same priority");
      } else if (PlatformFilterUtils.isMoreSpecific(newSpecificity, oldSpecificity)) {
        map.put(k, v);
      }
    } else {
      map.put(k, v);
    }
  }

  /** Filters and generifies the specified items with the provided criteria. */
  static <T> List<T> filter(T[] items, FilterCriteria<T> filterCriteria) {
    // Keeps the items for which shouldFilter returns true, in input order; items must be non-null.
    List<T> filtered = new ArrayList<>(items.length);

    for (T item : items) {
      if (filterCriteria.shouldFilter(item)) {
        filtered.add(item);
      }
    }

    return filtered;
  }

  private static BuildInfo getBuildInfo() {
    // Reads the android.os.Build values at call time; each DEFAULT criteria instance takes its own
    // snapshot when its class is initialized.
    return new BuildInfo(Build.VERSION.SDK_INT, Build.FINGERPRINT, Build.MANUFACTURER, Build.BRAND);
  }

  /**
   * Filters and generifies the specified items in the specified config with the current platform
   * version and fingerprint.
   */
  private static Config filterOnPlatform(Config config, BuildInfo buildInfo) {
    // A service is kept only if its own filters match. Each kept service is copied with its
    // methods and OEM AIDL classes narrowed by the DEFAULT criteria instances.
    ArrayList<ServiceProxyConfig> filteredServiceConfigs = new ArrayList<>(config.serviceProxyConfig.length);
    ArrayList<NativeServiceProxyConfig> filteredNativeServiceConfigs =
        new ArrayList<>(config.nativeServiceProxyConfig.length);
    for (ServiceProxyConfig spc : config.serviceProxyConfig) {
      if (PlatformFilterUtils.matchesFilters(spc.platformFilters, buildInfo)) {
        filteredServiceConfigs.add(filterServiceOnPlatform(
            spc, ServiceProxyMethodFilterCriteria.DEFAULT, OEMServiceAidlClassFilter.DEFAULT));
      }
    }
    for (NativeServiceProxyConfig nspc : config.nativeServiceProxyConfig) {
      // Native services are selected the same way, but their method criteria are built from the
      // buildInfo argument instead of a DEFAULT instance.
      if (isServiceConfigUsedForPlatform(nspc, buildInfo)) {
        filteredNativeServiceConfigs.add(filterServiceOnPlatform(nspc, buildInfo));
      }
    }
    Config filteredConfig = new Config();
    // Transaction codes are kept or dropped one by one by their own platform filters.
    filteredConfig.applicationThreadConfig =
        filterApplicationTransactionCodesOnPlatform(
            config.applicationThreadConfig, IApplicationThreadTransactionCodeFilter.DEFAULT);
    filteredConfig.serviceProxyConfig =
        filteredServiceConfigs.toArray(new ServiceProxyConfig[filteredServiceConfigs.size()]);
    filteredConfig.nativeServiceProxyConfig =
        filteredNativeServiceConfigs.toArray(
            new NativeServiceProxyConfig[filteredNativeServiceConfigs.size()]);
    return filteredConfig;
  }

  /**
   * True when the native service's filters match the build, including when it has none.
   */
  static boolean isServiceConfigUsedForPlatform(
      NativeServiceProxyConfig nativeServiceProxyConfig, BuildInfo buildInfo) {
    return PlatformFilterUtils.matchesFilters(nativeServiceProxyConfig.platformFilters, buildInfo);
  }

  /**
   * Builds NativeServiceProxyMethodFilterCriteria from buildInfo and delegates to the overload
   * below.
   */
  static NativeServiceProxyConfig filterServiceOnPlatform(
      NativeServiceProxyConfig nativeServiceProxyConfig, BuildInfo buildInfo) {
    return filterServiceOnPlatform(
        nativeServiceProxyConfig, new NativeServiceProxyMethodFilterCriteria(buildInfo));
  }

  /**
   * The copy shares every field reference with spc except method, which is replaced by the
   * filtered array.
   */
  static NativeServiceProxyConfig filterServiceOnPlatform(
      NativeServiceProxyConfig spc, FilterCriteria<NativeServiceProxyMethod> methodFilterCriteria) {
    NativeServiceProxyConfig filteredSpc = new NativeServiceProxyConfig();
    filteredSpc.handlerClass = spc.handlerClass;
    filteredSpc.serviceName = spc.serviceName;
    filteredSpc.interfaceName = spc.interfaceName;
    filteredSpc.autoClean = spc.autoClean;
    filteredSpc.platformFilters = spc.platformFilters;
    filteredSpc.method = filterServiceProxyMethods(spc, methodFilterCriteria);
    filteredSpc.impl = spc.impl;
    return filteredSpc;
  }

  /**
   * The new config holds only the codes the filter accepts, in their original order; no other
   * field of the input is copied.
   */
  static IApplicationThreadConfig filterApplicationTransactionCodesOnPlatform(
      IApplicationThreadConfig config, FilterCriteria<IApplicationThreadTransactionCode> filter) {
    IApplicationThreadConfig filteredApplicationThreadConfig = new IApplicationThreadConfig();
    List<IApplicationThreadTransactionCode> filteredTransactionCodes =
        filter(config.transactionCode, filter);
    filteredApplicationThreadConfig.transactionCode =
        filteredTransactionCodes.toArray(
            new IApplicationThreadTransactionCode[filteredTransactionCodes.size()]);
    return filteredApplicationThreadConfig;
  }

  /**
   * Java-service counterpart that also narrows oemServiceAidls, so with the default criteria only
   * AIDL classes for this build's brandOrManufacturer remain.
   */
  static ServiceProxyConfig filterServiceOnPlatform(
      ServiceProxyConfig spc,
      FilterCriteria<ServiceProxyMethod> methodFilterCriteria,
      FilterCriteria<OEMServiceAidlClass> oemFilterCriteria) {
    ServiceProxyConfig filteredSpc = new ServiceProxyConfig();
    filteredSpc.handlerClass = spc.handlerClass;
    filteredSpc.serviceName = spc.serviceName;
    filteredSpc.aidlClass = spc.aidlClass;
    filteredSpc.autoClean = spc.autoClean;
    filteredSpc.platformFilters = spc.platformFilters;
    filteredSpc.method = filterServiceProxyMethods(spc, methodFilterCriteria);
    filteredSpc.oemServiceAidls = filterOEMServiceAidlClasses(spc, oemFilterCriteria);
    filteredSpc.impl = spc.impl;
    return filteredSpc;
  }

  private static OEMServiceAidlClass[] filterOEMServiceAidlClasses(
      ServiceProxyConfig spc, FilterCriteria<OEMServiceAidlClass> oemFilterCriteria) {
    List<OEMServiceAidlClass> filteredAidlClasses = filter(spc.oemServiceAidls, oemFilterCriteria);
    return filteredAidlClasses.toArray(new OEMServiceAidlClass[filteredAidlClasses.size()]);
  }

  private static ServiceProxyMethod[] filterServiceProxyMethods(
      ServiceProxyConfig spc, FilterCriteria<ServiceProxyMethod> methodFilter) {
    List<ServiceProxyMethod> filteredMethods = filter(spc.method, methodFilter);
    return filteredMethods.toArray(new ServiceProxyMethod[filteredMethods.size()]);
  }

  private static NativeServiceProxyMethod[] filterServiceProxyMethods(
      NativeServiceProxyConfig spc, FilterCriteria<NativeServiceProxyMethod> methodFilter) {
    List<NativeServiceProxyMethod> filteredMethods = filter(spc.method, methodFilter);
    // A zero-length array lets toArray allocate a result of the list's size.
    return filteredMethods.toArray(new NativeServiceProxyMethod[0]);
  }

  /** Used to filter elements from collections. */
  interface FilterCriteria<T> {
    /** Returns true if the element matches the filter criteria. */
    boolean shouldFilter(T item);
  }

  /**
   * Accepts a Java proxy method when its nested method's platform filters match; an empty filter
   * list always matches.
   */
  static class ServiceProxyMethodFilterCriteria implements FilterCriteria<ServiceProxyMethod> {

    /**
     * Built once at class initialization from the Build values read then.
     */
    private static final FilterCriteria<ServiceProxyMethod> DEFAULT =
        new ServiceProxyMethodFilterCriteria(getBuildInfo());

    private final BuildInfo buildInfo;

    ServiceProxyMethodFilterCriteria(BuildInfo buildInfo) {
      this.buildInfo = buildInfo;
    }

    @Override
    public boolean shouldFilter(ServiceProxyMethod item) {
      return PlatformFilterUtils.matchesFilters(item.method.platformFilters, buildInfo);
    }
  }

  /**
   * Native-method counterpart, constructed for each call from the buildInfo passed in rather than
   * held as a shared default.
   */
  static class NativeServiceProxyMethodFilterCriteria
      implements FilterCriteria<NativeServiceProxyMethod> {
    private final BuildInfo buildInfo;

    NativeServiceProxyMethodFilterCriteria(BuildInfo buildInfo) {
      this.buildInfo = buildInfo;
    }

    @Override
    public boolean shouldFilter(NativeServiceProxyMethod item) {
      return PlatformFilterUtils.matchesFilters(item.method.platformFilters, buildInfo);
    }
  }

  /**
   * Accepts an OEM AIDL class only when its oem string equals the build's brandOrManufacturer
   * exactly, case included.
   */
  static class OEMServiceAidlClassFilter implements FilterCriteria<OEMServiceAidlClass> {

    private static final FilterCriteria<OEMServiceAidlClass> DEFAULT =
        new OEMServiceAidlClassFilter(getBuildInfo());

    private final BuildInfo buildInfo;

    OEMServiceAidlClassFilter(BuildInfo buildInfo) {
      this.buildInfo = buildInfo;
    }

    @Override
    public boolean shouldFilter(OEMServiceAidlClass item) {
      // item.oem must be non-null, because equals is called on it.
      return item.oem.equals(buildInfo.brandOrManufacturer);
    }
  }

  /**
   * Keeps a transaction code when its own platform filters match the build.
   */
  static class IApplicationThreadTransactionCodeFilter
      implements FilterCriteria<IApplicationThreadTransactionCode> {

    private static final FilterCriteria<IApplicationThreadTransactionCode> DEFAULT =
        new IApplicationThreadTransactionCodeFilter(getBuildInfo());

    private final BuildInfo buildInfo;

    IApplicationThreadTransactionCodeFilter(BuildInfo buildInfo) {
      this.buildInfo = buildInfo;
    }

    @Override
    public boolean shouldFilter(IApplicationThreadTransactionCode item) {
      return PlatformFilterUtils.matchesFilters(item.platformFilters, buildInfo);
    }
  }

  /**
   * Describes an IApplicationThread transaction.
   */
  public static class Transaction {
    /**
     * Name and type are copied from one transaction code entry. No equals or hashCode is defined,
     * so sets of Transaction compare by identity.
     */
    public final String transactionName;
    public final int transactionType;

    public Transaction(String transactionName, int transactionType) {
      this.transactionName = transactionName;
      this.transactionType = transactionType;
    }
  }

  /**
   * Finds IApplicationThread transactions for each handler type.
   *
   * @param context Android context.
   * @return A sparse array of sets.  Indexed by handler types, contain {@link Transaction} objects
   *     describing transactions handled by each handler type.
   */
  public static SparseArray<Set<Transaction>> getIApplicationThreadTransactionsByHandler(
      Context context) {

    // Triggers the lazy load on first use, so this can throw RuntimeException if loading fails.
    IApplicationThreadConfig config = getInstance(context).applicationThreadConfig;
    SparseArray<Set<ConfigProtoWrapper.Transaction>> applicationThreadTransactions =
        new SparseArray<>();

    for (IApplicationThreadTransactionCode code : config.transactionCode) {
      ConfigProtoWrapper.Transaction transaction =
          new ConfigProtoWrapper.Transaction(code.transactionName, code.transactionType);
      // SparseArray.get returns null for an absent handler type, so the set is created and stored
      // the first time each type appears.
      Set<ConfigProtoWrapper.Transaction> transactions = applicationThreadTransactions.get(
          code.handlerType);
      if (transactions == null) {
        transactions = new HashSet<>();
        applicationThreadTransactions.put(code.handlerType, transactions);
      }
      // Because Transaction uses identity equality, every code adds an entry, even one with the
      // same name and type as another.
      transactions.add(transaction);
    }
    // Handler types with no codes have no entry; a config without codes yields an empty array.
    return applicationThreadTransactions;
  }

}
