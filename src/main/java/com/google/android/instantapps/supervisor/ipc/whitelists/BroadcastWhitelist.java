/*
 * Decides whether an incoming broadcast may reach a given instant app and which intent it should
 * see. getEnforcement first looks for a wrapped intent addressed to a specific uid and package. An
 * unwrapped broadcast is judged by its action. The asset-pack session update must match a
 * package-name extra. Whitelisted actions and intents flagged visible to instant apps pass
 * unchanged. A fixed set of actions yields IGNORED, and everything else yields DENIED. The denied
 * and ignored results are shared constants that carry no intent.
 */
package com.google.android.instantapps.supervisor.ipc.whitelists;

import android.content.Intent;
import android.text.TextUtils;

import java.util.Set;

import unnamed.Inject;
import unnamed.ObjectArrays;

public class BroadcastWhitelist
{

    private static final BroadcastWhitelist$IntentEnforcement DENIED_ENFORCEMENT;

    private static final BroadcastWhitelist$IntentEnforcement IGNORED_ENFORCEMENT;
    public static final String ACTION_SESSION_UPDATE = "com.google.android.play.core.assetpacks.receiver.ACTION_SESSION_UPDATE";
    private static final Set SILENTLY_IGNORED_ACTIONS;
    private static final Set WHITELISTED_ACTIONS;
    private static final String ACTION_USB_STATE = "android.hardware.usb.action.USB_STATE";

    /**
     * Delivers the session update only to the package named in the extra, as a copy with that
     * extra removed. A missing or empty name gives DENIED, and a different name gives IGNORED.
     * Example: extra "a.b" with packageName "a.b" allows; with packageName "c.d" it is ignored.
     */
    private static BroadcastWhitelist$IntentEnforcement handleAssetPackExtraPackageName(Intent intent, String packageName)
    {
        String targetPackage = intent.getStringExtra("com.google.android.instantapps.common.assetPacks.InstantAppPackageName");
        if(TextUtils.isEmpty(targetPackage))
        {
            return DENIED_ENFORCEMENT;
        } else
        {
            if(packageName.equals(targetPackage))
            {
                Intent delivered = new Intent(intent);
                delivered.removeExtra("com.google.android.instantapps.common.assetPacks.InstantAppPackageName");
                return new BroadcastWhitelist$IntentEnforcement(BroadcastWhitelist$Enforcement.ALLOWED, delivered);
            } else
            {
                return IGNORED_ENFORCEMENT;
            }
        }
    }

    public BroadcastWhitelist$IntentEnforcement getEnforcement(Intent intent, int uid, String packageName)
    {

        // A wrapped broadcast carries the real intent plus the target uid and package as extras.
        // It is allowed only when both match the caller, and a missing uid extra reads as 0. A
        // mismatch skips the action checks and reaches the final DENIED.
        Intent innerIntent = (Intent)intent.getParcelableExtra("com.google.android.instantapps.supervisor.InstantAppIntent");
        if(innerIntent != null) {
            if(uid == intent.getIntExtra("com.google.android.instantapps.supervisor.InstantAppUid", 0) && packageName.equals(intent.getStringExtra("com.google.android.instantapps.supervisor.InstantAppPackageName"))) {
                // The wrapper's extras, including its own three keys, are merged into the inner
                // intent, replacing its extras when it has none. Those keys are then stripped, so
                // the inner intent is modified in place and returned.
                if(innerIntent.getExtras() == null)
                    innerIntent.replaceExtras(intent.getExtras());
                else
                    innerIntent.putExtras(intent.getExtras());
                innerIntent.removeExtra("com.google.android.instantapps.supervisor.InstantAppIntent");
                innerIntent.removeExtra("com.google.android.instantapps.supervisor.InstantAppUid");
                innerIntent.removeExtra("com.google.android.instantapps.supervisor.InstantAppPackageName");
                return new BroadcastWhitelist$IntentEnforcement(BroadcastWhitelist$Enforcement.ALLOWED, innerIntent);
            }
        } else
        {
            String action = intent.getAction();
            // Checked before the whitelist so that the visible-to-instant-apps flag cannot let a
            // session update through without the package match.
            if(ACTION_SESSION_UPDATE.equals(action))
                return handleAssetPackExtraPackageName(intent, packageName);
            // Either condition allows the original intent unchanged. Otherwise an action in the
            // ignore set yields IGNORED, and any other action falls to DENIED below.
            if(!WHITELISTED_ACTIONS.contains(action) && (intent.getFlags() & Intent.FLAG_RECEIVER_VISIBLE_TO_INSTANT_APPS) == 0) {
                if(SILENTLY_IGNORED_ACTIONS.contains(action))
                    return IGNORED_ENFORCEMENT;
            } else
            {
                return new BroadcastWhitelist$IntentEnforcement(BroadcastWhitelist$Enforcement.ALLOWED, intent);
            }
        }
        return DENIED_ENFORCEMENT;
    }

    @Inject

    public BroadcastWhitelist()
    {
    }

    static {
        // Both sets match exact action strings. An action in neither set is denied unless its
        // intent carries the visibility flag.
        WHITELISTED_ACTIONS = ObjectArrays.newUnmodifiableSet(new String[] {
                "android.net.conn.CONNECTIVITY_CHANGE", "android.intent.action.APPLICATION_RESTRICTIONS_CHANGED", "android.intent.action.HEADSET_PLUG", "android.intent.action.TIMEZONE_CHANGED", "android.intent.action.PROXY_CHANGE", "android.intent.action.AIRPLANE_MODE", "android.security.STORAGE_CHANGED", "android.media.action.HDMI_AUDIO_PLUG", "android.intent.action.SCREEN_OFF", "android.intent.action.SCREEN_ON",
                "android.intent.action.USER_PRESENT", "android.intent.action.CONFIGURATION_CHANGED", "com.google.gservices.intent.action.GSERVICES_CHANGED", "com.google.android.chimera.MODULE_CONFIGURATION_CHANGED", "com.google.android.gms.auth.api.phone.SMS_RETRIEVED", "android.intent.action.ACTION_POWER_CONNECTED", "android.intent.action.ACTION_POWER_DISCONNECTED"
        });
        SILENTLY_IGNORED_ACTIONS = ObjectArrays.newUnmodifiableSet(new String[] {
                "android.intent.action.BATTERY_CHANGED", "android.hardware.usb.action.USB_DEVICE_ATTACHED", "android.hardware.usb.action.USB_DEVICE_DETACHED", "android.hardware.usb.action.USB_STATE", "android.net.wifi.STATE_CHANGE", "android.net.wifi.RSSI_CHANGED", "android.net.wifi.WIFI_STATE_CHANGED"
        });
        // Shared results that carry no intent.
        DENIED_ENFORCEMENT = new BroadcastWhitelist$IntentEnforcement(BroadcastWhitelist$Enforcement.DENIED, null);
        IGNORED_ENFORCEMENT = new BroadcastWhitelist$IntentEnforcement(BroadcastWhitelist$Enforcement.IGNORED, null);
    }
}
