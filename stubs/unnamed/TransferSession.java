// Stand-in for Play services' implementation of the instant apps API (InstantAppsApi), answered in this process.
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.internal.AtomInfo;
import com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo;
import com.google.android.gms.instantapps.internal.OptInInfo;
import com.google.android.gms.instantapps.internal.Permissions;
import com.google.android.gms.instantapps.internal.Route;
import com.google.android.gms.instantapps.internal.VisitedApplication;
import com.google.android.gms.instantapps.manifest.Activity;
import com.google.android.gms.instantapps.manifest.Application;
import com.google.android.gms.instantapps.manifest.ApplicationManifest;
import com.google.android.gms.instantapps.manifest.ContentProvider;
import com.google.android.gms.instantapps.manifest.IntentFilter;
import com.google.android.gms.instantapps.manifest.IntentFilterData;
import com.google.android.gms.instantapps.manifest.Service;
import com.google.android.gms.instantapps.shared.OptInUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for Play services' implementation of InstantAppsApi (there is no Play services process
 * to ask). Calls are answered in this process from what the app passed before, kept in the
 * preferences file "instant_apps_api": the opted-in account (the eligible accounts are the
 * device's Google accounts), each package's permission states, the manifests set for packages
 * (which give the package info, and make the visited apps, titled by the manifest's label and with
 * the hosts of its web links as domains), and the browser preferences. A call with nothing to
 * answer from (an icon) completes with API_NOT_CONNECTED. Pre-launch info comes from the catalogue
 * of instant apps that the device holds (CATALOGUE).
 */
public final class TransferSession implements InstantAppsApi {
    /** CommonStatusCodes.API_NOT_CONNECTED. */
    static final int API_NOT_CONNECTED = 17;
    static final String PREFS = "instant_apps_api";
    /** The instant apps that the device knows, in the app's files: a JSON array (see README). */
    static final String CATALOGUE = "instant_apps_catalogue.json";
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

    /**
     * Routes the link through the catalogue of instant apps that the device holds (CATALOGUE): the
     * first app with a route that matches gives the info, for the opted-in account (version 2: load
     * the route's atom), else with the opt-in intent (version 1). A link no app routes fails (ERROR).
     */
    @Override
    public PendingResult<InstantAppPreLaunchInfoResult> getInstantAppPreLaunchInfo(GoogleApiClient client, Intent intent) {
        Uri uri = intent.getData();
        try {
            JSONArray apps = readCatalogue(client.getContext());
            for (int i = 0; i < apps.length(); i++) {
                AppInfo app = catalogueApp(apps.getJSONObject(i));
                Route route = RouteMatcher.findMatchingRoute(app, uri);
                if (route != null) {
                    String account = getOptInInfo(client).await().getOptInInfo().getAccountName();
                    // As PreLaunchInfoCallback2 reads it: the account, the opt-in intent, the link, the
                    // app and route, then the app's package, version code, derived id and the route's atom.
                    InstantAppPreLaunchInfo info = new InstantAppPreLaunchInfo(account != null ? 2 : 1, account, false,
                            account != null ? null : OptInUtils.getLaunchIntent(null, false), new Intent(intent), app, route,
                            false, null, app.packageName, app.versionCode, 0, route.f, null, Bundle.EMPTY);
                    return done((InstantAppPreLaunchInfoResult) new PreLaunchResult(Status.a, info));
                }
            }
        } catch (IOException | JSONException e) {
            return done((InstantAppPreLaunchInfoResult) new PreLaunchResult(new Status(8, "Unreadable catalogue: " + e), null));
        }
        return done((InstantAppPreLaunchInfoResult) new PreLaunchResult(new Status(13, "No instant app routes " + uri), null));
    }

    /** The catalogue's apps; none without the file. */
    private static JSONArray readCatalogue(Context context) throws IOException, JSONException {
        File file = new File(context.getFilesDir(), CATALOGUE);
        return file.exists() ? new JSONArray(new String(Files.readAllBytes(file.toPath()), "UTF-8")) : new JSONArray();
    }

    /**
     * An app of the catalogue: its package, title, version, routes to atoms and atoms with sizes.
     * The catalogue holds no manifest (null: the launch reads no required API version) and no
     * auxiliary data (an empty message).
     */
    private static AppInfo catalogueApp(JSONObject app) throws JSONException {
        List<Route> routes = new ArrayList<Route>();
        JSONArray r = app.getJSONArray("routes");
        for (int i = 0; i < r.length(); i++) {
            JSONObject route = r.getJSONObject(i);
            routes.add(new Route(route.getString("host"), 0, route.optString("path", null),
                    route.optString("pathPrefix", null), route.optString("pathPattern", null),
                    route.getString("atom"), route.optString("activity", null)));
        }
        List<AtomInfo> atoms = new ArrayList<AtomInfo>();
        JSONArray a = app.getJSONArray("atoms");
        for (int i = 0; i < a.length(); i++) {
            JSONObject atom = a.getJSONObject(i);
            JSONArray deps = atom.optJSONArray("dependencies");
            String[] dependencies = new String[deps == null ? 0 : deps.length()];
            for (int j = 0; j < dependencies.length; j++) {
                dependencies[j] = deps.getString(j);
            }
            atoms.add(new AtomInfo(atom.getString("name"), atom.optString("url", null), dependencies, new int[0],
                    atom.getInt("size"), null, false));
        }
        return new AppInfo(app.getString("package"), app.getString("title"), routes, atoms, new ArrayList(),
                app.getInt("versionCode"), null, new byte[0]);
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

    /**
     * Reads the manifest the supervisor resolved (the bytes of its ApplicationManifest message),
     * keeps it with the visit time, and answers the package info built from it (packageInfo); a
     * manifest that cannot be read fails (INTERNAL_ERROR) with the reason.
     */
    @Override
    public PendingResult<PackageInfoResult> setApplicationManifest(GoogleApiClient client, String packageName, byte[] manifest) {
        ApplicationManifest message;
        try {
            message = (ApplicationManifest) ProtoHelper.parseFrom(ApplicationManifest.DEFAULT_INSTANCE, manifest);
        } catch (IOException e) {
            Status status = new Status(8, "Unreadable manifest of " + packageName + ": " + e.getMessage());
            return done((PackageInfoResult) new ManifestResult(status, null));
        }
        prefs(client).edit()
                .putString("manifest:" + packageName, Base64.encodeToString(manifest, Base64.NO_WRAP))
                .putLong("visited:" + packageName, System.currentTimeMillis())
                .apply();
        return done((PackageInfoResult) new ManifestResult(Status.a, packageInfo(packageName, message)));
    }

    /**
     * The package info of a manifest, with what the supervisor reads of it (AppCode): the package
     * and its version, the application (class, label, icon, theme, target SDK), the activities,
     * services and providers (an empty array where the manifest has none, as AppCode walks the
     * activities) and the requested permissions. The manifest holds no signatures: the supervisor
     * reads them from the base APK.
     */
    private static PackageInfo packageInfo(String packageName, ApplicationManifest manifest) {
        Application application = manifest.d != null ? manifest.d : Application.DEFAULT_INSTANCE;
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.className = app.name = application.g.isEmpty() ? null : application.g;
        app.nonLocalizedLabel = application.c.isEmpty() ? null : application.c;
        app.labelRes = application.b;
        app.icon = application.a;
        app.theme = application.e;
        app.targetSdkVersion = manifest.c == null ? 0 : manifest.c.b != 0 ? manifest.c.b : manifest.c.a;
        app.flags = ApplicationInfo.FLAG_HAS_CODE;
        app.enabled = true;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = manifest.h;
        info.versionName = manifest.i;
        info.applicationInfo = app;
        info.activities = new ActivityInfo[manifest.e.size()];
        for (int i = 0; i < info.activities.length; i++) {
            Activity activity = (Activity) manifest.e.get(i);
            info.activities[i] = component(new ActivityInfo(), app, activity.a, activity.f, activity.g);
            info.activities[i].theme = activity.c;
        }
        info.services = new ServiceInfo[manifest.f.size()];
        for (int i = 0; i < info.services.length; i++) {
            Service service = (Service) manifest.f.get(i);
            info.services[i] = component(new ServiceInfo(), app, service.e, service.c, service.d);
            info.services[i].enabled = !service.a;
        }
        info.providers = new ProviderInfo[manifest.g.size()];
        for (int i = 0; i < info.providers.length; i++) {
            ContentProvider provider = (ContentProvider) manifest.g.get(i);
            info.providers[i] = component(new ProviderInfo(), app, provider.e, provider.c, provider.d);
            info.providers[i].enabled = !provider.a;
            info.providers[i].authority = provider.f;
        }
        info.requestedPermissions = new String[manifest.a.size()];
        for (int i = 0; i < info.requestedPermissions.length; i++) {
            info.requestedPermissions[i] = ((UsesPermissionEntry) manifest.a.get(i)).name;
        }
        return info;
    }

    private static <C extends ComponentInfo> C component(C info, ApplicationInfo app, String name, int labelRes, String label) {
        info.applicationInfo = app;
        info.packageName = app.packageName;
        info.name = name;
        info.labelRes = labelRes;
        info.nonLocalizedLabel = label.isEmpty() ? null : label;
        info.enabled = true;
        return info;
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

    /**
     * The packages whose manifest was set, most recent first; only the named ones when a list is
     * given. Each carries its title and domains (visitedApp).
     */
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
            apps.add(visitedApp(client.getContext(), visit.getKey().substring(8)));
        }
        return done((GetVisitedInstantAppsResult) new VisitedResult(Status.a, apps));
    }

    /**
     * A visited app with what was given for its package: the title is the label text of the
     * manifest it set, else the catalogue's title; the domains are the hosts of the manifest's web
     * links (http or https).
     */
    private static VisitedApplication visitedApp(Context context, String packageName) {
        String title = null;
        Set<String> domains = new LinkedHashSet<String>();
        String stored = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("manifest:" + packageName, null);
        try {
            ApplicationManifest manifest = (ApplicationManifest) ProtoHelper.parseFrom(
                    ApplicationManifest.DEFAULT_INSTANCE, Base64.decode(stored != null ? stored : "", Base64.NO_WRAP));
            if (manifest.d != null && !manifest.d.c.isEmpty()) {
                title = manifest.d.c;
            }
            for (Activity activity : (List<Activity>) manifest.e) {
                for (IntentFilter filter : (List<IntentFilter>) activity.k) {
                    for (IntentFilterData data : (List<IntentFilterData>) filter.c) {
                        if (("http".equals(data.f) || "https".equals(data.f)) && !data.d.isEmpty()) {
                            domains.add(data.d);
                        }
                    }
                }
            }
            JSONArray apps = readCatalogue(context);
            for (int i = 0; i < apps.length() && title == null; i++) {
                if (packageName.equals(apps.getJSONObject(i).getString("package"))) {
                    title = apps.getJSONObject(i).getString("title");
                }
            }
        } catch (IOException | JSONException e) {
            // What cannot be read gives no title or domains.
        }
        return new VisitedApplication(null, packageName, title, null, null, domains, null);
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
