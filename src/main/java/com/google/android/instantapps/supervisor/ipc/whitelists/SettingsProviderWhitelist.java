/*
 * Works out an enforcement code for each Settings provider call or query. GET_system, GET_global
 * and GET_secure calls are checked against a name set for that namespace, a shared OEM set and an
 * ignored set. Any other call method gets 1. A GET_secure call for android_id gets 3 and is then
 * answered by handleCall with an ID from the AndroidIdManager. Queries get 2 only on HUAWEI builds
 * and only for three exact settings URIs; every other query gets 1. All name sets are static and
 * unmodifiable, and the only instance state is the manager passed to the constructor.
 */
package com.google.android.instantapps.supervisor.ipc.whitelists;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.android.instantapps.supervisor.ipc.common.AndroidIdManager;
import com.google.android.instantapps.supervisor.util.ContentProviderWhitelist;

import java.util.Set;

import unnamed.ObjectArrays;

public class SettingsProviderWhitelist extends ContentProviderWhitelist {

  /**
   * Names that every read-only GET check answers with 2, but only when neither the namespace set
   * nor the OEM set already holds them. android_id is listed here, yet GET_secure catches it first
   * and returns 3, so this entry only affects GET_system and GET_global.
   */
  private static final Set<String> IGNORED_SETTINGS =
      ObjectArrays.newUnmodifiableSet(
          new String[] {
            "logging_id2",
            "mptcp_value_internal",
            "ssecure_hidden_apps_packages",
            "mirrorlink_state",
            "gps_lock_status",
            "android_id"
          });

  /**
   * Names accepted for GET_system. A GET_system name found in none of this set, the OEM set or the
   * ignored set still gets 2, the same code the ignored set gives, while the global and secure
   * lookups fall back to 1.
   */
  private static final Set<String> ALLOWED_SYSTEM_SETTINGS =
      ObjectArrays.newUnmodifiableSet(
          new String[] {
            "accelerometer_rotation",
            "bluetooth_discoverability",
            "bluetooth_discoverability_timeout",
            "date_format",
            "dim_screen",
            "dtmf_tone_type",
            "dtmf_tone",
            "end_button_behavior",
            "font_scale",
            "haptic_feedback_enabled",
            "mode_ringer_streams_affected",
            "mute_streams_affected",
            "notification_sound",
            "screen_brightness",
            "screen_brightness_mode",
            "screen_off_timeout",
            "setup_wizard_has_run",
            "SHOW_GTALK_SERVICE_STATUS",
            "show_web_suggestions",
            "sound_effects_enabled",
            "auto_caps",
            "auto_punctuate",
            "auto_replace",
            "show_password",
            "time_12_24",
            "user_rotation",
            "vibrate_on",
            "vibrate_when_ringing"
          });

  /**
   * Names accepted for GET_secure, looked up only after the android_id check in
   * getCallEnforcement.
   */
  private static final Set<String> ALLOWED_SECURE_SETTINGS =
      ObjectArrays.newUnmodifiableSet(
          new String[] {
            "accessibility_display_inversion_enabled",
            "accessibility_enabled",
            "speak_password",
            "adb_enabled",
            "mock_location",
            "background_data",
            "bluetooth_on",
            "data_roaming",
            "default_input_method",
            "development_settings_enabled",
            "device_provisioned",
            "enabled_accessibility_services",
            "enabled_input_methods",
            "http_proxy",
            "input_method_selector_visibility",
            "install_non_market_apps",
            "location_mode",
            "location_providers_allowed",
            "lock_pattern_autolock",
            "lock_pattern_tactile_feedback_enabled",
            "lock_pattern_visible_pattern",
            "network_preference",
            "parental_control_enabled",
            "parental_control_last_update",
            "parental_control_redirect_url",
            "selected_input_method_subtype",
            "skip_first_use_hints",
            "touch_exploration_enabled",
            "tts_default_country",
            "tts_default_lang",
            "tts_default_pitch",
            "tts_default_rate",
            "tts_default_variant",
            "tts_use_defaults",
            "usb_mass_storage_enabled",
            "wifi_max_dhcp_retry_count",
            "wifi_mobile_data_transition_wakelock_timeout_ms",
            "wifi_networks_available_notification_on",
            "wifi_networks_available_repeat_delay",
            "wifi_num_open_networks_kept",
            "wifi_on",
            "wifi_watchdog_acceptable_packet_loss_percentage",
            "wifi_watchdog_ap_count",
            "wifi_watchdog_background_check_delay_ms",
            "wifi_watchdog_background_check_enabled",
            "wifi_watchdog_background_check_timeout_ms",
            "wifi_watchdog_initial_ignored_ping_count",
            "wifi_watchdog_max_ap_checks",
            "wifi_watchdog_on",
            "wifi_watchdog_ping_count",
            "wifi_watchdog_ping_delay_ms",
            "wifi_watchdog_ping_timeout_ms",
            "advertising_id",
            "accessibility_captioning_enabled",
            "accessibility_captioning_preset",
            "accessibility_captioning_edge_type",
            "accessibility_captioning_edge_color",
            "accessibility_captioning_locale",
            "accessibility_captioning_background_color",
            "accessibility_captioning_foreground_color",
            "accessibility_captioning_typeface",
            "accessibility_captioning_font_scale",
            "accessibility_captioning_window_color",
            "accessibility_display_daltonizer_enabled",
            "accessibility_display_daltonizer",
            "accessibility_autoclick_delay",
            "accessibility_autoclick_enabled",
            "accessibility_large_pointer_icon",
            "package_verifier_user_consent"
          });

  /**
   * Names accepted for GET_global. Several names, such as adb_enabled and wifi_on, are in both
   * this set and the secure set, so they pass in either namespace.
   */
  private static final Set<String> ALLOWED_GLOBAL_SETTINGS =
      ObjectArrays.newUnmodifiableSet(
          new String[] {
            "adb_enabled",
            "airplane_mode_on",
            "airplane_mode_radios",
            "always_finish_activities",
            "animator_duration_scale",
            "auto_time",
            "auto_time_zone",
            "bluetooth_on",
            "boot_count",
            "contact_metadata_sync_enabled",
            "data_roaming",
            "development_settings_enabled",
            "device_provisioned",
            "http_proxy",
            "mode_ringer",
            "network_preference",
            "bluetooth",
            "cell",
            "nfc",
            "wifi",
            "show_processes",
            "stay_on_while_plugged_in",
            "transition_animation_scale",
            "usb_mass_storage_enabled",
            "wait_for_debugger",
            "wifi_device_owner_configs_lockdown",
            "wifi_max_dhcp_retry_count",
            "wifi_mobile_data_transition_wakelock_timeout_ms",
            "wifi_networks_available_notification_on",
            "wifi_networks_available_repeat_delay",
            "wifi_num_open_networks_kept",
            "wifi_on",
            "wifi_watchdog_on",
            "wifi_sleep_policy",
            "window_animation_scale",
            "webview_multiprocess",
            "force_resizable_activities",
            "debug.force_rtl",
            "ephemeral_cookie_max_size_bytes",
            "debug_view_attributes",
            "wtf_is_fatal",
            "send_action_app_error"
          });

  /**
   * Names accepted in every GET namespace, because getReadOnlyCallEnforcement checks this set next
   * to whichever namespace set it is given. For example, GET_global with zen_mode gives 0 although
   * zen_mode is in no namespace set.
   */
  private static final Set<String> ALLOWED_OEM_SPECIFIC_SETTINGS =
      ObjectArrays.newUnmodifiableSet(
          new String[] {
            "accessibility_large_cursor",
            "accessibility_universal_switch_cursor_color",
            "aod_show_state",
            "car_mode_on",
            "current_sec_active_themepackage",
            "current_sec_theme_package_festival",
            "disable_pen_gesture",
            "enabled_accessibility_s_talkback",
            "enabled_accessibility_samsung_screen_reader",
            "finger_air_view",
            "finger_air_view_information_preview",
            "font_size",
            "game_no_interruption",
            "limit_ad_tracking",
            "show_button_background",
            "tap_to_icon",
            "universal_switch_enabled",
            "user_setup_complete",
            "app_lock_enabled",
            "battery_conserving_mode",
            "emergency_mode",
            "navigationbar_current_color",
            "navigationbar_theme_color",
            "navigationbar_use_theme_default",
            "ultra_powersaving_mode",
            "persist.sys.themePackageName",
            "themeConfig",
            "ultra_power_mode",
            "action_rlk_touch_screen_shot",
            "access_control_lock_enabled",
            "force_fsg_nav_bar",
            "quiet_mode_enable",
            "zen_mode",
            "navigationbar_is_min",
            "fingersense_enabled",
            "child_def_internet_webkit_switch_enabled",
            "three_finger_mode",
            "screenshot_switch",
            "vivo_secure_input_method",
            "vr_glass_mode",
            "hifi_mode"
          });

  private static final Set<Uri> IGNORED_HUAWEI_URIS =
      ObjectArrays.newUnmodifiableSet(
          new Uri[] {
            Uri.parse("content://settings/system"),
            Uri.parse("content://settings/systemx"),
            Uri.parse("content://settings/systemex")
          });

  /**
   * Supplies the per-package value that handleCall returns for android_id; it is set once by the
   * constructor.
   */
  private final AndroidIdManager androidIdManager;

  /**
   * Returns the value of callEnforcement for read-only calls to the Settings Provider.
   *
   * <p>If the setting being requested is in the passed whitelist or the OEM whitelist, 0 is
   * returned. Otherwise, if it is in the ignored list, 2 is returned. All other settings return
   * the passed in default value.
   */
  private static int getReadOnlyCallEnforcement(
      String name, Set<String> whitelist, Integer defaultReturnValue) {
    // The whitelist test runs before the ignored test, so a name in both gives 0. Traced:
    // GET_system font_scale gives 0, GET_system logging_id2 gives 2, and GET_global foo falls
    // through to the default 1.
    if (whitelist.contains(name) || ALLOWED_OEM_SPECIFIC_SETTINGS.contains(name)) {
      return 0;
    } else if (IGNORED_SETTINGS.contains(name)) {
      return 2;
    } else {
      return defaultReturnValue;
    }
  }

  /**
   * Switching on a null method throws NullPointerException. Any method string other than the three
   * GET forms gets 1 without arg being looked at.
   */
  @Override
  public int getCallEnforcement(String method, String arg, Bundle extras, PackageInfo callingPkg) {
    switch (method) {
      case "GET_system":
        return getReadOnlyCallEnforcement(arg, ALLOWED_SYSTEM_SETTINGS, 2);
      case "GET_global":
        return getReadOnlyCallEnforcement(arg, ALLOWED_GLOBAL_SETTINGS, 1);
      case "GET_secure":
        // android_id is answered by handleCall
        if ("android_id".equals(arg)) {
          // This check comes before the whitelist lookup because android_id is also in
          // IGNORED_SETTINGS and would otherwise get 2.
          return 3;
        }
        return getReadOnlyCallEnforcement(arg, ALLOWED_SECURE_SETTINGS, 1);
      default:
        return 1;
    }
  }

  @Override
  public Bundle handleCall(String method, String arg, PackageInfo callingPkg) {
    // Only android_id is accepted, matching the one case where getCallEnforcement returns 3. The
    // method is not checked here, so any method string with that arg gets the ID.
    if (!"android_id".equals(arg)) {
      throw new IllegalStateException("Returned USE_HANDLER for an unrecognized call");
    }

    // The ID comes from androidIdManager for the calling package and is returned in a new Bundle
    // under the key value.
    String androidId = androidIdManager.getAndroidId(callingPkg);
    Bundle result = new Bundle();
    result.putString("value", androidId);
    return result;
  }

  /** Constructs a new {@link SettingsProviderWhitelist}. */
  public SettingsProviderWhitelist(AndroidIdManager androidIdManager) {
    this.androidIdManager = androidIdManager;
  }

  /**
   * Build.MANUFACTURER is compared case-sensitively, so a build reporting a differently cased
   * maker name gets 1 for these URIs. URIs outside the set get 1 on every device.
   */
  @Override
  public int getQueryEnforcement(Uri uri) {
    // On HUAWEI devices, queries for the listed URIs are ignored.
    if ("HUAWEI".equals(Build.MANUFACTURER) && IGNORED_HUAWEI_URIS.contains(uri)) {
      return 2;
    } else {
      return 1;
    }
  }
}
