/*
 * Wires the smoke-test probes by hand from a Context and exposes them as an unmodifiable map from
 * probe number to probe. Three entries are created. Key 2 holds the system library detector. Key 3
 * holds the dynamic linker probe, which reaches a library loader through providers. Key 4 holds
 * the linker patching probe. The two linker probes each require their spec's durationMs to equal
 * their key.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.Logger;

import dagger.Lazy;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class SmokeTestRegistry {
  public static final Logger logger = new Logger("SmokeTestRunner");
  @Injected
  public final Map probes;

  public SmokeTestRegistry(Context context) {
    SmokeTestComponentBuilder componentBuilder = new SmokeTestComponentBuilder();
    componentBuilder.contextModule = new ContextModule(context);
    // The builder is new, so dependencies is always null here and a fresh instance is created.
    if (componentBuilder.dependencies == null) {
      componentBuilder.dependencies = new SmokeTestDependencies();
    }
    FlagRegistry.checkBuilderRequirement(componentBuilder.contextModule, ContextModule.class);

    final ContextModule contextModule = componentBuilder.contextModule;
    Provider fromProvider = SingletonProviders.provider(new SystemLibraryDetectorProvider());
    // The loader provider is built from the reflection helper provider and the context provider.
    // DynamicLinkerCheckProvider asks it for a loader each time it creates a wrapper.
    Provider defaultScope = LazyProviders.provider(LibraryLoaderProvider.create(LazyProviders.provider(ReflectionUtilsModule.reflectionUtilsProvider), new ContextModuleProvider(contextModule)));

    final DynamicLinkerCheckProvider fromProvider2 = new DynamicLinkerCheckProvider(defaultScope);

    // The expected size of 3 matches the three entries put below.
    Map map = MapUtils.newLinkedHashMapWithExpectedSize(3);

    // Probes are keyed by the probe number they handle.
    Integer systemLibraryKey = 2;
    SystemLibraryDetector detector = (SystemLibraryDetector) fromProvider.get();
    FlagRegistry.checkNotNullFromProvides(detector);
    MapEntries.put(systemLibraryKey, detector, map);

    Integer dynamicLinkerKey = 3;
    Context appContext = contextModule.context;
    // The check wrapper sits behind a dagger Lazy, so DynamicLinkerProbe only creates it when it
    // runs.
    Lazy linkerCheck = LazyProviders.lazy(fromProvider2);
    MapEntries.put(dynamicLinkerKey, new DynamicLinkerProbe(appContext, linkerCheck), map);

    Integer linkerPatchingKey = 4;
    Context appContext2 = contextModule.context;
    MapEntries.put(linkerPatchingKey, new LinkerPatchingProbe(appContext2), map);

    // Callers get a read-only view, and an empty map is replaced by the shared empty map.
    this.probes = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
  }
}
