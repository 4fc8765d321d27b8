/*
 * Resolves which split references to install for a set of atom ids, and logs split counts.
 * resolveSplits first checks that each id exists in both the rewritten and the original AppInfo
 * and records an original-info reference per id. It then walks each rewritten split's dependencies
 * through addAfterDependencies, so dependencies come before the atoms that need them, and merges
 * the per-split results by atom name. sortSplits orders the merged list with FlagComparator.
 * logSplitMetadata builds an event-metadata proto holding two counts and a start time and hands it
 * to the logging context as event 704.
 */
package unnamed;

import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.internal.AtomInfo;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.wh.proto.WhProto$EventMetadata;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ApkProviderUtils {

  static {
    new Logger("ApkProviderUtils");
  }

  static SplitsResult resolveSplits(
      AppInfo rewrittenAppInfo,
      AppInfo originalAppInfo,
      int versionCode,
      int stage,
      byte[] signature,
      List atomIdsToInstall) {
    List existingSplits = new ArrayList(atomIdsToInstall.size());
    ImmutableMap.Builder builder = ImmutableMap.builder();
    // A requested id absent from either AppInfo throws IllegalStateException, so one missing atom
    // fails the whole call before any dependency walk starts.
    for (String atomId : (List<String>) atomIdsToInstall) {
      AtomInfo rewrittenAtomInfo = rewrittenAppInfo.a(atomId);
      if (rewrittenAtomInfo == null) {
        throw new IllegalStateException(
            "Missing split in rewritten AppInfo: ".concat(String.valueOf(atomId)));
      }
      existingSplits.add(rewrittenAtomInfo);
      AtomInfo originalAtomInfo = originalAppInfo.a(atomId);
      if (originalAtomInfo == null) {
        throw new IllegalStateException(
            "Missing split in original AppInfo: ".concat(String.valueOf(atomId)));
      }
      // The map holds references built from the original AtomInfo, while the returned list is
      // built from rewritten infos. Guava's ImmutableMap builder rejects duplicate keys when
      // built, so repeating an id in atomIdsToInstall throws.
      builder.put(
          atomId,
          new AtomReference(originalAppInfo.a, versionCode, stage, originalAtomInfo, signature));
    }
    if (rewrittenAppInfo.h == null) {
      Collections.emptyList();
    }
    // Keyed by atom name in insertion order: an atom reached from two requested splits keeps its
    // first position, but the later reference replaces its value.
    LinkedHashMap atomMap = new LinkedHashMap();
    for (AtomInfo rewrittenAtomInfo : (List<AtomInfo>) existingSplits) {
      AtomReference rootReference =
          new AtomReference(rewrittenAppInfo.a, versionCode, stage, rewrittenAtomInfo, signature);
      String atomId = rootReference.reference.atomName;
      List resultList = new ArrayList();
      // seenNames is fresh for each root, so a shared dependency is walked again for every root
      // and deduplicated only by the map.
      Set seenNames = new HashSet();
      Map atomsByName = new HashMap(rewrittenAppInfo.d.size());
      for (AtomInfo atomInfo : (List<AtomInfo>) rewrittenAppInfo.d) {
        atomsByName.put(atomInfo.a, atomInfo);
      }
      // Depth-first walk over the split's dependencies
      seenNames.add(atomId);
      // The root is marked seen first so that a cycle leading back to it stops there. For example,
      // root A depending on B, which depends on C, yields [C, B, A].
      addAfterDependencies(rewrittenAppInfo, rootReference, atomsByName, atomId, seenNames, resultList);
      // The walk adds each atom after its dependencies, and the stable sort then moves disabled
      // entries first.
      sortSplits(resultList);
      for (AtomReference splitReference : (List<AtomReference>) resultList) {
        atomMap.put(splitReference.reference.atomName, splitReference);
      }
    }
    // The final sort over the merged list moves disabled references ahead of enabled ones and
    // keeps walk order within each group.
    ArrayList splits = new ArrayList(atomMap.values());
    sortSplits(splits);
    return new SplitsResult(splits, builder.build());
  }

  /**
   * Adds the atom after its dependencies, so each atom follows all that it depends on. An atom
   * already seen (shared, or on a cycle) is not added again.
   */
  private static void addAfterDependencies(AppInfo rewrittenAppInfo, AtomReference rootReference,
      Map atomsByName, String atomName, Set seenNames, List resultList) {
    // An atom name missing from the rewritten AppInfo's atom list leaves this null, and the next
    // line then throws NullPointerException.
    AtomInfo nextAtomInfo = (AtomInfo) atomsByName.get(atomName);
    nextAtomInfo.getClass();
    String[] dependencies = nextAtomInfo.c;
    if (dependencies != null) {
      Arrays.toString(dependencies);
      for (String dep : nextAtomInfo.c) {
        if (seenNames.add(dep)) {
          addAfterDependencies(rewrittenAppInfo, rootReference, atomsByName, dep, seenNames, resultList);
        }
      }
    }
    // Every reference reuses the root's version code, stage and payload, so dependencies carry the
    // root's values rather than their own.
    resultList.add(
        new AtomReference(
            rewrittenAppInfo.a,
            rootReference.reference.versionCode,
            rootReference.reference.stage,
            nextAtomInfo,
            rootReference.payload));
  }

  static void logSplitMetadata(
      LoggingContext loggingContext, int flags, int stage, long startNanos) {
    MessageBuilder metadataBuilder = WhProto$EventMetadata.DEFAULT_INSTANCE.createBuilder();
    // Once isBuilt is set, the builder copies its instance before any edit, so a message already
    // returned by build() is never changed. The same check precedes each later edit.
    if (metadataBuilder.isBuilt) {
      metadataBuilder.copyOnWrite();
      metadataBuilder.isBuilt = false;
    }
    WhProto$EventMetadata metadata = (WhProto$EventMetadata) metadataBuilder.instance;
    int metadataFlags = metadata.bitField0;
    metadata.bitField0 = metadataFlags | 131072;
    // flags is stored as splitCount and stage as downloadedSplitCount, each with its own presence
    // bit set in bitField0.
    metadata.splitCount = flags;
    int metadataStage = metadata.bitField0;
    metadata.bitField0 = metadataStage | 262144;
    metadata.downloadedSplitCount = stage;
    MessageBuilder timingBuilder = Timing.DEFAULT_INSTANCE.createBuilder();
    if (timingBuilder.isBuilt) {
      timingBuilder.copyOnWrite();
      timingBuilder.isBuilt = false;
    }
    Timing timing = (Timing) timingBuilder.instance;
    timing.timingId |= 2;
    timing.startNanos = startNanos;
    if (metadataBuilder.isBuilt) {
      metadataBuilder.copyOnWrite();
      metadataBuilder.isBuilt = false;
    }
    WhProto$EventMetadata metaData = (WhProto$EventMetadata) metadataBuilder.instance;
    Timing timing1 = (Timing) timingBuilder.build();
    timing1.getClass();
    metaData.timing = timing1;
    metaData.bitField0 = metaData.bitField0 | 4;
    WhProto$EventMetadata metadata2 = (WhProto$EventMetadata) metadataBuilder.build();
    LogEventBuilder logEventBuilder = LogEvent.builderFor(704);
    logEventBuilder.eventMetadata = metadata2;
    loggingContext.h(logEventBuilder.build());
  }

  /**
   * Collections.sort is stable, so references the comparator treats as equal keep their relative
   * order.
   */
  private static void sortSplits(List resultList) {
    Collections.sort(resultList, FlagComparator.INSTANCE);
  }
}
