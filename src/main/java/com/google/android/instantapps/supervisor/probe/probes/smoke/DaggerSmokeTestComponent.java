/*
 * Builds the smoke-test object graph and injects it into a SmokeTestRunner. build() puts a default
 * instance in for any module left unset. initialize then creates providers for SystemWrapper and
 * FileWrapper from SmokeTestModule, and feeds them into a single cached SystemLibraryDetector
 * provider. inject hands the runner a map with one entry, under key 2. All providers are set up
 * once, in the constructor, before any inject call can reach them.
 */
package com.google.android.instantapps.supervisor.probe.probes.smoke;

import com.google.android.instantapps.supervisor.probe.probes.smoke.smoketests.SmokeTestsModule;
import com.google.android.instantapps.supervisor.probe.probes.smoke.smoketests.SystemLibraryDetector;
import com.google.android.instantapps.supervisor.probe.probes.smoke.smoketests.SystemLibraryDetector_Factory;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Collections;

import javax.inject.Provider;

public final class DaggerSmokeTestComponent implements SmokeTestComponent {
  private Provider<FileWrapper> providesFileWrapperProvider;

  private Provider<SystemWrapper> providesSystemWrapperProvider;

  private Provider<SystemLibraryDetector> systemLibraryDetectorProvider;

  private SmokeTestsModule smokeTestsModule;

  private DaggerSmokeTestComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The two wrapper providers must exist before this point, because the detector factory below
    // captures them when it is created.
    this.providesSystemWrapperProvider =
        SmokeTestModule_ProvidesSystemWrapperFactory.create(builder.smokeTestModule);

    this.providesFileWrapperProvider =
        SmokeTestModule_ProvidesFileWrapperFactory.create(builder.smokeTestModule);

    // SingleCheck keeps the first detector it creates and returns it on every later get(), so all
    // injections from one component share one detector.
    this.systemLibraryDetectorProvider =
        SingleCheck.provider(
            SystemLibraryDetector_Factory.create(
                providesSystemWrapperProvider, providesFileWrapperProvider));

    this.smokeTestsModule = builder.smokeTestsModule;
  }

  @Override
  public void inject(SmokeTestRunner smokeTestRunner) {
    injectSmokeTestRunner(smokeTestRunner);
  }

  private SmokeTestRunner injectSmokeTestRunner(SmokeTestRunner instance) {
    // The map holds only key 2, so a runner lookup by any other subId finds nothing.
    SmokeTestRunner_MembersInjector.injectSmokeTestsById(
        instance,
        Collections.<Integer, SmokeTest>singletonMap(
            2,
            Preconditions.checkNotNull(
                smokeTestsModule.providesSystemLibraryDetector(
                    systemLibraryDetectorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  public static final class Builder {
    private SmokeTestModule smokeTestModule;
    private SmokeTestsModule smokeTestsModule;

    private Builder() {}

    /**
     * A module that is still null gets a fresh default, so initialize never reads a null module.
     */
    public SmokeTestComponent build() {
      if (smokeTestModule == null) {
        this.smokeTestModule = new SmokeTestModule();
      }
      if (smokeTestsModule == null) {
        this.smokeTestsModule = new SmokeTestsModule();
      }
      return new DaggerSmokeTestComponent(this);
    }

    /**
     * A null argument throws here right away instead of falling back to the default in build().
     */
    public Builder smokeTestModule(SmokeTestModule smokeTestModule) {
      this.smokeTestModule = Preconditions.checkNotNull(smokeTestModule);
      return this;
    }

    public Builder smokeTestsModule(SmokeTestsModule smokeTestsModule) {
      this.smokeTestsModule = Preconditions.checkNotNull(smokeTestsModule);
      return this;
    }
  }
}
