// Stand-in for Play services' implementation of the instant apps API (InstantAppsApi), answered in this process.
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo;
import com.google.android.gms.instantapps.internal.OptInInfo;
import com.google.android.gms.instantapps.internal.Permissions;
import com.google.android.gms.instantapps.internal.VisitedApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Stand-in for Play services' implementation of InstantAppsApi (there is no Play services process
 * to ask). Calls are answered in this process from what the app passed before, kept in the
 * preferences file "instant_apps_api": the opted-in account (the eligible accounts are the
 * device's Google accounts), each package's permission states, the manifests set for packages
 * (which also make the visited apps), and the browser preferences. A call with nothing to answer
 * from (pre-launch info, package info from a manifest) completes with API_NOT_CONNECTED.
 */
public final class TransferSession implements InstantAppsApi {
    /** CommonStatusCodes.API_NOT_CONNECTED. */
    static final int API_NOT_CONNECTED = 17;
    static final String PREFS = "instant_apps_api";
    static final String ACCOUNT_TYPE = "com.google";
    /** OptInInfo status: no eligible account, opted in, not opted in. */
    static final int NO_ACCOUNTS = 0;
    static final int OPTED_IN = 1;
    static final int NOT_OPTED_IN = 2;

    /** Running instant apps: application token to session. */
    private final Map<Integer, String> running = new HashMap<Integer, String>();

    public TransferSession() {
    }

    private static SharedPreferences prefs(GoogleApiClient client) {
        return client.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static <R extends com.google.android.gms.common.api.Result> PendingResult<R> done(R result) {
        return PendingResults.immediatePendingResult(result);
    }

    @Override
    public PendingResult<InstantAppPreLaunchInfoResult> getInstantAppPreLaunchInfo(GoogleApiClient client, Intent intent) {
        Status status = new Status(API_NOT_CONNECTED, "No Play services to route " + intent.getData());
        return done((InstantAppPreLaunchInfoResult) new PreLaunchResult(status, null));
    }

    /** There are no icons to answer from. */
    @Override
    public PendingResult<InstantAppsBitmapResult> getApplicationIcon(GoogleApiClient client, String packageName) {
        Status status = new Status(API_NOT_CONNECTED, "No icon for " + packageName);
        return done((InstantAppsBitmapResult) new BitmapResultImpl(status, null));
    }

    @Override
    public PendingResult<GetPermissionsResult> getPermissionsForPackage(GoogleApiClient client, String packageName) {
        SharedPreferences prefs = prefs(client);
        String prefix = "perm:" + packageName + ":";
        TreeSet<String> requested = new TreeSet<String>();
        List<String> granted = new ArrayList<String>();
        List<String> denied = new ArrayList<String>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(prefix) && entry.getValue() instanceof Integer) {
                String permission = entry.getKey().substring(prefix.length());
                requested.add(permission);
                if ((Integer) entry.getValue() == 0) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                }
            }
        }
        Permissions permissions = new Permissions(granted.toArray(new String[0]),
                requested.toArray(new String[0]), new String[0], denied.toArray(new String[0]));
        return done((GetPermissionsResult) new PackagePermissionsResult(Status.a, permissions));
    }

    @Override
    public PendingResult<CheckPermissionResult> checkPermission(GoogleApiClient client, String packageName, String permission) {
        int state = prefs(client).getInt("perm:" + packageName + ":" + permission, -1);
        return done((CheckPermissionResult) new unnamed.CheckPermissionResult(Status.a, state));
    }

    @Override
    public PendingResult<Status> setPackagePermission(GoogleApiClient client, String permission, String packageName, int permissionValue) {
        prefs(client).edit().putInt("perm:" + packageName + ":" + permission, permissionValue).apply();
        return done(Status.a);
    }

    @Override
    public PendingResult<OptInInfoResult> getOptInInfo(GoogleApiClient client) {
        Account[] accounts = AccountManager.get(client.getContext()).getAccountsByType(ACCOUNT_TYPE);
        String optedIn = prefs(client).getString("optin_account", null);
        int state = NOT_OPTED_IN;
        String account = null;
        if (accounts.length == 0) {
            state = NO_ACCOUNTS;
        } else {
            for (Account a : accounts) {
                if (a.name.equals(optedIn)) {
                    state = OPTED_IN;
                    account = optedIn;
                }
            }
        }
        return done((OptInInfoResult) new OptInResult(Status.a, new OptInInfo(state, account, accounts)));
    }

    @Override
    public PendingResult<Status> optIn(GoogleApiClient client, String accountName) {
        for (Account a : AccountManager.get(client.getContext()).getAccountsByType(ACCOUNT_TYPE)) {
            if (a.name.equals(accountName)) {
                prefs(client).edit().putString("optin_account", accountName).apply();
                return done(Status.a);
            }
        }
        return done(new Status(8, "No Google account " + accountName + " on the device"));
    }

    @Override
    public PendingResult<Status> rejectOptIn(GoogleApiClient client, String accountName) {
        SharedPreferences prefs = prefs(client);
        if (accountName == null || accountName.equals(prefs.getString("optin_account", null))) {
            prefs.edit().remove("optin_account").apply();
        }
        return done(Status.a);
    }

    @Override
    public PendingResult<PackageInfoResult> setApplicationManifest(GoogleApiClient client, String packageName, byte[] manifest) {
        prefs(client).edit()
                .putString("manifest:" + packageName, Base64.encodeToString(manifest, Base64.NO_WRAP))
                .putLong("visited:" + packageName, System.currentTimeMillis())
                .apply();
        Status status = new Status(API_NOT_CONNECTED, "No Play services to build the package info of " + packageName);
        return done((PackageInfoResult) new ManifestResult(status, null));
    }

    @Override
    public PendingResult<Status> instantAppStarted(GoogleApiClient client, int applicationToken, String session) {
        synchronized (running) {
            running.put(applicationToken, session);
        }
        return done(Status.a);
    }

    @Override
    public PendingResult<Status> instantAppStopped(GoogleApiClient client, int applicationToken) {
        synchronized (running) {
            running.remove(applicationToken);
        }
        return done(Status.a);
    }

    @Override
    public PendingResult<Status> instantAppActivityStarted(GoogleApiClient client, String session, String className, String categories) {
        return done(isRunning(session) ? Status.a : new Status(8, "No running instant app with session " + session));
    }

    @Override
    public PendingResult<Status> instantAppActivityFinished(GoogleApiClient client, String session, String className, String categories) {
        return done(isRunning(session) ? Status.a : new Status(8, "No running instant app with session " + session));
    }

    private boolean isRunning(String session) {
        synchronized (running) {
            return running.containsValue(session);
        }
    }

    @Override
    public PendingResult<Status> setUserPrefersBrowser(GoogleApiClient client, String host, boolean preference) {
        prefs(client).edit().putBoolean("browser:" + host, preference).apply();
        return done(Status.a);
    }

    @Override
    public PendingResult<Status> clearRunningInstantAppsState(GoogleApiClient client) {
        synchronized (running) {
            running.clear();
        }
        return done(Status.a);
    }

    /** Drops every package's data; the opt-in stays. */
    @Override
    public PendingResult<Status> deleteAllData(GoogleApiClient client, boolean deleteInstalledInstantApps) {
        SharedPreferences prefs = prefs(client);
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : prefs.getAll().keySet()) {
            if (!key.equals("optin_account")) {
                editor.remove(key);
            }
        }
        editor.apply();
        return clearRunningInstantAppsState(client);
    }

    @Override
    public PendingResult<Status> deleteData(GoogleApiClient client, String packageName) {
        SharedPreferences prefs = prefs(client);
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith("perm:" + packageName + ":") || key.equals("manifest:" + packageName)
                    || key.equals("visited:" + packageName)) {
                editor.remove(key);
            }
        }
        editor.apply();
        return done(Status.a);
    }

    /** The packages whose manifest was set, most recent first; only the named ones when a list is given. */
    @Override
    public PendingResult<GetVisitedInstantAppsResult> getVisitedInstantApps(GoogleApiClient client, List<String> packageNames, boolean includeUrls) {
        List<Map.Entry<String, ?>> visits = new ArrayList<Map.Entry<String, ?>>();
        for (Map.Entry<String, ?> entry : prefs(client).getAll().entrySet()) {
            if (entry.getKey().startsWith("visited:")
                    && (packageNames == null || packageNames.contains(entry.getKey().substring(8)))) {
                visits.add(entry);
            }
        }
        visits.sort((x, y) -> Long.compare((Long) y.getValue(), (Long) x.getValue()));
        List<VisitedApplication> apps = new ArrayList<VisitedApplication>();
        for (Map.Entry<String, ?> visit : visits) {
            apps.add(new VisitedApplication(null, visit.getKey().substring(8), null, null, null, null, null));
        }
        return done((GetVisitedInstantAppsResult) new VisitedResult(Status.a, apps));
    }

    private static final class PreLaunchResult
            implements unnamed.InstantAppPreLaunchInfoResult, InstantAppsApi.InstantAppPreLaunchInfoResult {
        private final Status status;
        private final InstantAppPreLaunchInfo info;

        PreLaunchResult(Status status, InstantAppPreLaunchInfo info) {
            this.status = status;
            this.info = info;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public InstantAppPreLaunchInfo getPreLaunchInfo() {
            return info;
        }
    }

    private static final class OptInResult implements unnamed.OptInInfoResult, InstantAppsApi.OptInInfoResult {
        private final Status status;
        private final OptInInfo info;

        OptInResult(Status status, OptInInfo info) {
            this.status = status;
            this.info = info;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public OptInInfo getOptInInfo() {
            return info;
        }
    }

    private static final class VisitedResult implements InstantAppsListResult, InstantAppsApi.GetVisitedInstantAppsResult {
        private final Status status;
        private final List list;

        VisitedResult(Status status, List list) {
            this.status = status;
            this.list = list;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public List getList() {
            return list;
        }
    }
}
