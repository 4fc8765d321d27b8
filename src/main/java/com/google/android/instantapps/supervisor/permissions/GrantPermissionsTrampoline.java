/*
 * Decides, for an instant app's permission request, which permissions can be answered at once and
 * which need a user prompt. onCreate reads the package name, uid and requested permissions from
 * the launching intent. It opens a Play services connection whose onConnected passes a
 * GrantPermissionsResultCallback to instantAppsApi, and it separately asks the system for any
 * supervised permissions this process lacks. launchResultsOrFinish does nothing until both
 * permissionResults and supervisorMissingPermissions are set, so every path that can complete
 * either one calls it. It then either returns a result intent directly or forwards the remaining
 * group requests to GrantPermissionsActivity, and finishes.
 */
package com.google.android.instantapps.supervisor.permissions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.gms.instantapps.internal.Permissions;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.pm.atom.PackageInfoWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import unnamed.ApiClient;
import unnamed.ApiConnectionCallbacks;
import unnamed.ApiConnectionFailedListener;
import unnamed.GoogleApiClientBuilder;
import unnamed.GrantPermissionsIntents;
import unnamed.GrantPermissionsResultCallback;
import unnamed.Inject;
import unnamed.InstantAppsApis;
import unnamed.AppCompatActivityBase;
import unnamed.SetUtil;
import unnamed.PermissionGroupInfo;
import unnamed.PermissionRequest;
import unnamed.PermissionInfo2;
import unnamed.PermissionRegistry;
import unnamed.PermissionResult;
import unnamed.ServiceInitializer;
import unnamed.ServiceLocator;

public class GrantPermissionsTrampoline extends AppCompatActivityBase implements ApiConnectionFailedListener,
    ApiConnectionCallbacks {
    /**
     * Permissions this supervisor process must hold itself before it passes them on. onCreate asks
     * the system only for the ones missing here.
     */
    private static final Set supervisedPermissions = SetUtil.newSet(new String[]{"android.permission.CAMERA",
        "android.permission.RECORD_AUDIO", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.READ_PHONE_STATE"});
    public static final Logger logger = new Logger("GrantPermissionsTrampoline");
    /**
     * Built only when permissionResults was not restored from saved state, so it can be null
     * afterwards.
     */
    ApiClient apiClient;
    @Inject
    public InstantAppsApi instantAppsApi;
    /**
     * Set once the system dialog has been requested or found unnecessary. It is saved across
     * recreation so that a restart while the dialog is open does not ask a second time.
     */
    boolean haveRequestedSupervisor;
    @Inject
    public PackageDataManager packageDataManager;
    private String packageName;
    /**
     * Non-null when restored from saved state, which skips opening a connection.
     * launchResultsOrFinish waits until this is non-null.
     */
    public Permissions permissionResults;
    String[] requestedPermissions;
    /**
     * Requested permissions the supervisor was denied, using the app's names (READ_PHONE_STATE is
     * mapped back to READ_PHONE_NUMBERS). An empty list means none were denied; null means the
     * answer is not known yet.
     */
    ArrayList supervisorMissingPermissions;
    private LoggingContext loggingContext;
    private int uid;

    /**
     * Maps each group to its PermissionInfo2 entries. Names PermissionRegistry does not know are
     * dropped and get no result. The TreeMap keeps groups in key order, so requests are built in a
     * fixed order.
     */
    static Map groupByPermissionGroup(Collection permissions) {
        Map result = new TreeMap();

        for (String permission : (Collection<String>) permissions) {
            PermissionInfo2 info = PermissionRegistry.getPermission(permission);
            if (info != null) {
                Collection group = (Collection) result.get(info.group);
                if (group == null) {
                    group = new ArrayList();
                    result.put(info.group, group);
                }

                group.add(info);
            }
        }

        return result;
    }

    /**
     * A null array yields an empty map, so a missing list in the results counts as no groups. A
     * null element throws NullPointerException instead.
     */
    static Map groupPermissions(String[] permissions) {
        if (permissions == null) {
            return Collections.emptyMap();
        } else {
            int count = permissions.length;
            List permissionList = new ArrayList(count);

            for (int i = 0; i < count; ++i) {
                String permission = permissions[i];
                if (permission == null) {
                    throw new NullPointerException();
                }

                permissionList.add(permission);
            }

            return groupByPermissionGroup(permissionList);
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // The callback is given this activity, so the answer can reach its fields and
        // launchResultsOrFinish.
        instantAppsApi.g(apiClient, packageName).h(new GrantPermissionsResultCallback(this));
    }

    /**
     * Reports -1 for every requested permission under RESULT_CANCELED. It throws
     * NullPointerException if the intent carried no permission list.
     */
    public final void finishWithoutGrants() {
        String[] permissions = this.requestedPermissions;
        if (permissions == null) {
            throw new NullPointerException();
        } else {
            int[] results = new int[permissions.length];
            Arrays.fill(results, -1);
            setResult(RESULT_CANCELED, GrantPermissionsIntents.createResultIntent(uid, packageName, permissions, results));
            finish();
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceInitializer.initialize(this);
        ((PermissionsComponent) ServiceLocator.getService(PermissionsComponent.class)).inject(this);
        Intent intent = this.getIntent();
        packageName = GrantPermissionsIntents.getPackageName(intent);
        uid = GrantPermissionsIntents.getUid(intent);
        requestedPermissions = GrantPermissionsIntents.getPermissions(this.getIntent());
        if (savedInstanceState != null) {
            // Restoring all three values lets a recreated activity resume without connecting again
            // or re-asking the supervisor.
            permissionResults = (Permissions) savedInstanceState.getParcelable("permissionResults");
            supervisorMissingPermissions = savedInstanceState.getStringArrayList("supervisorMissing");
            haveRequestedSupervisor = savedInstanceState.getBoolean("haveRequestedSupervisor");
        }

        loggingContext = packageDataManager.getAppLoggingContext(packageName);
        // Connect only when no saved results exist; otherwise the restored results are used as
        // they are.
        if (permissionResults == null) {
            GoogleApiClientBuilder builder = new GoogleApiClientBuilder(this);
            builder.addApi(InstantAppsApis.API);
            builder.addConnectionCallbacks(this);
            // Ties the client to this activity and routes connection failures to
            // onConnectionFailed.
            builder.enableAutoManage(this, this);
            apiClient = builder.build();
            apiClient.connect();
        }

        // Only supervised permissions this process lacks are asked of the system.
        if (supervisorMissingPermissions == null && !haveRequestedSupervisor) {
            String[] permissions = requestedPermissions;
            if (permissions == null) {
                throw new NullPointerException();
            } else {
                Collection supervisedGaps = new ArrayList();

                for (String permission : permissions) {
                    // The supervisor itself is asked for READ_PHONE_STATE in place of READ_PHONE_NUMBERS.
                    switch (permission) {
                        case "android.permission.READ_PHONE_NUMBERS":
                            permission = "android.permission.READ_PHONE_STATE";
                    }

                    // Example: a request for READ_PHONE_NUMBERS while this process lacks
                    // READ_PHONE_STATE adds READ_PHONE_STATE to supervisedGaps. A permission
                    // outside the five-entry set never reaches the dialog.
                    if (supervisedPermissions.contains(permission) && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        supervisedGaps.add(permission);
                    }
                }

                if (!supervisedGaps.isEmpty()) {
                    // The flag is set before requesting so a recreation during the dialog does not
                    // request again. The answer arrives in onRequestPermissionsResult with request
                    // code 0.
                    haveRequestedSupervisor = true;
                    String[] result = (String[]) supervisedGaps.toArray(new String[0]);
                    logEvent(1006);
                    requestPermissions(result, 0);
                } else {
                    // Nothing is missing, so an empty list marks the supervisor step as done right
                    // away.
                    supervisorMissingPermissions = new ArrayList(0);
                    haveRequestedSupervisor = true;
                    launchResultsOrFinish();
                }

            }
        }

        // Called unconditionally. If the branch above already launched and finished, the
        // !isFinishing() guard inside stops a second launch.
        launchResultsOrFinish();
        setResult(RESULT_CANCELED);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Keeps only the denied entries. READ_PHONE_STATE is renamed back so the list matches the
        // app's own names when launchResultsOrFinish checks it. The request code is not inspected.
        supervisorMissingPermissions = new ArrayList(permissions.length);

        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                String permission = permissions[i];
                switch (permission) {
                    case "android.permission.READ_PHONE_STATE":
                        permission = "android.permission.READ_PHONE_NUMBERS";
                }
                supervisorMissingPermissions.add(permission);
            }
        }

        logEvent(1007);
        launchResultsOrFinish();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (permissionResults != null) {
            outState.putParcelable("permissionResults", permissionResults);
        }

        if (supervisorMissingPermissions != null) {
            outState.putStringArrayList("supervisorMissing", supervisorMissingPermissions);
        }

        // Always saved, so a pending dialog is remembered even while the missing list is still
        // null.
        outState.putBoolean("haveRequestedSupervisor", haveRequestedSupervisor);
    }

    public final void launchResultsOrFinish() {
        // Both inputs must be present and the activity must not be finishing. Of the several
        // callers, only the one that completes the last input does the work.
        if (permissionResults != null && supervisorMissingPermissions != null && !isFinishing()) {
            PackageInfoWrapper wrapper = packageDataManager.getPackageInfoForPackageName(packageName);
            if (wrapper == null) {
                throw new NullPointerException();
            } else {
                // A package that declares nothing gets an empty array, so every requested
                // permission then fails the manifest check.
                String[] permissionsDeclaredInManifest = wrapper.getPackageInfo().requestedPermissions;
                if (permissionsDeclaredInManifest == null) {
                    permissionsDeclaredInManifest = new String[0];
                }

                String[] requestedPermissions = GrantPermissionsIntents.getPermissions(getIntent());
                Permissions permissions = permissionResults;
                if (permissions == null) {
                    throw new NullPointerException();
                } else {
                    String[] grantedPermissions = permissions.grantedPermissions;
                    String[] permissionsAppWantsToGrantAtRuntime = permissions.deniedPermissions;
                    String[] optionalPermissions = permissions.optionalPermissions;
                    Collection declaredPermisionsList = Arrays.asList(permissionsDeclaredInManifest);
                    ArrayList permissionResults = new ArrayList();
                    Collection permissionsToRequestFromUser = new ArrayList();

                    // Each requested permission ends in exactly one place: a -1 result if it is
                    // unknown, undeclared or denied to the supervisor; otherwise
                    // permissionsToRequestFromUser.
                    for (String perm : requestedPermissions) {
                        if (!PermissionRegistry.isKnownPermission(perm)) {
                            logger.warn("Permission not allowed: %s", perm);
                            permissionResults.add(new PermissionResult(perm, -1));
                        } else if (!declaredPermisionsList.contains(perm)) {
                            logger.warn("Permission not declared in the manifest: %s", perm);
                            permissionResults.add(new PermissionResult(perm, -1));
                        } else {
                            ArrayList supervisorMissing = supervisorMissingPermissions;
                            if (supervisorMissing == null) {
                                throw new NullPointerException();
                            }

                            if (supervisorMissing.contains(perm)) {
                                logger.warn("Supervisor not granted permission: %s", perm);
                                permissionResults.add(new PermissionResult(perm, -1));
                            } else {
                                permissionsToRequestFromUser.add(perm);
                            }
                        }
                    }

                    Map permissionsToRequestPerGroup = groupByPermissionGroup(permissionsToRequestFromUser);
                    Map grantedPermissionsPerGroup = groupPermissions(grantedPermissions);
                    Map permissionsAppWantsToGrantAtRuntimePerGroup = groupPermissions(permissionsAppWantsToGrantAtRuntime);
                    Map optionalPermissionsPerGroup = groupPermissions(optionalPermissions);
                    ArrayList permissionGroupRequests = new ArrayList();

                    for (Map.Entry permissionGroupToRequestPart : (Set<Map.Entry>) permissionsToRequestPerGroup.entrySet()) {
                        // A group containing any optional permission is refused whole: each of its
                        // permissions gets -1 without a prompt.
                        if (optionalPermissionsPerGroup.containsKey(permissionGroupToRequestPart.getKey())) {
                            permissionGroupToRequestPart.getKey();
                            for (PermissionInfo2 perm : (Collection<PermissionInfo2>) permissionGroupToRequestPart.getValue()) {
                                if (permissionsToRequestFromUser.contains(perm.name)) {
                                    permissionResults.add(new PermissionResult(perm.name, -1));
                                }
                            }
                            continue;
                        }

                        // Example: if CAMERA is still to be asked and its group already holds a
                        // granted permission, CAMERA is reported as 0. Because CAMERA is not in
                        // grantedPermissions, it is also passed to instantAppsApi.p with 0.
                        if (grantedPermissionsPerGroup.containsKey(permissionGroupToRequestPart.getKey())) {
                            permissionGroupToRequestPart.getKey();
                            for (PermissionInfo2 perm : (Collection<PermissionInfo2>) permissionGroupToRequestPart.getValue()) {
                                permissionResults.add(new PermissionResult(perm.name, 0));
                            }

                            // The group is already granted, so grant the group's permissions that are not yet granted.
                            Collection permsToGrant = (Collection) permissionGroupToRequestPart.getValue();
                            List alreadyGranted = grantedPermissions != null ? Arrays.asList(grantedPermissions) : Collections.emptyList();

                            for (PermissionInfo2 perm : (Collection<PermissionInfo2>) permsToGrant) {
                                if (!alreadyGranted.contains(perm.name)) {
                                    instantAppsApi.p(apiClient, packageName, perm.name, 0);
                                }
                            }
                            continue;
                        }

                        // Each remaining group becomes one PermissionRequest. The flag records
                        // whether that group appears among the results' deniedPermissions.
                        permissionGroupRequests.add(new PermissionRequest((PermissionGroupInfo) permissionGroupToRequestPart.getKey(),
                            (PermissionInfo2[]) ((Collection) permissionGroupToRequestPart.getValue()).toArray(new PermissionInfo2[0]),
                            permissionsAppWantsToGrantAtRuntimePerGroup.containsKey(permissionGroupToRequestPart.getKey())));
                    }

                    Intent intent;
                    // Nothing needs asking, so the collected results go back as parallel name and
                    // code arrays.
                    if (permissionGroupRequests.isEmpty()) {
                        String[] permissionsToPass = new String[permissionResults.size()];
                        int[] grantResults = new int[permissionResults.size()];

                        for (int i = 0; i < permissionResults.size(); i++) {
                            permissionsToPass[i] = ((PermissionResult) permissionResults.get(i)).permissionName;
                            grantResults[i] = ((PermissionResult) permissionResults.get(i)).result;
                        }

                        setResult(RESULT_CANCELED, GrantPermissionsIntents.createResultIntent(uid, packageName, permissionsToPass, grantResults));
                        intent = null;
                    } else {
                        Bundle bundle = new Bundle();
                        // GrantPermissionsActivity receives both the groups to ask about and the
                        // results already decided here.
                        bundle.putParcelableArrayList("permissionRequests", permissionGroupRequests);
                        bundle.putParcelableArrayList("permissionResults", permissionResults);
                        // GrantPermissionsActivity answers this trampoline's caller, because
                        // the trampoline finishes right away.
                        intent = new Intent(this, GrantPermissionsActivity.class).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                            .putExtras(getIntent().getExtras()).putExtra("wrappedExtras", bundle);
                    }

                    if (intent != null) {
                        startActivity(intent);
                    }

                    // Finishes in both branches; after this, any later call to
                    // launchResultsOrFinish is ignored.
                    finish();
                    return;
                }
            }
        }
    }

    /**
     * A null logging context skips the event quietly.
     */
    private final void logEvent(int code) {
        if (loggingContext != null) {
            loggingContext.logEvent(code);
        }

    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // With no connection the answer cannot be obtained, so every requested permission is
        // reported as denied.
        logger.error("Failed to connect to GMS Core: %s", connectionResult);
        finishWithoutGrants();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // Finishes without a per-permission answer, leaving whatever result was last set, such as
        // the plain RESULT_CANCELED from onCreate.
        logger.error("GMS Core connection suspended: %d", cause);
        finish();
    }
}
