/*
 * Shows one of three settings fragments chosen by the intent action, or hands off to an external
 * settings activity when a flag is on. onCreate fills the injected flag and logging context from
 * the app component, builds the API client that fragments reach through getDataSource, and shows a
 * fragment only when none is already attached. Later intents arrive through onNewIntent and
 * replace the fragment on the back stack. Each fragment receives the triggering intent as its
 * "intent" argument.
 */
package com.google.android.instantapps.supervisor;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import unnamed.GoogleApiClientBuilder;
import unnamed.ApiConnectionCallbacks;
import unnamed.ApiClient;
import unnamed.InstantAppsApi;
import unnamed.InstantAppsClient;
import unnamed.BaseFragment;
import unnamed.ComponentProvider;
import unnamed.ComponentHolder;
import unnamed.ServiceInitializer;
import unnamed.FragmentTransaction2;
import unnamed.AppInfoFragment;
import unnamed.AppPermissionsFragment;
import unnamed.AccountSettingsFragment;
import unnamed.SettingsComponents;
import unnamed.AbstractSettingsFragment;
import unnamed.Injected;
import unnamed.AppCompatActivityBase;

/**
 * The legacy Account Settings UI activity, deprecated in favor of the Play
 * Store UI.
 */
@Deprecated
public class SettingsActivity extends AppCompatActivityBase
		implements ApiConnectionCallbacks, SettingsComponents {
	private ApiClient googleApiClient;
	private InstantAppsClient accountHelper;
	@Injected
	SafePhenotypeFlag phenotypeFlag;
	@Injected
	BaseLoggingContext loggingContext;

	private final void showFragment(Intent intent, boolean hideSheet) {
		BaseFragment fragment;
		String action = intent.getAction();

		if (action != null) {
			switch (action) {
			case "com.google.android.instantapps.supervisor.action.APP_INFO":
				fragment = new AppInfoFragment();
				break;
			case "com.google.android.instantapps.supervisor.action.APP_PERMISSIONS":
				fragment = new AppPermissionsFragment();
				break;
			// Any other non-null action checks the flag; when it is true, the activity logs a
			// flag, starts the external settings activity and finishes without showing a fragment.
			default:
				if (((Boolean) phenotypeFlag.get()).booleanValue()) {
					this.loggingContext.setFlag(2003);
					startActivity(new Intent()
							.setComponent(new ComponentName("com.android.vending",
									"com.google.android.finsky.instantapps.SettingsActivity")));
					finish();
					return;
				}
				fragment = new AccountSettingsFragment();
			}
		} else {
			// A null action always gets AccountSettingsFragment, even when the flag is true,
			// because the flag is only read in the default branch.
			fragment = new AccountSettingsFragment();
		}

		Bundle bundle = new Bundle();
		bundle.putParcelable("intent", intent);

		fragment.setArguments(bundle);
		FragmentTransaction2 transaction = getSupportFragmentManager().beginTransaction();
		// Only onNewIntent passes true: the replaced fragment goes on the back stack so Back
		// returns to it, and a transaction that disallows that throws instead.
		if (hideSheet) {
			if (!transaction.allowAddToBackStack) {
				throw new IllegalStateException(
				"This FragmentTransaction is not allowed to be added to the back stack.");
			}
			transaction.addToBackStack = true;
			transaction.name = null;
		}
		transaction.replace(android.R.id.content, fragment, "fragment_tag");
		transaction.commit();
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		ServiceInitializer.initialize(this);
		Object component = ComponentHolder.getComponent(this);
		ComponentProvider componentProvider = (ComponentProvider) component;
		// Both injected fields are set here by hand, before showFragment reads them further down.
		phenotypeFlag = (SafePhenotypeFlag)componentProvider.playStoreSettingsFlag.get();
		loggingContext = componentProvider.baseLoggingContext();

		super.onCreate(savedInstanceState);
		GoogleApiClientBuilder builder = new GoogleApiClientBuilder(this);
		builder.addApi(InstantAppsApi.API);
		// This activity is both the lifecycle owner and the listener, so a failed connection
		// reaches onConnectionFailed, which closes the screen.
		builder.enableAutoManage(this, this);

		googleApiClient = builder.build();

		accountHelper = InstantAppsApi.getClient(this);
		AbstractSettingsFragment fragment = (AbstractSettingsFragment) getSupportFragmentManager().findFragmentByTag("fragment_tag");
		// When a fragment is already attached under the tag, as after the system restores the
		// activity, it is kept instead of being replaced.
		if (fragment == null)
			showFragment(getIntent(), false);
	}

	@Override
	public final void onConnectionFailed(ConnectionResult result) {
		Log.e("SettingsActivity", "Connection failed in GoogleApiClient (result=" + String.valueOf(result) + ")");
		finish();
	}

	@Override
	public final ApiClient getDataSource() {
		return googleApiClient;
	}

	@Override
	public final InstantAppsClient getOptInClient() {
		return accountHelper;
	}

	@Override
	protected final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		showFragment(intent, true);
	}
}
