/*
 * Assigns each requested component a shadow activity class from one of two finite pools, regular
 * or transparent, and stores the assignment in SharedPreferences so it outlives the process.
 * getActivity stamps the package's use time and reuses an existing assignment or takes a free
 * class. When the pool is empty, it evicts the least recently used other package through
 * freeShadowActivities and removeMappings. removeMappings returns a package's classes to the
 * matching free list and clears its use time and persistent task ids. Public methods are
 * synchronized on the mapper, which keeps the in-memory lists and map in step with the preference
 * files.
 */
package com.google.android.instantapps.supervisor.shadow;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.common.TransparentActivityChecker;
import com.google.android.wh.proto.WhProto$EventMetadata;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.ClientInfo;
import unnamed.CompactMap;
import unnamed.Injectable;
import unnamed.LogEvent;
import unnamed.LogEventBuilder;
import unnamed.MessageBuilder;

/**
 * SharedPrefs-backed tracking of which components map to which ShadowActivity classes, when
 * each package was last used, and which persistent task ids belong to which package.
 */
public class ShadowActivityMapper {
  /**
   * Preference file keyed by shadow activity class name, each value a flattened component string.
   */
  static final String SHADOW_ACTIVITY_MAP_PREFS = "ShadowActivityMapper.Mapping";
  /**
   * Preference file mapping a package name to its last use time from System.currentTimeMillis.
   */
  static final String LAST_USED_TIME_PREFS = "ShadowActivityMapping.UseTime";
  /**
   * Preference file mapping a task id, stored as its decimal string, to a package name.
   */
  private static final String PERSISTENT_TASK_ID_MAP_PREFS =
      "ShadowActivityMapper.PersistentTaskIds";
  private final TransparentActivityChecker transparentActivityChecker;
  private final SharedPreferences mapping;
  private final SharedPreferences useTime;
  private final SharedPreferences persistentTaskIdMapping;
  /**
   * Class name to class for every regular shadow activity, only read after construction.
   */
  private final Map allShadowActivityClasses;
  /**
   * Regular classes not currently assigned; getActivity takes from the front and removeMappings
   * appends freed ones.
   */
  private final List availableShadowActivityClasses;

  private final Map allTransparentShadowActivityClasses;
  private final List availableTransparentShadowActivityClasses;

  /**
   * In-memory inverse of the mapping preferences: flattened component string to shadow class name.
   */
  private final Map componentToShadowMapping;

  @Injectable
  public ShadowActivityMapper(
      Context context,
      TransparentActivityChecker transparentActivityChecker) {
    this.mapping = context.getSharedPreferences(SHADOW_ACTIVITY_MAP_PREFS, Context.MODE_PRIVATE);
    this.useTime = context.getSharedPreferences(LAST_USED_TIME_PREFS, Context.MODE_PRIVATE);
    this.persistentTaskIdMapping =
        context.getSharedPreferences(PERSISTENT_TASK_ID_MAP_PREFS, Context.MODE_PRIVATE);
    this.transparentActivityChecker = transparentActivityChecker;

    this.allShadowActivityClasses = ShadowClasses.getShadowActivities();
    // A class counts as free only when its name is not a key in the stored mapping, so assignments
    // from earlier runs stay taken.
    this.availableShadowActivityClasses =
        filterAvailableClasses(mapping, allShadowActivityClasses);

    this.allTransparentShadowActivityClasses = ShadowClasses.getTransparentShadowActivities();
    this.availableTransparentShadowActivityClasses =
        filterAvailableClasses(mapping, allTransparentShadowActivityClasses);

    componentToShadowMapping = new CompactMap();
    // Rebuilds the inverse map from disk, swapping each stored key and value.
    for (Map.Entry e : entriesOf(mapping)) {
      componentToShadowMapping.put(e.getValue().toString(), (String) e.getKey());
    }
  }

  /**
   * Evicts all mappings of the least recently used package other than dontRemovePackage, and
   * returns false when no such package has a use time. Example: with use times a=100, b=50 and
   * c=200, and c excluded, it evicts b.
   */
  private boolean freeShadowActivities(String dontRemovePackage) {
    long earliest = Long.MAX_VALUE;
    String earliestPackage = null;

    // Find the oldest used package, using System.currentTimeMillis as the clock.
    for (Map.Entry e : entriesOf(useTime)) {
      // The strict comparison keeps the first equal entry the iteration reaches on a tie.
      if ((Long) e.getValue() < earliest && !((String) e.getKey()).equals(dontRemovePackage)) {
        earliest = (Long) e.getValue();
        earliestPackage = (String) e.getKey();
      }
    }

    if (earliestPackage == null) {
      return false;
    }

    // removeMappings also deletes this package's use time, so a later call picks a different
    // package.
    removeMappings(earliestPackage);
    return true;
  }

  /**
   * Only when the checker has a logging context for the task, builds a ClientInfo with the package
   * as clientName and the short class name as clientVersion, wraps it in EventMetadata, and hands
   * a LogEvent of type 1344 to that context.
   */
  private void logTransparentShadowActivityEvent(int taskId, ComponentName component) {
    LoggingContext odysseyLoggingContext = transparentActivityChecker.getAppLoggingContext(taskId);
    if (odysseyLoggingContext != null) {
      MessageBuilder clientInfoBuilder = ClientInfo.DEFAULT_INSTANCE.buildPartialBuilder();
      String packageName = component.getPackageName();
      // Copy the message before mutating it if the builder was already built.
      if (clientInfoBuilder.isBuilt) {
        clientInfoBuilder.copyOnWriteInternal();
        clientInfoBuilder.isBuilt = false;
      }
      ClientInfo clientInfo = (ClientInfo) clientInfoBuilder.instance;
      // Each bitField bit marks the field set right after it as present: 1 for name, 2 for
      // version, 4 for opted-in.
      clientInfo.bitField |= 1;
      clientInfo.clientName = packageName;
      String shortClassName = component.getShortClassName();
      if (clientInfoBuilder.isBuilt) {
        clientInfoBuilder.copyOnWriteInternal();
        clientInfoBuilder.isBuilt = false;
      }
      clientInfo = (ClientInfo) clientInfoBuilder.instance;
      clientInfo.bitField |= 2;
      clientInfo.clientVersion = shortClassName;
      clientInfo.bitField |= 4;
      clientInfo.optedIn = true;
      ClientInfo builtClientInfo = (ClientInfo) clientInfoBuilder.buildPartial();

      MessageBuilder eventMetadataBuilder =
          WhProto$EventMetadata.DEFAULT_INSTANCE.buildPartialBuilder();
      if (eventMetadataBuilder.isBuilt) {
        eventMetadataBuilder.copyOnWriteInternal();
        eventMetadataBuilder.isBuilt = false;
      }
      WhProto$EventMetadata eventMetadata = (WhProto$EventMetadata) eventMetadataBuilder.instance;
      eventMetadata.clientInfo = builtClientInfo;
      eventMetadata.bitField |= 0x8000;
      WhProto$EventMetadata builtEventMetadata =
          (WhProto$EventMetadata) eventMetadataBuilder.buildPartial();

      LogEventBuilder logEventBuilder = LogEvent.builderFor(1344);
      logEventBuilder.eventMetadata = builtEventMetadata;
      odysseyLoggingContext.setLoggingListener(logEventBuilder.build());
    }
  }

  /**
   * Returns the shadow class for the component, or null when the pool is empty and no other
   * package can be evicted.
   */
  public synchronized Class getActivity(int taskId, ComponentName component) {
    String s = component.flattenToString();

    // Stamping the time first makes the caller's package the newest, and freeShadowActivities also
    // skips it, so a request never evicts its own package.
    useTime.edit().putLong(component.getPackageName(), System.currentTimeMillis()).apply();

    // Non-null when this component already holds a class; that name is then looked up in the pool
    // chosen below.
    String forcedShadowActivity = (String) componentToShadowMapping.get(s);
    final Map shadowActivityClasses;
    final List availableShadowActivities;

    if (transparentActivityChecker.isTransparent(taskId, component)) {
      shadowActivityClasses = allTransparentShadowActivityClasses;
      availableShadowActivities = availableTransparentShadowActivityClasses;
      logTransparentShadowActivityEvent(taskId, component);
    } else {
      shadowActivityClasses = allShadowActivityClasses;
      availableShadowActivities = availableShadowActivityClasses;
    }

    if (forcedShadowActivity != null) {
      return (Class) shadowActivityClasses.get(forcedShadowActivity);
    } else if (availableShadowActivities.isEmpty() && !freeShadowActivities(
        component.getPackageName())) {
      return null;
    } else {
      // Each eviction removes one package from the use-time file, so the loop ends. It can take
      // several rounds when an evicted package held none of this pool's classes.
      while (availableShadowActivities.isEmpty()) {
        if (!freeShadowActivities(component.getPackageName())) {
          return null;
        }
      }
      // Writes the class to both the inverse map and the preferences so the two agree after a
      // restart.
      Class shadowClass = (Class) availableShadowActivities.remove(0 /*index*/);
      // Add to the map.
      componentToShadowMapping.put(s, shadowClass.getName());
      mapping.edit().putString(shadowClass.getName(), s).apply();
      return shadowClass;
    }
  }

  /**
   * Returns the stored shadow class names whose component belongs to packageName, or null rather
   * than an empty list when there are none.
   */
  public synchronized List getPersistentIdsForPackageName(String packageName) {
    List ids = new ArrayList<>();
    for (Map.Entry pair : entriesOf(mapping)) {
      String shadowPersistentId = Objects.requireNonNull((String) pair.getKey());
      ComponentName componentName = ComponentName.unflattenFromString(pair.getValue().toString());
      if (componentName.getPackageName().equals(packageName)) {
        ids.add(shadowPersistentId);
      }
    }
    return ids.size() > 0 ? ids : null;
  }

  /**
   * Frees each class assigned to a component of packageName. It returns the class to the
   * transparent or regular free list, depending on which pool holds its name, then deletes the
   * package's use time and its persistent task ids.
   */
  public synchronized void removeMappings(String packageName) {
    SharedPreferences.Editor edit = mapping.edit();
    // Iterates a getAll snapshot, so removals queued on the editor do not disturb the loop; they
    // take effect at apply.
    for (Map.Entry pair : entriesOf(mapping)) {
      String shadowActivityName = Objects.requireNonNull((String) pair.getKey());
      ComponentName componentName = ComponentName.unflattenFromString(pair.getValue().toString());
      if (componentName.getPackageName().equals(packageName)) {
        edit.remove(shadowActivityName);
        componentToShadowMapping.remove(pair.getValue().toString());
        if (allTransparentShadowActivityClasses.containsKey(shadowActivityName)) {
          Class returnedActivity =
              (Class) allTransparentShadowActivityClasses.get(pair.getKey());
          availableTransparentShadowActivityClasses.add(returnedActivity);
        } else {
          Class returnedActivity = (Class) allShadowActivityClasses.get(pair.getKey());
          availableShadowActivityClasses.add(returnedActivity);
        }
      }
    }
    edit.apply();
    useTime.edit().remove(packageName).apply();
    edit = persistentTaskIdMapping.edit();
    for (Map.Entry s : entriesOf(persistentTaskIdMapping)) {
      // Task ids are matched by their stored package value, not by key.
      if (packageName.equals(s.getValue().toString())) {
        edit.remove((String) s.getKey());
      }
    }
    edit.apply();
  }

  private Iterable<? extends Map.Entry> entriesOf(SharedPreferences cache) {
    return Objects.requireNonNull(cache).getAll().entrySet();
  }

  /**
   * Keeps, in the iteration order of src, the classes whose names are not keys in the mapping
   * preferences.
   */
  private static List filterAvailableClasses(SharedPreferences mapping, Map src) {
    List result = new ArrayList<>();
    final Set usedShadows = new HashSet<>(mapping.getAll().keySet());

    for (Map.Entry entry : (Set<Map.Entry>) src.entrySet()) {
      if (!usedShadows.contains(entry.getKey())) {
        result.add((Class) entry.getValue());
      }
    }
    return result;
  }

  /**
   * Same minimum search as freeShadowActivities but with no exclusion; returns null when no use
   * time is stored.
   */
  public synchronized String getLeastRecentlyUsedPackageName() {
    long earliest = Long.MAX_VALUE;
    String earliestPackage = null;
    for (Map.Entry e : entriesOf(useTime)) {
      if ((Long) e.getValue() < earliest) {
        earliest = (Long) e.getValue();
        earliestPackage = (String) e.getKey();
      }
    }
    return earliestPackage;
  }

  /**
   * Returns the package saved by setPersistentTaskId for this id, or null if none was saved or
   * removeMappings cleared it.
   */
  public synchronized String getPackageNameForPersistentId(int resumeTaskId) {
    return persistentTaskIdMapping.getString(String.valueOf(resumeTaskId), null);
  }

  /**
   * Overwrites any earlier package for the same id.
   */
  public synchronized void setPersistentTaskId(int persistentTaskId, String packageName) {
    persistentTaskIdMapping.edit().putString(String.valueOf(persistentTaskId), packageName).apply();
  }
}
