/*
 * Drives a multi-step grant dialog whose position is completedCount and whose answers live in the
 * results map, keyed by permission name. The trampoline's decided results seed the map, and saved
 * answers from a recreated instance overwrite them. Each user answer overwrites again. The buttons
 * stay disabled while an answer's writes are pending and are re-enabled when the next group is
 * shown. Finishing always reports every requested name.
 */
package com.google.android.instantapps.supervisor.permissions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.R;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.common.AppTitleAndIcon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.ApiConnectionCallbacks;
import unnamed.ApiConnectionFailedListener;
import unnamed.AppCompatActivityBase;
import unnamed.GoogleApiClientBuilder;
import unnamed.GrantPermissionsIntents;
import unnamed.Inject;
import unnamed.InstantAppsApis;
import unnamed.PermissionInfo2;
import unnamed.PermissionRationaleFragment;
import unnamed.PermissionRequest;
import unnamed.PermissionResult;
import unnamed.PermissionResultCollector;
import unnamed.ServiceInitializer;
import unnamed.ServiceLocator;

/**
 * The grant dialog that GrantPermissionsTrampoline forwards to (its result goes to the
 * trampoline's caller). The trampoline wraps, under "wrappedExtras", the groups to ask about
 * ("permissionRequests") and the results it decided itself ("permissionResults"). Each group is
 * shown in turn with its rationale; the user's answer is stored through the Instant Apps API
 * (PermissionResultCollector waits for every write, then calls proceed). After the last group the
 * results of all requested permissions go back, in the order of the request.
 */
public class GrantPermissionsActivity extends AppCompatActivityBase
    implements ApiConnectionCallbacks, ApiConnectionFailedListener {
  public static final Logger logger = new Logger("GrantPermissionsActivity");

  @Inject public InstantAppsApi instantAppsApi;
  @Inject public PackageDataManager packageDataManager;

  /** Groups answered so far; the next one shown is permissionRequests[completedCount]. */
  public int completedCount;

  ApiClient apiClient;
  private String packageName;
  private int requestCode;
  private String appName;
  private ArrayList<PermissionRequest> permissionRequests;
  /**
   * The final answer per permission name; a later answer for the same name replaces an earlier
   * one.
   */
  private final Map<String, Integer> results = new HashMap<>();
  private final PermissionResultCollector collector = new PermissionResultCollector(this);
  private View allowButton;
  private View denyButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ServiceInitializer.initialize(this);
    ((PermissionsComponent) ServiceLocator.getService(PermissionsComponent.class)).inject(this);
    Intent intent = getIntent();
    packageName = GrantPermissionsIntents.getPackageName(intent);
    // Holds the uid from the intent; it is handed back as the first argument of
    // createResultIntent.
    requestCode = GrantPermissionsIntents.getUid(intent);
    Bundle wrapped = intent.getBundleExtra("wrappedExtras");
    // The class loader must be set before reading, so the bundle can unparcel the
    // PermissionRequest and PermissionResult lists.
    wrapped.setClassLoader(getClassLoader());
    permissionRequests = wrapped.getParcelableArrayList("permissionRequests");
    ArrayList<PermissionResult> decided = wrapped.getParcelableArrayList("permissionResults");
    if (decided != null) {
      for (PermissionResult result : decided) {
        results.put(result.permissionName, result.result);
      }
    }
    // Saved answers are applied after the trampoline's results, so on recreation the user's
    // answers win.
    if (savedInstanceState != null) {
      completedCount = savedInstanceState.getInt("completedCount");
      String[] names = savedInstanceState.getStringArray("answeredNames");
      int[] values = savedInstanceState.getIntArray("answeredResults");
      // The two saved arrays are parallel: names[i] got values[i].
      for (int i = 0; names != null && i < names.length; i++) {
        results.put(names[i], values[i]);
      }
    }
    AppTitleAndIcon titleAndIcon = packageDataManager.getAppTitleAndIcon(packageName);
    // Falls back to the package name when there is no title.
    appName = titleAndIcon != null && titleAndIcon.title != null ? titleAndIcon.title : packageName;

    setContentView(R.layout.grant_permissions_activity);
    allowButton = findViewById(R.id.permission_allow_button);
    denyButton = findViewById(R.id.permission_deny_button);
    allowButton.setOnClickListener(view -> answer(0));
    denyButton.setOnClickListener(view -> answer(-1));

    GoogleApiClientBuilder builder = new GoogleApiClientBuilder(this);
    builder.addApi(InstantAppsApis.API);
    builder.addConnectionCallbacks(this);
    builder.enableAutoManage(this, this);
    apiClient = builder.build();
    apiClient.connect();
    // On recreation the fragment manager restores the shown fragment, so only a fresh start adds
    // one; the buttons are enabled either way.
    showRequest(savedInstanceState == null);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("completedCount", completedCount);
    // Flattened into two arrays, index for index, which onCreate zips back into the map.
    String[] names = results.keySet().toArray(new String[0]);
    int[] values = new int[names.length];
    for (int i = 0; i < names.length; i++) {
      values[i] = results.get(names[i]);
    }
    outState.putStringArray("answeredNames", names);
    outState.putIntArray("answeredResults", values);
  }

  /** Shows the group at completedCount; the fragment is kept across recreation. */
  private void showRequest(boolean addFragment) {
    // Nothing is shown once every group is answered; proceed handles that case.
    if (completedCount >= permissionRequests.size()) {
      return;
    }
    setButtonsEnabled(true);
    if (addFragment) {
      PermissionRationaleFragment fragment = new PermissionRationaleFragment();
      Bundle args = new Bundle();
      args.putString("app_name", appName);
      args.putParcelable("permission_request", permissionRequests.get(completedCount));
      fragment.setArguments(args);
      getSupportFragmentManager()
          .beginTransaction()
          .replace(R.id.permission_rationale_container, fragment)
          .commit();
    }
  }

  /**
   * Records the answer (0 granted, -1 denied) for every permission of the shown group and stores
   * it through the API; proceed runs once every write has answered.
   */
  void answer(int result) {
    // Disabled first, so a second tap cannot answer the same group again while its writes are
    // pending.
    setButtonsEnabled(false);
    PermissionInfo2[] permissions = permissionRequests.get(completedCount).permissions;
    // The count is set before any write is issued, so the collector knows how many answers to wait
    // for.
    collector.resultCount = permissions.length;
    for (PermissionInfo2 permission : permissions) {
      // The local answer is recorded before the write and is not undone here if the write fails.
      results.put(permission.name, result);
      instantAppsApi.p(apiClient, packageName, permission.name, result).h(collector);
    }
    collector.maybeFinish();
  }

  /** Shows the next group, or answers the request once every group has been answered. */
  public void proceed() {
    if (completedCount < permissionRequests.size()) {
      showRequest(true);
      return;
    }
    // Result code 0, with an intent carrying the uid, the package and the parallel name and value
    // arrays.
    setResult(0, GrantPermissionsIntents.createResultIntent(requestCode, packageName,
        resultNames(), resultValues(resultNames())));
    finish();
  }

  /** The requested names in the order of the request; a name nobody decided is denied. */
  String[] resultNames() {
    // Names come from the original intent, not from results, so the order and set of names match
    // the request.
    return GrantPermissionsIntents.getPermissions(getIntent());
  }

  int[] resultValues(String[] names) {
    int[] values = new int[names.length];
    for (int i = 0; i < names.length; i++) {
      Integer value = results.get(names[i]);
      // A name with no entry in results gets -1, the same value as a denial; for names [A, B] and
      // results {A: 0} the values are [0, -1].
      values[i] = value == null ? -1 : value;
    }
    return values;
  }

  private void setButtonsEnabled(boolean enabled) {
    allowButton.setEnabled(enabled);
    denyButton.setEnabled(enabled);
  }

  @Override
  public void onConnected(Bundle bundle) {}

  @Override
  public void onConnectionSuspended(int cause) {
    logger.error("GMS Core connection suspended: %d", cause);
  }

  /** Without the API nothing can be stored: every permission not yet decided is denied. */
  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {
    logger.error("Failed to connect to GMS Core: %s", connectionResult);
    // Moving completedCount to the end makes proceed finish at once with what results holds,
    // undecided names as -1.
    completedCount = permissionRequests.size();
    proceed();
  }
}
