/*
 * Declares the supervisor's phenotype-backed settings as provider methods.
 * provideSafePhenotypeFlagFactory builds the shared SafePhenotypeFlagFactory from a gservice
 * prefix. Most other methods take that factory, set a phenotype name prefix such as Supervisor__,
 * Logging__ or LoadingUi__, and create a typed flag from a name and a default value. Those methods
 * return the flag itself, so its value is read later by whoever holds it.
 * provideOdysseyConfiguration and provideSkeletonLoadingConfig instead read their flags at once
 * into plain value objects, and provideSandboxOverride turns five lazily created flags into a
 * Supplier. The PhenotypeFlagModule_*Factory classes call these methods with a factory taken from
 * a Provider.
 */
package com.google.android.instantapps.common.phenotype;

import android.os.Build;

import com.google.android.instantapps.util.guava.base.Supplier;
import com.google.android.play.analytics.PlayEventLogger;
import com.google.android.wh.proto.nano.TaskList;
import com.google.protobuf.nano.MessageNano;
import com.google.wireless.android.wh.common.nano.SandboxOverride;

import dagger.Lazy;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.PhenotypeFlagFactory;

/** Module for providing supervisor flags from phenotype. */
public class PhenotypeFlagModule {

  /**
   * Provides an instance of {@link SafePhenotypeFlagFactory} used for creating phenotype flags. The
   * gservice prefix is the given prefix followed by a dot.
   */
  SafePhenotypeFlagFactory provideSafePhenotypeFlagFactory(String prefix) {
    // String.valueOf turns a null prefix into the text "null", so a null argument yields the
    // gservice prefix "null." rather than throwing; for the prefix "com.example" the result is
    // "com.example.". The constructor argument is the same fixed string every time, so only the
    // gservice prefix depends on the caller.
    return new PhenotypeFlagFactory("phenotypeConfigurations")
        .withGservicePrefix(String.valueOf(prefix) + ".");
  }

  /**
   * This is the only flag here that sets its own fixed gservice prefix on the factory before
   * choosing a phenotype prefix. Its default is worked out from the running device when this
   * method runs: true on API 23 (M) or later, false on API 22 or lower.
   */
  SafePhenotypeFlag<Boolean> provideEnableGpuProxyingFlag(SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withGservicePrefix("com.google.android.instantapps.common.")
        .withPhenotypePrefix("Supervisor__")
        .createFlag("enableGpuProxying", Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
  }

  /**
   * The default of true keeps instant apps enabled unless the flag is configured to false.
   */
  SafePhenotypeFlag<Boolean> provideEnableInstantAppsFlag(SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("Supervisor__")
        .createFlag("enable_instant_apps", true);
  }

  SafePhenotypeFlag<Integer> provideMaxSecurityPatchAgeInDays(
      SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("Supervisor__")
        .createFlag("max_security_patch_age_in_days", 0);
  }

  SafePhenotypeFlag<Integer> provideUserTypeFlag(SafePhenotypeFlagFactory flagFactory) {
    return flagFactory.withPhenotypePrefix("Supervisor__").createFlag("user_type", 0);
  }

  /**
   * The default is the serialized bytes of a freshly built, empty TaskList message, so parsing the
   * default back gives an empty TaskList rather than an unset byte array.
   */
  SafePhenotypeFlag<byte[]> provideTaskListFlag(SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("Supervisor__")
        .createFlag("task_list", MessageNano.toByteArray(new TaskList()));
  }

  /** Sandbox API is sending methods not advertised in granular whitelist config? */
  SafePhenotypeFlag<Boolean> provideSandboxOverrideAllowMethodFlag(
      SafePhenotypeFlagFactory flagFactory) {
    // Each of the five Sandbox__ override flags defaults to false, so every override stays off
    // unless configured; provideSandboxOverride below reads all five together.
    return flagFactory.withPhenotypePrefix("Sandbox__").createFlag("override_allow_method", false);
  }

  /** Sandbox API is sending parameters not advertised in granular whitelist config? */
  SafePhenotypeFlag<Boolean> provideSandboxOverrideAllowParametersFlag(
      SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("Sandbox__")
        .createFlag("override_allow_parameters", false);
  }

  /** Sandbox API is sending broadcasts not advertised in granular whitelist config? */
  SafePhenotypeFlag<Boolean> provideSandboxOverrideAllowBroadcastFlag(
      SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("Sandbox__")
        .createFlag("override_allow_broadcast", false);
  }

  /** Sandbox API is sending content providers not advertised in granular whitelist config? */
  SafePhenotypeFlag<Boolean> provideSandboxOverrideAllowContentProviderFlag(
      SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("Sandbox__")
        .createFlag("override_allow_content_provider", false);
  }

  /** Sandbox API is sending services not advertised in granular whitelist config? */
  SafePhenotypeFlag<Boolean> provideSandboxOverrideAllowServiceFlag(
      SafePhenotypeFlagFactory flagFactory) {
    return flagFactory.withPhenotypePrefix("Sandbox__").createFlag("override_allow_service", false);
  }

  /**
   * Each Lazy holds off creating its flag until the returned supplier first runs, and a dagger
   * Lazy then returns that same flag instance on later calls.
   */
  Supplier<SandboxOverride> provideSandboxOverride(
      Lazy<SafePhenotypeFlag<Boolean>> allowMethodFlag,
      Lazy<SafePhenotypeFlag<Boolean>> allowParametersFlag,
      Lazy<SafePhenotypeFlag<Boolean>> allowBroadcastFlag,
      Lazy<SafePhenotypeFlag<Boolean>> allowContentProviderFlag,
      Lazy<SafePhenotypeFlag<Boolean>> allowServiceFlag) {
    // Every call to the supplier builds a new SandboxOverride and calls get() on all five flags at
    // that time, so a caller that keeps the supplier sees the flags as they read on each call, not
    // as they read at injection.
    return () -> {
      SandboxOverride override = new SandboxOverride();
      // The outer get() resolves the Lazy to the flag object; the inner get() reads that flag's
      // value into the override field.
      override.allowUnsupportedMethod = allowMethodFlag.get().get();
      override.allowUnsupportedParameters = allowParametersFlag.get().get();
      override.allowUnsupportedBroadcast = allowBroadcastFlag.get().get();
      override.allowUnsupportedContentProvider = allowContentProviderFlag.get().get();
      override.allowUnsupportedService = allowServiceFlag.get().get();
      return override;
    };
  }

  /** Whether to report the app enabled state. */
  SafePhenotypeFlag<Boolean> provideReportEnabledState(SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("Supervisor__")
        .createFlag("report_enabled_state", false);
  }

  /** Disable certain packages from showing a speed bump */
  SafePhenotypeFlag<String> provideTrustedPackagesFlag(SafePhenotypeFlagFactory flagFactory) {
    return flagFactory.withPhenotypePrefix("SpeedBump__").createFlag("trusted_packages", "");
  }

  SafePhenotypeFlag<Integer> providesSettingsReminderViewsFlag(
      SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("SettingsReminder__")
        .createFlag("required_views", 1);
  }

  /** Use pseudonymous clientinfo in logging */
  SafePhenotypeFlag<Boolean> provideUsePseudonymousLoggingFlag(
      SafePhenotypeFlagFactory flagFactory) {
    // Defaults to true, so pseudonymous client info is used unless the flag turns it off.
    return flagFactory
        .withPhenotypePrefix("Logging__")
        .createFlag("use_pseudonymous", true);
  }

  /** The scope used to retrieve the odyssey OAuth token. */
  SafePhenotypeFlag<String> provideOdysseyOAuthScopeFlag(SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("Logging__")
        .createFlag(
            "odyssey_oauth_scope", "oauth2:https://www.googleapis.com/auth/googleplay");
  }

  /** Whether to flush log data on upload. */
  SafePhenotypeFlag<Boolean> provideOdysseyFlushOnUploadFlag(
      SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("Logging__")
        .createFlag("odyssey_flush_on_upload", false);
  }

  /**
   * Unlike the flag providers, this method calls get() on every flag immediately, so the returned
   * Configuration holds the values seen at injection time and does not follow later flag changes.
   */
  PlayEventLogger.Configuration provideOdysseyConfiguration(SafePhenotypeFlagFactory flagFactory) {
    PlayEventLogger.Configuration configuration = new PlayEventLogger.Configuration();
    configuration.mServerUrl =
        flagFactory
            .withPhenotypePrefix("Logging__")
            .createFlag("odyssey_server_url", "https://play.googleapis.com/play/log")
            .get();
    // The default of 300000 ms is five minutes between uploads; the minimum delay below defaults
    // to 60000 ms, one minute.
    configuration.delayBetweenUploadsMs =
        flagFactory
            .withPhenotypePrefix("Logging__")
            .createFlag(
                "odyssey_upload_delay_ms", 300000L)
            .get();
    configuration.minDelayBetweenUploadsMs =
        flagFactory
            .withPhenotypePrefix("Logging__")
            .createFlag(
                "odyssey_min_upload_delay_ms",
                60000L)
            .get();
    // For this flag and the next two, the default is the value the new Configuration already
    // holds, so the field only changes when the flag is configured; the old value is read as the
    // default before the assignment replaces it.
    configuration.mServerTimeoutMs =
        flagFactory
            .withPhenotypePrefix("Logging__")
            .createFlag(
                "odyssey_server_timeout_ms", configuration.mServerTimeoutMs)
            .get();
    configuration.maxStorageSize =
        flagFactory
            .withPhenotypePrefix("Logging__")
            .createFlag("odyssey_max_storage_size", configuration.maxStorageSize)
            .get();
    configuration.recommendedLogFileSize =
        flagFactory
            .withPhenotypePrefix("Logging__")
            .createFlag(
                "odyssey_recommended_log_file_size", configuration.recommendedLogFileSize)
            .get();
    // Defaults to true, and the value is read here at once like the other fields.
    configuration.allowNonExistingLogDirs =
        flagFactory
            .withPhenotypePrefix("Logging__")
            .createFlag(
                "odyssey_allow_non_existing_log_dirs", true)
            .get();
    // This field is fixed to true and no flag controls it.
    configuration.mEnablePerLogEventClientInfo = true;
    return configuration;
  }

  SafePhenotypeFlag<Integer> provideMaxStackTraceLengthFlag(SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("Logging__")
        .createFlag("max_stack_trace_length", 2000);
  }

  /**
   * TimeUnit converts 24 hours to 86,400,000 ms, kept in a Long flag.
   */
  SafePhenotypeFlag<Long> provideHygienePeriodMsFlag(SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("Supervisor__")
        .createFlag("hygiene_period_ms", TimeUnit.HOURS.toMillis(24));
  }

  SafePhenotypeFlag<Integer> provideOverrideOptInUxFlag(SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("OptIn__")
        .createFlag("optin_ux_experiment", 4);
  }

  SafePhenotypeFlag<Integer> provideOverrideOptInUxPositiveTextFlag(
      SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("OptIn__")
        .createFlag("optin_ux_experiment_positive_text", -1);
  }

  SafePhenotypeFlag<Integer> provideOverrideOptInUxNegativeTextFlag(
      SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("OptIn__")
        .createFlag("optin_ux_experiment_negative_text", -1);
  }

  SafePhenotypeFlag<Integer> provideOptInNumRetriesFlag(SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("Supervisor__")
        .createFlag("optin_num_retries", 3);
  }

  /**
   * TimeUnit converts seven days to 604,800,000 ms.
   */
  SafePhenotypeFlag<Long> provideMillisBetweenOptInFlag(SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("Supervisor__")
        .createFlag("millis_between_optin", TimeUnit.DAYS.toMillis(7));
  }

  SafePhenotypeFlag<Boolean> provideShowLoadingUnderOptInFlag(
      SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("Supervisor__")
        .createFlag("show_loading_under_optin", false);
  }

  SafePhenotypeFlag<Boolean> provideEnableCrashRedirectionFlag(
      SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("Supervisor__")
        .createFlag("enable_crash_redirection", true);
  }

  /**
   * No default is passed, so this uses the name-only createFlag overload, unlike
   * provideAddAppTaskWorkaroundOEMs and provideDownloadDisabledMobileNetworks, which supply
   * default lists.
   */
  SafePhenotypeFlag<List<String>> provideDisabledInstantApps(SafePhenotypeFlagFactory flagFactory) {
    return flagFactory.withPhenotypePrefix("Supervisor__").createFlag("disabled_instant_apps");
  }

  SafePhenotypeFlag<Boolean> provideDisableStorageTransfer(SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("Supervisor__")
        .createFlag(
            "disable_storage_transfer", false);
  }

  /**
   * Thirty days is 2,592,000,000 ms, which exceeds Integer.MAX_VALUE (2,147,483,647), so this flag
   * has to stay Long; an Integer flag could not hold its default.
   */
  SafePhenotypeFlag<Long> provideCleanupTtlMsFlag(SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("Supervisor__")
        .createFlag("cleanup_ttl_ms", TimeUnit.DAYS.toMillis(30));
  }

  /** Selects the network stack used for downloads; 0 by default. */
  SafePhenotypeFlag<Integer> provideSupervisorDownloadNetworkStackFlag(
      SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("SupervisorNetwork__")
        .createFlag(
            "download_network_stack", 0);
  }

  /**
   * Control whether "O_APPEND" flag in native code should be cleared using
   * fcntl or opening a separate file descriptor.
   */
  SafePhenotypeFlag<Boolean> provideUseFcntlForAppendFlag(SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("SupervisorNative__")
        .createFlag("use_fcntl_for_append", false);
  }

  /** List of OEMs that need the add-app-task workaround. */
  SafePhenotypeFlag<List<String>> provideAddAppTaskWorkaroundOEMs(
      SafePhenotypeFlagFactory flagFactory) {
    // The default is given as a one-element String array while the flag is typed List<String>, so
    // this createFlag overload takes an array default for a list flag.
    return flagFactory
        .withPhenotypePrefix("Supervisor__")
        .createFlag(
            "add_app_task_workaround_oems", new String[] {"Xiaomi"});
  }

  /** Returns list of Mobile networks which disabled download of instant apps over mobile data. */
  SafePhenotypeFlag<List<String>> provideDownloadDisabledMobileNetworks(
      SafePhenotypeFlagFactory flagFactory) {
    // The default list comes from Constants.DISABLED_NETWORKS, so changing that constant changes
    // the fallback used whenever this flag is not configured.
    return flagFactory
        .withPhenotypePrefix("Supervisor__")
        .createFlag("instantAppsDisabledNetworks", Constants.DISABLED_NETWORKS);
  }

  SafePhenotypeFlag<Boolean> provideEnableBreakpad(SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("Supervisor__")
        .createFlag("enable_breakpad", false);
  }

  SafePhenotypeFlag<Boolean> provideEnableHookOffsetCaching(SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("Supervisor__")
        .createFlag("enable_hook_offset_caching", false);
  }

  SafePhenotypeFlag<Boolean> provideEnableGraphicsStatsCollectionFlag(
      SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("Supervisor__")
        .createFlag("enable_graphics_stats_collection", false);
  }

  /**
   * The default of 3000 ms is three seconds, held as an Integer, unlike the Long millisecond flags
   * in this module.
   */
  SafePhenotypeFlag<Integer> provideLaunchCrashFlushDelayMillis(
      SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("Logging__")
        .createFlag("launch_crash_delay_millis", 3000);
  }

  /**
   * All eleven values are read at once with get(), so the returned config is fixed at injection
   * time. The arguments are positional, and eight of them are int values; reordering these calls
   * would silently swap values between constructor parameters instead of failing to compile.
   */
  SkeletonLoadingConfig provideSkeletonLoadingConfig(SafePhenotypeFlagFactory flagFactory) {
    return new SkeletonLoadingConfig(
        flagFactory
            .withPhenotypePrefix("LoadingUi__")
            .createFlag("enable_skeleton", false)
            .get(),
        flagFactory
            .withPhenotypePrefix("LoadingUi__")
            .createFlag("skeleton_wait_for_speed_bump", false)
            .get(),
        flagFactory
            .withPhenotypePrefix("LoadingUi__")
            .createFlag("skeleton_resolution_start_progress", 65)
            .get(),
        flagFactory
            .withPhenotypePrefix("LoadingUi__")
            .createFlag("skeleton_tool_removal_progress", 98)
            .get(),
        flagFactory
            .withPhenotypePrefix("LoadingUi__")
            .createFlag("skeleton_resolution_millis", 2000)
            .get(),
        flagFactory
            .withPhenotypePrefix("LoadingUi__")
            .createFlag("skeleton_loading_body_removal_millis", 500)
            .get(),
        flagFactory
            .withPhenotypePrefix("LoadingUi__")
            .createFlag("skeleton_blur_radius", 25)
            .get(),
        flagFactory
            .withPhenotypePrefix("LoadingUi__")
            .createFlag("skeleton_scroll_duration", 1000)
            .get(),
        flagFactory
            .withPhenotypePrefix("LoadingUi__")
            .createFlag("skeleton_initial_offset", 50)
            .get(),
        flagFactory
            .withPhenotypePrefix("LoadingUi__")
            .createFlag("skeleton_initial_scale_factor", 0.9f)
            .get(),
        flagFactory
            .withPhenotypePrefix("LoadingUi__")
            .createFlag("skeleton_resolution_delay_millis", 1500)
            .get());
  }

  /**
   * TimeUnit converts twenty minutes to 1200 seconds; this period is in seconds, not milliseconds
   * like the other period flags.
   */
  SafePhenotypeFlag<Long> provideLogFlushScheduleSeconds(SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("Logging__")
        .createFlag("log_flush_schedule_seconds", TimeUnit.MINUTES.toSeconds(20));
  }

  /**
   * Defaults to false, so log flushes are not scheduled unless configured.
   */
  SafePhenotypeFlag<Boolean> provideShouldScheduleLogFlush(SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("Logging__")
        .createFlag("should_schedule_log_flush", false);
  }

  /**
   * Like provideDisabledInstantApps, this list flag uses the name-only overload and passes no
   * explicit default.
   */
  SafePhenotypeFlag<List<String>> provideDnsPrefetchHostNames(SafePhenotypeFlagFactory flagFactory) {
    return flagFactory
        .withPhenotypePrefix("Logging__")
        .createFlag("dns_prefetch_hostnames");
  }
}
