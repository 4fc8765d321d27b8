/*
 * Collects the modules that the isolated app component's constructor takes and hands them over in
 * a single build() call. Each setter passes its argument through Objects.requireNonNull, so a null
 * argument throws NullPointerException before the field is touched. Each setter returns this, so
 * calls chain in any order. A setter may be called more than once; the last value set before
 * build() is the one passed on.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

import com.google.android.instantapps.common.gms.CommonModule;
import com.google.android.instantapps.common.phenotype.SharedPhenotypeFlagModule;
import com.google.android.instantapps.supervisor.common.NativeFeaturesModule;
import com.google.android.instantapps.supervisor.config.ConfigModule;
import com.google.android.instantapps.supervisor.debug.FileDescriptorSetterModule;
import com.google.android.instantapps.supervisor.instrument.InstrumentationModule;

import java.util.Objects;

import unnamed.DaggerPreconditions;

public final class DaggerIsolatedAppComponent$Builder {
  /**
   * commonModule and configModule stay null until their setters are called, since nothing else in
   * this class assigns them.
   */
  private CommonModule commonModule;

  private IsolatedAppModule isolatedAppModule;

  private ConfigModule configModule;

  private FileDescriptorSetterModule fileDescriptorSetterModule;

  private SharedPhenotypeFlagModule sharedPhenotypeFlagModule;

  private InstrumentationModule instrumentationModule;

  /**
   * Package-private, so code outside this package gets a builder only through
   * DaggerIsolatedAppComponent.builder().
   */
  DaggerIsolatedAppComponent$Builder() {}

  /**
   * commonModule and configModule get no default here and are passed to DaggerPreconditions.a
   * with their class.
   * The other four modules are created when unset.
   */
  public IsolatedAppComponent build() {
    DaggerPreconditions.a(commonModule, CommonModule.class);
    // Defaults are written back into the fields, so calling build() twice on the same builder
    // hands both components the same default module instances instead of creating new ones.
    if (isolatedAppModule == null) {
      this.isolatedAppModule = new IsolatedAppModule();
    }
    DaggerPreconditions.a(configModule, ConfigModule.class);
    if (fileDescriptorSetterModule == null) {
      this.fileDescriptorSetterModule = new FileDescriptorSetterModule();
    }
    if (sharedPhenotypeFlagModule == null) {
      this.sharedPhenotypeFlagModule = new SharedPhenotypeFlagModule();
    }
    if (instrumentationModule == null) {
      this.instrumentationModule = new InstrumentationModule();
    }
    // Argument order must match the component constructor's parameters: common, isolated app,
    // config, file descriptor setter, shared phenotype flag, instrumentation.
    return new DaggerIsolatedAppComponent(
        commonModule,
        isolatedAppModule,
        configModule,
        fileDescriptorSetterModule,
        sharedPhenotypeFlagModule,
        instrumentationModule);
  }

  /**
   * Overwrites any module set earlier; only the latest value reaches build().
   */
  public DaggerIsolatedAppComponent$Builder commonModule(CommonModule commonModule) {
    this.commonModule = Objects.requireNonNull(commonModule);
    return this;
  }

  public DaggerIsolatedAppComponent$Builder configModule(ConfigModule configModule) {
    this.configModule = Objects.requireNonNull(configModule);
    return this;
  }

  public DaggerIsolatedAppComponent$Builder fileDescriptorSetterModule(
      FileDescriptorSetterModule fileDescriptorSetterModule) {
    this.fileDescriptorSetterModule = Objects.requireNonNull(fileDescriptorSetterModule);
    return this;
  }

  public DaggerIsolatedAppComponent$Builder instrumentationModule(
      InstrumentationModule instrumentationModule) {
    this.instrumentationModule = Objects.requireNonNull(instrumentationModule);
    return this;
  }

  public DaggerIsolatedAppComponent$Builder isolatedAppModule(IsolatedAppModule isolatedAppModule) {
    this.isolatedAppModule = Objects.requireNonNull(isolatedAppModule);
    return this;
  }

  /** The module is only null-checked and otherwise ignored. */
  @Deprecated
  public DaggerIsolatedAppComponent$Builder nativeFeaturesModule(
      NativeFeaturesModule nativeFeaturesModule) {
    Objects.requireNonNull(nativeFeaturesModule);
    return this;
  }

  public DaggerIsolatedAppComponent$Builder sharedPhenotypeFlagModule(
      SharedPhenotypeFlagModule sharedPhenotypeFlagModule) {
    this.sharedPhenotypeFlagModule = Objects.requireNonNull(sharedPhenotypeFlagModule);
    return this;
  }
}
