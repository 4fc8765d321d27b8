/*
 * Base for settings screens that, once the host activity exists, connects the fragment to the API
 * client the activity supplies, sets up the action bar and opens an instant-apps API wrapper. When
 * the client connects, it requests opt-in info. The result's callback stores the opt-in link and
 * passes the result to onOptInInfoReceived, and initViews lets the subclass build its views.
 * onCreate must run first because it reads the intent that later steps use. onDestroy closes the
 * connection-callback closer and the API wrapper together.
 */
package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.instantapps.supervisor.R;
import com.google.android.instantapps.supervisor.ui.settings.CloseableInstantAppsApi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.supervisor.activity.ShowAppDetails;
import com.google.android.instantapps.supervisor.ui.settings.OpenSourceLicensesActivity;

public abstract class AbstractSettingsFragment extends BaseFragment implements ApiConnectionCallbacks {
    /**
     * Set in onActivityCreated; getController fails until then.
     */
    private SettingsComponent controller;
    protected Intent intent;
    private CloseableGroup subscription;
    public ApiClient dataSource;
    public Navigator optInHelper;
    public CloseableInstantAppsApi apiWrapper;
    /**
     * Null until OptInInfoCallback3 stores it, and set back to null when the opt-in version is not
     * 1; the help item passes it on as is.
     */
    public String optInLink;

    @Override
    public synchronized void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);

        this.dataSource = this.getComponents().getDataSource();
        this.dataSource.registerConnectionCallbacks(this);

        // Calling getClass on the result throws NullPointerException when the activity supplies no
        // opt-in client, so setup stops here.
        this.getComponents().getOptInClient().getClass();

        SupportActionBar actionBar = this.getComponents().getSupportActionBar();
        actionBar.setDisplayOptions(4, 4);
        // The extra defaults to true, so navigation is hidden only when it is explicitly false; in
        // that case the action bar must be a DecorActionBar or the cast fails.
        if (!this.intent.getBooleanExtra("fromSettings", true)) {
            ((DecorActionBar) actionBar).toolbar.hideNavigation();
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.show();

        ActivityInjector2.inject(this.getContext());

        this.controller = (SettingsComponent) ServiceRegistry.getService(SettingsComponent.class);


        InstantAppsApi api = this.controller.getInstantAppsApi();
        this.apiWrapper = CloseableInstantAppsApi.createFor(api);
        // The task runner is read between start and stop on the controller; the API wrapper is
        // created before start.
        this.controller.start();
        this.optInHelper = this.controller.getTaskRunner();
        this.controller.stop();

        // Both are closed together in onDestroy.
        this.subscription = CloseableGroup.of(
                new ConnectionCallbacksCloser(this),
                this.apiWrapper::close);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            this.getActivity().finish();
            return true;
        }

        if (itemId == R.id.menu_help) {
            this.optInHelper.showHelp(this.getActivity(), this.getAppName(), this.optInLink);
            return true;
        }

        if (itemId == R.id.menu_app_details) {
            // Uses the packageName extra; onPrepareOptionsMenu makes this item visible only when
            // that extra is non-null.
            Intent intent = ShowAppDetails.createDetailsIntent(this.getContext(), this.getPackageName(), "WH_settingsOptionsMenu", "pcampaignid=WH_settingsOptionsMenu");
            this.startActivity(intent);
            return true;
        }

        if (itemId == R.id.menu_open_source_licenses) {
            Intent intent = new Intent(this.getContext(), OpenSourceLicensesActivity.class);
            this.startActivity(intent);
            return true;
        }

        // Returning false leaves unhandled items to other handlers.
        return false;
    }

    public final void addResultCallback(PendingResult pendingResult, ResultHandler callback) {
        pendingResult.setResultCallback(new AttachedResultCallback(this, callback));
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // The result goes through AttachedResultCallback, so it is dropped if the fragment is no
        // longer added; initViews below does not wait for it.
        addResultCallback(
                apiWrapper.getOptInInfo(dataSource),
                new OptInInfoCallback3(this)
        );
        this.initViews();
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Must run before onActivityCreated and getPackageName, which both read this field.
        this.intent = (Intent) this.arguments.getParcelable("intent");

        // Turns on the options menu for this fragment.
        if (!hasMenu) {
            hasMenu = true;

            // The menu is refreshed at once only when the fragment is attached and not hidden.
            if (isAdded() && !hidden) {
                host.invalidateOptionsMenu();
            }
        }
    }

    @Override
    public void onStop() {
        // The cast requires the data source to be an ApiClientImpl; this removes the callbacks
        // registered in onActivityCreated.
        super.onStop();
        ((ApiClientImpl) this.dataSource).removeConnectionCallbacks(this);
    }

    protected void onOptInInfoReceived(OptInInfoResult optInInfoResult) {

    }

    public abstract void initViews();

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu, menu);
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // The app details item is shown only when a subclass opts in through showsAppDetailsMenu
        // and the intent carries a packageName; otherwise it keeps its inflated visibility.
        if (this.showsAppDetailsMenu() && this.getPackageName() != null) {
            MenuItem menuItem = menu.findItem(R.id.menu_app_details);
            menuItem.setVisible(true);
        }

    }

    protected boolean showsAppDetailsMenu() {
        return false;
    }

    protected final SettingsComponent getController() {
        SettingsComponent component = this.controller;
        // Throws NullPointerException if called before onActivityCreated has set the controller.
        component.getClass();
        return component;
    }

    public final SettingsComponents getComponents() {
        // The hosting activity must implement SettingsComponents, or this cast fails.
        return (SettingsComponents) this.getActivity();
    }

    protected abstract String getAppName();

    protected final String getPackageName() {
        return this.intent.getStringExtra("packageName");
    }

    @Override
    public final void onConnectionSuspended(int i) {
        StringBuilder sb = new StringBuilder(56);
        sb.append("GoogleApiClient connection suspended (cause=");
        sb.append(i);
        sb.append(")");
        Log.e("SettingsFragment", sb.toString());
    }

    @Override
    public final synchronized void onDestroy() {
        super.onDestroy();
        this.subscription.close();
    }
}
