/*
 * Rewrites a Config builder for one device. It rebuilds the serviceConfig list and the
 * serviceProxies list through keepHighestPriority. That method drops items whose device rules
 * don't match and keeps one item per key: the one whose rules give the highest
 * ProxyRules.priorityRank. Within each surviving service proxy the same filtering is applied to
 * its extras or its nativeMethods, and its aidlMethods are cut down to entries for the device's
 * vendor. Filtered results come from HashMap values, so list order after patching need not follow
 * the input order.
 */
package unnamed;

import com.google.android.instantapps.supervisor.proto.AidlServiceProxyMethod;
import com.google.android.instantapps.supervisor.proto.Config;
import com.google.android.instantapps.supervisor.proto.ServiceProxyConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ConfigPatcher {
    public static void patchConfig(MessageBuilder configBuilder, BuildInfo buildInfo) {
        // Falls back to the default list message when the config has no serviceConfig, so there is
        // always an instance to merge.
        ProtoHelper serviceConfig = ((Config)configBuilder.instance).serviceConfig;
        if (serviceConfig == null) {
            serviceConfig = ListProtoMessage.DEFAULT_INSTANCE;
        }

        // A builder seeded with the current list message is cleared, then refilled with the
        // filtered items.
        ProtoBuilder serviceConfigBuilder = (ProtoBuilder)serviceConfig.newBuilderForType(5);
        serviceConfigBuilder.mergeFrom(serviceConfig);
        // Every write to a builder's instance is preceded by this check. Once build() has been
        // called, the builder is made mutable again and unmarked before its instance is changed.
        if (serviceConfigBuilder.isBuilt) {
            serviceConfigBuilder.ensureMutable();
            serviceConfigBuilder.isBuilt = false;
        }

        ListProtoMessage listMessage = (ListProtoMessage)serviceConfigBuilder.instance;
        listMessage.items_ = ProtoHelper.emptyProtoList();
        // Filtering reads the config's still-unchanged serviceConfig, not the cleared builder.
        ListProtoMessage currentServiceConfig = ((Config)configBuilder.instance).serviceConfig;
        if (currentServiceConfig == null) {
            currentServiceConfig = ListProtoMessage.DEFAULT_INSTANCE;
        }

        // Two items with the same name and an equal priority rank make this throw
        // IllegalArgumentException, aborting the patch.
        Collection collection = keepHighestPriority(currentServiceConfig.items_,
                buildInfo, ProxyRequestNameExtractor.INSTANCE, ProxyRequestTypeExtractor.INSTANCE);
        if (serviceConfigBuilder.isBuilt) {
            serviceConfigBuilder.ensureMutable();
            serviceConfigBuilder.isBuilt = false;
        }

        listMessage = (ListProtoMessage)serviceConfigBuilder.instance;
        ProtoList items = listMessage.items_;
        // The list may not be modifiable, so it is swapped for a mutable copy before items are
        // added.
        if (!items.isModifiable()) {
            listMessage.items_ = ProtoHelper.mutableCopy(items);
        }

        AbstractMessageBuilder.addAllToList(collection, (List)listMessage.items_);

        if (configBuilder.isBuilt) {
            configBuilder.ensureMutable();
            configBuilder.isBuilt = false;
        }

        Config configMessage = (Config)configBuilder.instance;
        ListProtoMessage newServiceConfig = (ListProtoMessage)serviceConfigBuilder.build();
        // Throws a NullPointerException right here if build() returned null.
        newServiceConfig.getClass();
        configMessage.serviceConfig = newServiceConfig;

        // Whole service proxies are filtered first, and only the survivors are patched inside the
        // loop below.
        collection = keepHighestPriority(Collections.unmodifiableList(((Config)configBuilder.instance).serviceProxies),
                buildInfo, ServiceProxyConfigNameExtractor.INSTANCE, ServiceProxyConfigTargetExtractor.INSTANCE);


        List patchedServices = new ArrayList();

        ServiceProxyConfig config;
        // Reassigning collection inside the loop does not disturb this iteration, whose iterator
        // was taken beforehand.
        for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
            config = (ServiceProxyConfig)iterator.next();
            MessageBuilder serviceProxyBuilder = (MessageBuilder)config.newBuilderForType(5);
            serviceProxyBuilder.mergeFrom(config);
            ServiceProxyConfig serviceProxyConfig;
            // A proxy carrying extras must not also carry nativeMethods, or checkArgument fails
            // with the service name. Only one of the two lists is filtered per proxy, and extras
            // take precedence.
            if (!Collections.unmodifiableList(((ServiceProxyConfig)serviceProxyBuilder.instance).extras).isEmpty()) {
                Preconditions2.checkArgument(Collections.unmodifiableList(((ServiceProxyConfig)serviceProxyBuilder.instance).nativeMethods).isEmpty(),
                        "Both native and aidl methods are present in service %s", ((ServiceProxyConfig)serviceProxyBuilder.instance).serviceName);

                // Extras are filtered like the top-level lists, then the builder's list is cleared
                // and refilled with the survivors.
                collection = keepHighestPriority(Collections.unmodifiableList(((ServiceProxyConfig)serviceProxyBuilder.instance).extras),
                        buildInfo, NativeServiceMethodExtractor.INSTANCE, NativeServiceMethodNameExtractor.INSTANCE);
                if (serviceProxyBuilder.isBuilt) {
                    serviceProxyBuilder.ensureMutable();
                    serviceProxyBuilder.isBuilt = false;
                }

                ((ServiceProxyConfig)serviceProxyBuilder.instance).extras = ProtoHelper.emptyProtoList();
                if (serviceProxyBuilder.isBuilt) {
                    serviceProxyBuilder.ensureMutable();
                    serviceProxyBuilder.isBuilt = false;
                }

                serviceProxyConfig = (ServiceProxyConfig)serviceProxyBuilder.instance;
                ProtoList2 extras = serviceProxyConfig.extras;
                if (!extras.isModifiable()) {
                    serviceProxyConfig.extras = ProtoHelper.mutableCopy(extras);
                }

                AbstractMessageBuilder.addAllToList(collection, (List)serviceProxyConfig.extras);
            } else if (!Collections.unmodifiableList(((ServiceProxyConfig)serviceProxyBuilder.instance).nativeMethods).isEmpty()) {
                Preconditions2.checkArgument(Collections.unmodifiableList(((ServiceProxyConfig)serviceProxyBuilder.instance).extras).isEmpty(),
                        "Both native and aidl methods are present in service %s", ((ServiceProxyConfig)serviceProxyBuilder.instance).serviceName);

                // Native methods are keyed by ProxyMethodKey, so two methods clash only when their
                // names and all parameter value types agree.
                collection = keepHighestPriority(Collections.unmodifiableList(((ServiceProxyConfig)serviceProxyBuilder.instance).nativeMethods),
                        buildInfo, given0 -> new ProxyMethodKey((AidlServiceProxyMethod) given0), AidlServiceMethodNameExtractor.INSTANCE);

                if (serviceProxyBuilder.isBuilt) {
                    serviceProxyBuilder.ensureMutable();
                    serviceProxyBuilder.isBuilt = false;
                }

                ((ServiceProxyConfig)serviceProxyBuilder.instance).nativeMethods = ProtoHelper.emptyProtoList();
                if (serviceProxyBuilder.isBuilt) {
                    serviceProxyBuilder.ensureMutable();
                    serviceProxyBuilder.isBuilt = false;
                }

                serviceProxyConfig = (ServiceProxyConfig)serviceProxyBuilder.instance;
                ProtoList2 nativeMethods = serviceProxyConfig.nativeMethods;
                if (!nativeMethods.isModifiable()) {
                    serviceProxyConfig.nativeMethods = ProtoHelper.mutableCopy(nativeMethods);
                }

                AbstractMessageBuilder.addAllToList(collection, (List)serviceProxyConfig.nativeMethods);
            }

            if (serviceProxyBuilder.isBuilt) {
                serviceProxyBuilder.ensureMutable();
                serviceProxyBuilder.isBuilt = false;
            }

            ((ServiceProxyConfig)serviceProxyBuilder.instance).aidlMethods = ProtoHelper.emptyProtoList();
            List list = config.aidlMethods;
            ArrayList arraylist = new ArrayList(list.size());
            Iterator iterator1 = list.iterator();

            // Keep only the entries meant for this device's vendor.
            while (iterator1.hasNext()) {
                StringPairProtoMessage entry = (StringPairProtoMessage)iterator1.next();
                if (entry.first_.equals(buildInfo.vendor)) {
                    arraylist.add(entry);
                }
            }

            if (serviceProxyBuilder.isBuilt) {
                serviceProxyBuilder.ensureMutable();
                serviceProxyBuilder.isBuilt = false;
            }

            serviceProxyConfig = (ServiceProxyConfig)serviceProxyBuilder.instance;
            ProtoList2 aidlMethodList = serviceProxyConfig.aidlMethods;
            if (!aidlMethodList.isModifiable()) {
                serviceProxyConfig.aidlMethods = ProtoHelper.mutableCopy(aidlMethodList);
            }

            AbstractMessageBuilder.addAllToList(arraylist, (List)serviceProxyConfig.aidlMethods);

            // The patched proxy is built and collected, in the order of the filtered collection.
            Object obj = serviceProxyBuilder.build();
            patchedServices.add(obj);
        }

        if (configBuilder.isBuilt) {
            configBuilder.ensureMutable();
            configBuilder.isBuilt = false;
        }
        ((Config)configBuilder.instance).serviceProxies = ProtoHelper.emptyProtoList();
        AbstractMessageBuilder.addAllToList(patchedServices, (List) (((Config)configBuilder.instance).serviceProxies = ProtoHelper.mutableCopy(((Config)configBuilder.instance).serviceProxies)));
    }

    /**
     * Drops items none of whose rules match this device and keeps, for each key,
     * the item with the highest priority.
     */
    private static Collection keepHighestPriority(List items, BuildInfo buildInfo,
                                                  ExceptionMapper keyExtractor,
                                                  ExceptionMapper rulesExtractor) {
        // An empty input is returned unchanged, as the same list instance.
        if (items.isEmpty()) {
            return items;
        }

        int size = items.size();
        Map map = new HashMap(size);

        outer: for (int i = 0; i < size; ++i) {
            Object item = items.get(i);
            Object key = keyExtractor.apply(item);
            List rules = (List) rulesExtractor.apply(item);

            // An item with no rules always takes part. An item with rules takes part only if at
            // least one rule matches this device; otherwise continue outer skips it.
            if (!rules.isEmpty()) {
                int sdkVersion = buildInfo.version;
                String fingerprint = buildInfo.fingerprint;
                String manufacturer = buildInfo.manufacturer;

                if (!rules.isEmpty()) {
                    Iterator iterator = rules.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            continue outer;
                        }
                    } while (!ProxyRules.matchesRule((MixedProtoMessage)iterator.next(), sdkVersion, fingerprint, manufacturer));
                }
            }

            // Example: a stored item without rules has rank 2, and a new item with the same key
            // whose matching rule names only a manufacturer has rank 3 and replaces it. Two
            // rule-less items sharing a key both rank 2 and make this throw.
            Object obj = map.get(key);
            if (obj != null) {
                // The stored item's rank is recomputed from its rules each time it is compared.
                int existingPriority = ProxyRules.priorityRank((List) rulesExtractor.apply(obj), buildInfo);
                int newPriority = ProxyRules.priorityRank(rules, buildInfo);
                if (newPriority == existingPriority) {
                    String keyString = String.valueOf(key);
                    int capacity = String.valueOf(keyString).length() + 68;
                    String s = new StringBuilder(capacity)
                            .append("Cannot serve proxies with the same signature and the same priority: ")
                            .append(keyString).toString();
                    throw new IllegalArgumentException(s);
                }

                // Ranks are 1 to 5, so subtracting 1 cannot overflow and this is a plain
                // greater-than. A lower rank leaves the stored item in place.
                if (newPriority - 1 > existingPriority - 1) {
                    map.put(key, item);
                }
            }
            else {
                map.put(key, item);
            }
        }

        // One value per distinct key, in HashMap order.
        return map.values();
    }
}
