/*
 * Builds the object graph that hands an AidlScraper its AllPropertiesQuery. A Builder supplies a
 * DeviceQueryModule, and the private constructor runs initialize, which fills one Provider field
 * per binding and feeds earlier providers into later ones. The chain ends with a set of twelve
 * DevicePropertyQuery contributions and a shared executor, which together feed the
 * AllPropertiesQuery provider. inject reads that last provider and stores its value in the
 * scraper. Providers wrapped with DoubleCheck return one instance per component, so each component
 * built keeps its own cached queries and executor.
 */
package com.google.android.instantapps.supervisor.probe.probes.aidl;

import com.google.android.instantapps.compat.DeviceQueryModule;
import com.google.android.instantapps.compat.DeviceQueryModule_ProvidesActivityManagerQueryFactory;
import com.google.android.instantapps.compat.DeviceQueryModule_ProvidesActivityThreadQueryFactory;
import com.google.android.instantapps.compat.DeviceQueryModule_ProvidesAndroidUtilSingletonQueryFactory;
import com.google.android.instantapps.compat.DeviceQueryModule_ProvidesApplicationThreadQueryFactory;
import com.google.android.instantapps.compat.DeviceQueryModule_ProvidesBinderInternalQueryFactory;
import com.google.android.instantapps.compat.DeviceQueryModule_ProvidesBuildFingerPrintQueryFactory;
import com.google.android.instantapps.compat.DeviceQueryModule_ProvidesDeviceDetailsQueryFactory;
import com.google.android.instantapps.compat.DeviceQueryModule_ProvidesDeviceServicesQueryFactory;
import com.google.android.instantapps.compat.DeviceQueryModule_ProvidesEnvironmentQueryFactory;
import com.google.android.instantapps.compat.DeviceQueryModule_ProvidesGlobalDisplayManagerQueryFactory;
import com.google.android.instantapps.compat.DeviceQueryModule_ProvidesGpuInfoQueryFactory;
import com.google.android.instantapps.compat.DeviceQueryModule_ProvidesLoadedApkQueryFactory;
import com.google.android.instantapps.compat.DeviceQueryModule_ProvidesQueryExecutorServiceFactory;
import com.google.android.instantapps.compat.DeviceQueryModule_ProvidesServiceManagerQueryFactory;
import com.google.android.instantapps.compat.common.DeviceProperty;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.common.ServiceManagerWrapper;
import com.google.android.instantapps.compat.common.ServiceManagerWrapper_Factory;
import com.google.android.instantapps.compat.queries.ActivityManagerQuery;
import com.google.android.instantapps.compat.queries.ActivityManagerQuery_Factory;
import com.google.android.instantapps.compat.queries.ActivityThreadQuery;
import com.google.android.instantapps.compat.queries.ActivityThreadQuery_Factory;
import com.google.android.instantapps.compat.queries.AllPropertiesQuery;
import com.google.android.instantapps.compat.queries.AndroidUtilSingletonQuery;
import com.google.android.instantapps.compat.queries.AndroidUtilSingletonQuery_Factory;
import com.google.android.instantapps.compat.queries.BinderInternalQuery;
import com.google.android.instantapps.compat.queries.BinderInternalQuery_Factory;
import com.google.android.instantapps.compat.queries.DeviceServicesQuery;
import com.google.android.instantapps.compat.queries.DeviceServicesQuery_Factory;
import com.google.android.instantapps.compat.queries.EnvironmentQuery;
import com.google.android.instantapps.compat.queries.EnvironmentQuery_Factory;
import com.google.android.instantapps.compat.queries.GlobalDisplayManagerQuery_Factory;
import com.google.android.instantapps.compat.queries.GpuInfoQuery_Factory;
import com.google.android.instantapps.compat.queries.LoadedApkQuery;
import com.google.android.instantapps.compat.queries.LoadedApkQuery_Factory;
import com.google.android.instantapps.compat.queries.ServiceManagerQuery;
import com.google.android.instantapps.compat.queries.ServiceManagerQuery_Factory;
import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.Set;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
	/**
	 * Yields the set built from the twelve individual query providers added in initialize; only
	 * the AllPropertiesQuery provider reads it, and combines it with the executor.
	 */
	private Provider<Set<DevicePropertyQuery<? extends DeviceProperty>>> propertyQueriesSetSetOfDevicePropertyQueryOfProvider;
	/**
	 * Memoized through DoubleCheck, so every inject on the same component stores the same
	 * AllPropertiesQuery instance.
	 */
	private Provider<AllPropertiesQuery> providesDeviceDetailsQueryProvider;
	private Provider<DevicePropertyQuery<? extends DeviceProperty>> providesBuildFingerPrintQueryProvider;
	/**
	 * Memoized, so DeviceServicesQuery and AllPropertiesQuery receive the same
	 * ListeningExecutorService from this component.
	 */
	private Provider<ListeningExecutorService> providesQueryExecutorServiceProvider;
	private Provider<DevicePropertyQuery<? extends DeviceProperty>> providesApplicationThreadQueryProvider;
	/**
	 * Fields named without the provides prefix hold the concrete, memoized query; the matching
	 * provides field hands it to a DeviceQueryModule method whose result is typed as
	 * DevicePropertyQuery, the element type the set requires.
	 */
	private Provider<ActivityManagerQuery> activityManagerQueryProvider;
	private Provider<DevicePropertyQuery<? extends DeviceProperty>> providesActivityManagerQueryProvider;
	private Provider<ActivityThreadQuery> activityThreadQueryProvider;
	private Provider<DevicePropertyQuery<? extends DeviceProperty>> providesActivityThreadQueryProvider;
	private Provider<ServiceManagerQuery> serviceManagerQueryProvider;
	private Provider<DevicePropertyQuery<? extends DeviceProperty>> providesServiceManagerQueryProvider;
	private Provider<LoadedApkQuery> loadedApkQueryProvider;
	private Provider<DevicePropertyQuery<? extends DeviceProperty>> providesLoadedApkQueryProvider;
	private Provider<AndroidUtilSingletonQuery> androidUtilSingletonQueryProvider;
	private Provider<DevicePropertyQuery<? extends DeviceProperty>> providesAndroidUtilSingletonQueryProvider;
	private Provider<BinderInternalQuery> binderInternalQueryProvider;
	private Provider<DevicePropertyQuery<? extends DeviceProperty>> providesBinderInternalQueryProvider;
	private Provider<ServiceManagerWrapper> serviceManagerWrapperProvider;
	private Provider<DeviceServicesQuery> deviceServicesQueryProvider;
	private Provider<DevicePropertyQuery<? extends DeviceProperty>> providesDeviceServicesQueryProvider;
	private Provider<DevicePropertyQuery<? extends DeviceProperty>> providesGlobalDisplayManagerQueryProvider;
	private Provider<EnvironmentQuery> environmentQueryProvider;
	private Provider<DevicePropertyQuery<? extends DeviceProperty>> providesEnvironmentQueryProvider;
	private Provider<DevicePropertyQuery<? extends DeviceProperty>> providesGpuInfoQueryProvider;

	@Override
	public void inject(AidlScraper aidlScraper) {
		injectAidlScraper(aidlScraper);
	}
	private AidlScraper injectAidlScraper(AidlScraper instance) {
		// The first read creates the AllPropertiesQuery through the module, and later reads on
		// this component return that same cached object.
		AidlScraper_MembersInjector.injectAllPropertiesQuery(instance, providesDeviceDetailsQueryProvider.get());
		return instance;
	}

	/**
	 * Private so that components come only from Builder.build, which makes sure the module is
	 * non-null before initialize reads it.
	 */
	private DaggerAppComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Assignment order matters: each create call captures the provider fields passed to it at that
	 * moment, so a field read before its own assignment would be captured as null. For example,
	 * the executor and service manager wrapper providers are set before the DeviceServicesQuery
	 * provider that takes both, and the set and executor are set before the final
	 * AllPropertiesQuery provider.
	 */
	private void initialize(final Builder builder) {
		// The build fingerprint and application thread queries come straight from module methods
		// with no other inputs, and are not memoized here.
		this.providesBuildFingerPrintQueryProvider = DeviceQueryModule_ProvidesBuildFingerPrintQueryFactory.create(builder.deviceQueryModule);
		this.providesApplicationThreadQueryProvider = DeviceQueryModule_ProvidesApplicationThreadQueryFactory.create(builder.deviceQueryModule);
		// Wrapping in DoubleCheck makes the concrete query a single lazily created instance per
		// component, shared by every read of the provider that wraps it.
		this.activityManagerQueryProvider = DoubleCheck.provider(ActivityManagerQuery_Factory.create());
		this.providesActivityManagerQueryProvider = DeviceQueryModule_ProvidesActivityManagerQueryFactory.create(builder.deviceQueryModule, this.activityManagerQueryProvider);
		this.activityThreadQueryProvider = DoubleCheck.provider(ActivityThreadQuery_Factory.create());
		this.providesActivityThreadQueryProvider = DeviceQueryModule_ProvidesActivityThreadQueryFactory.create(builder.deviceQueryModule, this.activityThreadQueryProvider);
		this.serviceManagerQueryProvider = DoubleCheck.provider(ServiceManagerQuery_Factory.create());
		this.providesServiceManagerQueryProvider = DeviceQueryModule_ProvidesServiceManagerQueryFactory.create(builder.deviceQueryModule, this.serviceManagerQueryProvider);
		this.loadedApkQueryProvider = DoubleCheck.provider(LoadedApkQuery_Factory.create());
		this.providesLoadedApkQueryProvider = DeviceQueryModule_ProvidesLoadedApkQueryFactory.create(builder.deviceQueryModule, this.loadedApkQueryProvider);
		this.androidUtilSingletonQueryProvider = DoubleCheck.provider(AndroidUtilSingletonQuery_Factory.create());
		this.providesAndroidUtilSingletonQueryProvider = DeviceQueryModule_ProvidesAndroidUtilSingletonQueryFactory.create(builder.deviceQueryModule, this.androidUtilSingletonQueryProvider);
		this.binderInternalQueryProvider = DoubleCheck.provider(BinderInternalQuery_Factory.create());
		this.providesBinderInternalQueryProvider = DeviceQueryModule_ProvidesBinderInternalQueryFactory.create(builder.deviceQueryModule, this.binderInternalQueryProvider);
		// Created before the DeviceServicesQuery provider and the AllPropertiesQuery provider,
		// because both take it as input.
		this.providesQueryExecutorServiceProvider = DoubleCheck.provider(DeviceQueryModule_ProvidesQueryExecutorServiceFactory.create(builder.deviceQueryModule));
		this.serviceManagerWrapperProvider = DoubleCheck.provider(ServiceManagerWrapper_Factory.create());
		// DeviceServicesQuery is the only concrete query here built with inputs: the shared
		// executor and a memoized ServiceManagerWrapper.
		this.deviceServicesQueryProvider = DoubleCheck.provider(DeviceServicesQuery_Factory.create(providesQueryExecutorServiceProvider, serviceManagerWrapperProvider));
		this.providesDeviceServicesQueryProvider = DeviceQueryModule_ProvidesDeviceServicesQueryFactory.create(builder.deviceQueryModule, this.deviceServicesQueryProvider);
		// The global display manager and GPU info factories go to the module unwrapped, so this
		// component does no caching of those two queries.
		this.providesGlobalDisplayManagerQueryProvider = DeviceQueryModule_ProvidesGlobalDisplayManagerQueryFactory.create(builder.deviceQueryModule, GlobalDisplayManagerQuery_Factory.create());
		this.environmentQueryProvider = DoubleCheck.provider(EnvironmentQuery_Factory.create());
		this.providesEnvironmentQueryProvider = DeviceQueryModule_ProvidesEnvironmentQueryFactory.create(builder.deviceQueryModule, this.environmentQueryProvider);
		this.providesGpuInfoQueryProvider = DeviceQueryModule_ProvidesGpuInfoQueryFactory.create(builder.deviceQueryModule, GpuInfoQuery_Factory.create());
		// The sizes passed are twelve individual providers and zero collection providers, the
		// number of addProvider calls that follow; the set itself is not memoized, so each read
		// collects values from every contribution afresh.
		this.propertyQueriesSetSetOfDevicePropertyQueryOfProvider = SetFactory.<DevicePropertyQuery<? extends DeviceProperty>>builder(12, 0).addProvider(providesBuildFingerPrintQueryProvider).addProvider(providesApplicationThreadQueryProvider).addProvider(providesActivityManagerQueryProvider).addProvider(providesActivityThreadQueryProvider).addProvider(providesServiceManagerQueryProvider).addProvider(providesLoadedApkQueryProvider).addProvider(providesAndroidUtilSingletonQueryProvider).addProvider(providesBinderInternalQueryProvider).addProvider(providesDeviceServicesQueryProvider).addProvider(providesGlobalDisplayManagerQueryProvider).addProvider(providesEnvironmentQueryProvider).addProvider(providesGpuInfoQueryProvider).build();
		// Depends on every other query binding through the set and on the executor, so it must be
		// assigned last.
		this.providesDeviceDetailsQueryProvider = DoubleCheck.provider(DeviceQueryModule_ProvidesDeviceDetailsQueryFactory.create(builder.deviceQueryModule, propertyQueriesSetSetOfDevicePropertyQueryOfProvider, providesQueryExecutorServiceProvider));
	}

	/**
	 * Holds the only external input, the DeviceQueryModule; its constructor is private, so
	 * instances come only from DaggerAppComponent.builder().
	 */
	public static final class Builder {
		private DeviceQueryModule deviceQueryModule;

		private Builder() {
		}

		public AppComponent build() {
			// A missing module is replaced with a new default DeviceQueryModule, so build() still
			// works without a setter call.
			if (deviceQueryModule == null) {
				this.deviceQueryModule = new DeviceQueryModule();
			}
			return new DaggerAppComponent(this);
		}

		public Builder deviceQueryModule(DeviceQueryModule deviceQueryModule) {
			// A null module fails here with a NullPointerException rather than later inside
			// initialize.
			this.deviceQueryModule = Preconditions.checkNotNull(deviceQueryModule);
			return this;
		}
	}
}
