/*
 * Settings screen for instant apps opt-in: a switch turns opt-in on or off for the account picked
 * in an action-bar spinner, and a list below it shows either the visited apps or a status section.
 * The state field drives everything. onOptInInfoReceived and activity results call setOptedIn,
 * which moves the switch without triggering OptInCheckedListener. setOptedIn then calls
 * refreshLoader, which restarts the visited-apps loader only when opted in. updateSections chooses
 * what to show from state, lastStatus and the app count. User toggles lead to launchOptIn, whose
 * result returns in G with request code 1, or to rejectOptIn, whose RejectOptInCallback switches
 * to opted out on success.
 */
package unnamed;

import com.google.android.instantapps.supervisor.R;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.internal.OptInInfo;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.ExperimentUpdateService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AccountSettingsFragment extends AbstractSettingsFragment implements AdapterView.OnItemSelectedListener, AccountChangeListener, LoaderCallbacks {
   @Inject
   public LastAccountStore accountStore;
   /**
    * Result status of the latest apps load. It is null while a load is pending or before the first
    * load, and updateSections shows that as the loading section.
    */
   public Status lastStatus;
   public VisitedAppsAdapter appsAdapter;
   /**
    * True only while setOptedIn sets the switch, so OptInCheckedListener ignores that change
    * instead of launching or rejecting opt-in.
    */
   public boolean ignoreSwitchChanges;
   /**
    * Account names for the spinner, refilled from each OptInInfo.
    */
   ArrayAdapter accountAdapter;
   private LayoutAdapter errorSection;
   private LayoutAdapter loadingSection;
   /**
    * The leading layout and the visited apps as one list. It is shown in accountList, while every
    * other section is shown in statusList.
    */
   private CompositeAdapter sectionAdapter;
   CompoundButton optInSwitch;
   TextView statusText;
   // 0 = unknown, 1 = opted in, 2 = opted out
   private int state;
   @Inject
   public LoggingIntentFactory intentFactory;
   private RecyclerView statusList;
   private LayoutAdapter optedOutSection;
   Spinner accountSpinner;
   private RecyclerView accountList;
   private LayoutAdapter noAppsSection;
   /**
    * Account currently chosen in the spinner, sent with the opt-in intent and the reject request.
    * It is null until the first selection.
    */
   private String selectedAccount;
   String accountName;
   public LoggingContext loggingContext;
   @Inject
   public CleanupComponents settingsHelper;
   @Inject
   public BaseLoggingContext baseLoggingContext;

   @Override
   public final synchronized void F(Bundle savedInstanceState) {
      super.F(savedInstanceState);
      this.getController().injectAccountFragment(this);
      this.state = 0;
      // Child logging context for this screen; the switch toggle, opt-in result and reject
      // callback all use it.
      this.loggingContext = this.baseLoggingContext.child();
      this.loggingContext.setFlag(2002);
      Context context = this.t();
      this.loadingSection = new LayoutAdapter(context, 2131558559);
      this.optedOutSection = new LayoutAdapter(context, 2131558560);
      this.noAppsSection = new LayoutAdapter(context, 2131558556);
      AppsRetryClickListener retryListener = new AppsRetryClickListener(this);
      ClickListenerHolder retryHolder = new ClickListenerHolder(retryListener);
      // Only the error section gets a click listener, built around this fragment.
      this.errorSection = new LayoutAdapter(context, 2131558557, retryHolder);
      this.appsAdapter = new VisitedAppsAdapter(context, this);
      List sections = new ArrayList<>();
      // Sections in order: a leading layout, then the visited apps.
      AdapterLists.add(new LayoutAdapter(context, 2131558561), sections);
      AdapterLists.add(this.appsAdapter, sections);
      CompositeAdapter composite = new CompositeAdapter();
      int index = 0;
      int offset = 0;

      // Each child is observed with its position and the index of its first item in the combined list.
      for(SingleTypeAdapter child : (List<SingleTypeAdapter>)sections) {
         List children = composite.children;
         ChildAdapterObserver observer = new ChildAdapterObserver(composite, child, index, offset);
         child.i(observer);
         children.add(observer);
         // Offsets come from each child's item count at this moment. For example, a first child
         // with 1 item puts the apps adapter's first item at position 1.
         offset += child.a();
         ++index;
      }

      this.sectionAdapter = composite;
      // The switch stays disabled until setOptedIn knows the opt-in state. This line needs
      // optInSwitch, so onCreateView must already have run or it throws NullPointerException.
      this.optInSwitch.setEnabled(false);
      this.accountAdapter = new ArrayAdapter<>(this.t(), 2131558554, 2131362376);
      this.accountAdapter.setDropDownViewResource(2131558552);
      ActionBarBase actionBar = this.getComponents().bk();
      LayoutInflater inflater = LayoutInflater.from(actionBar.a());
      // The spinner layout becomes the action bar's custom view, and the spinner is then looked up
      // inside it.
      View spinnerView = inflater.inflate(2131558553, ((WindowDecorActionBar)actionBar).d.e(), false);
      ((WindowDecorActionBar)actionBar).d.j(spinnerView);
      actionBar.e(16, 24);
      View customView = ((WindowDecorActionBar)actionBar).d.d();
      this.accountSpinner = (Spinner)customView.findViewById(2131361870);
      this.accountSpinner.setAdapter(this.accountAdapter);
      this.accountSpinner.setOnItemSelectedListener(this);
      // Kept hidden, though still laid out, until onOptInInfoReceived gets at least one account.
      this.accountSpinner.setVisibility(View.INVISIBLE);
   }

   @Override
   public final void L() {
      super.L();
      this.updateSections();
      // The listener is attached only here, so switch changes made before this point reach no
      // listener.
      this.optInSwitch.setOnCheckedChangeListener(new OptInCheckedListener(this));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      View view = inflater.inflate(R.layout.fragment_settings_apps, container, false);
      this.statusText = (TextView)view.findViewById(R.id.Status_text);
      this.optInSwitch = (CompoundButton)view.findViewById(R.id.OptIn_switch);
      this.accountList = (RecyclerView)view.findViewById(android.R.id.list);
      this.accountList.setLayoutManager(new LinearLayoutManager());
      this.accountList.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
      this.statusList = (RecyclerView)view.findViewById(R.id.status_list);
      this.statusList.setLayoutManager(new LinearLayoutManager());
      this.statusList.setOverScrollMode(View.OVER_SCROLL_NEVER);
      return view;
   }

   public final void launchOptIn() {
      // Request code 1 is the one G handles as an opt-in result.
      Intent intent = this.intentFactory.createIntent(this.t(), this.selectedAccount, this.loggingContext, true);
      this.startActivityForResult(intent, 1);
   }

   @Override
   protected final void onOptInInfoReceived(OptInInfoResult result) {
      // Cleared first so names from an earlier result never remain. With null or zero accounts the
      // method ends after the clear, leaving the state, the switch and the spinner visibility
      // unchanged.
      this.accountAdapter.clear();
      OptInInfo info = result.getOptInInfo();
      Account[] accounts = info.accounts;
      if(accounts != null) {
         int count = accounts.length;
         if(count != 0) {
            for(int i = 0; i < count; ++i) {
               Account account = accounts[i];
               this.accountAdapter.add(account.name);
            }

            // Only an optInVersion of 1 counts as opted in; any other value sets opted out.
            this.selectAccount(info.optInId);
            this.setOptedIn(info.optInVersion == 1);
            this.accountSpinner.setVisibility(View.VISIBLE);
         }
      }
   }

   public final void rejectOptIn() {
      // Sends the reject request for the selected account. RejectOptInCallback handles the Status
      // and switches to opted out and deletes local data only on success.
      this.addResultCallback(this.apiWrapper.n(this.dataSource, this.selectedAccount), new RejectOptInCallback(this));
   }

   @Override
   public final void onItemSelected(AdapterView parent, View view, int position, long id) {
      String account = (String)this.accountAdapter.getItem(position);
      if(!account.equals(this.selectedAccount)) {
         // State is read before rejecting, so the decision uses the state at the moment of
         // selection. Example: opted in with A, the user picks B, so A is rejected, B becomes
         // selected and opt-in starts for B. In state 0 or 2 only selectedAccount changes.
         int previousState = this.state;
         // Nothing is rejected on the first selection, when selectedAccount is still null.
         if(this.selectedAccount != null) {
            this.rejectOptIn();
         }

         this.selectedAccount = account;
         if(previousState == 1) {
            this.launchOptIn();
         }
      }
   }

   @Override
   public final void onNothingSelected(AdapterView parent) {
      String.format("Account spinner onNothingSelected shouldn't have been possible");
   }

   /**
    * Uses h when it is not null; otherwise falls back to CommonStatusCodes.getStatusCodeString on g.
    */
   public static String getStatusMessage(Status status) {
      String message = status.h;
      if(message != null) {
         return message;
      }

      return CommonStatusCodes.getStatusCodeString(status.g);
   }

   /**
    * Request 1 with RESULT_OK stores the "authAccount" extra, starts sync, selects the
    * account and sets opted in. Any other result, cancel included, sets opted out. Request 2
    * refreshes only on result code 1.
    */
   @Override
   public final void G(int requestCode, int resultCode, Intent data) {
      switch(requestCode) {
      case 1:
         if(resultCode == Activity.RESULT_OK) {
            this.loggingContext.setFlag(209);
            String account = data.getStringExtra("authAccount");
            // On success the returned account is stored and sync starts. selectAccount runs before
            // setOptedIn, so the spinner already shows that account when the loader restarts.
            this.accountStore.setLastAccount(account);
            ExperimentUpdateService.startSync(this.t());
            this.selectAccount(account);
            this.setOptedIn(true);
            this.accountName = account;
            return;
         }

         this.setOptedIn(false);
         this.accountName = null;
         return;
      case 2:
         if(resultCode == 1) {
            this.refreshLoader();
         }
         return;
      default:
         ErrorLogger.logError("MainSettingsFragment", new StringBuilder(49).append("Unknown activity result request code: ").append(requestCode).toString());
         return;
      }
   }

   @Override
   public final void initViews() {
      this.updateSections();
   }

   public final void setOptedIn(boolean optedIn) {
      // State is written first because refreshLoader, called at the end, reads it to decide
      // whether to reload.
      this.state = optedIn ? 1 : 2;
      this.ignoreSwitchChanges = true;
      this.optInSwitch.setChecked(optedIn);
      this.ignoreSwitchChanges = false;
      // The first call enables the switch that F disabled.
      this.optInSwitch.setEnabled(true);
      this.setStatusText(optedIn);
      this.refreshLoader();
   }

   public final void setStatusText(boolean enabled) {
      this.statusText.setText(enabled ? 2131886278 : 2131886277);
   }

   public final void refreshLoader() {
      // Only the opted-in state loads apps; in state 0 or 2 this method just updates the sections.
      if(this.state == 1) {
         Loader noLoader = null;
         // Cleared so updateSections shows the loading section until onLoadFinished stores a new
         // status.
         this.lastStatus = null;
         LoaderManager loaderManager = LoaderManager.a(this);
         // These checks and steps follow the support library's restartLoader, as its messages
         // show. Calling this off the main thread or during loader creation throws
         // IllegalStateException.
         if(loaderManager.b.e) {
            throw new IllegalStateException("Called while creating a loader");
         }
         if(Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("restartLoader must be called on the main thread");
         }
         if(LoaderManager.b(2)) {
            String message = "restartLoader in " + loaderManager + ": args=" + null;
         }

         LoaderInfo existing = loaderManager.b.c();
         Loader loader = loaderManager.c(this, existing != null ? existing.j(false) : noLoader);
         loader.c();
         AsyncTaskLoader asyncLoader = (AsyncTaskLoader)loader;
         asyncLoader.a = new LoadTask(asyncLoader);
         asyncLoader.a();
      }

      this.updateSections();
   }

   public final void updateSections() {
      // State 1 with no status yet shows loading, a status failing c() shows the error section,
      // and a successful load with zero apps shows the empty section. Any other load in state 1
      // shows the combined list. State 2 shows the opted-out section and state 0 shows loading.
      SingleTypeAdapter section;
      switch(this.state) {
      case 1:
         Status status = this.lastStatus;
         if(status == null) {
            section = this.loadingSection;
         } else if(!status.c()) {
            section = this.errorSection;
         } else if(this.appsAdapter.a() == 0) {
            section = this.noAppsSection;
         } else {
            section = this.sectionAdapter;
         }
         break;
      case 2:
         section = this.optedOutSection;
         break;
      default:
         section = this.loadingSection;
         break;
      }

      // The combined list has its own RecyclerView and is attached once; later calls only change
      // which of the two views is visible.
      if(section == this.sectionAdapter) {
         if(this.accountList.getAdapter() == null) {
            this.accountList.setAdapter(this.sectionAdapter);
         }

         this.statusList.setVisibility(View.INVISIBLE);
         this.accountList.setVisibility(View.VISIBLE);
         return;
      }

      // Sets an adapter only when it differs, so repeated calls do not reset statusList.
      if(section != this.statusList.getAdapter()) {
         this.statusList.setAdapter(section);
      }

      this.statusList.setVisibility(View.VISIBLE);
      this.accountList.setVisibility(View.INVISIBLE);
   }

   @Override
   public final void i() {
      super.i();
      this.a().setTitle(2131886268);
      LoaderManager loaderManager = LoaderManager.a(this);
      if(loaderManager.b.e) {
         throw new IllegalStateException("Called while creating a loader");
      }
      if(Looper.getMainLooper() != Looper.myLooper()) {
         throw new IllegalStateException("initLoader must be called on the main thread");
      }

      LoaderInfo existing = loaderManager.b.c();
      if(LoaderManager.b(2)) {
         String message = "initLoader in " + loaderManager + ": args=" + null;
      }
      if(existing == null) {
         loaderManager.c(this, null);
      } else {
         if(LoaderManager.b(3)) {
            String message = "  Re-using existing loader " + existing;
         }
         existing.k(loaderManager.a, this);
      }

      this.updateSections();
   }

   /** The loader of the visited apps, which the list shows while opted in. */
   @Override
   public final Loader onCreateLoader(int id, Bundle args) {
      return new VisitedAppsLoader(this.apiWrapper, this.dataSource);
   }

   /** The visited apps arrive with the status of their request; the sections follow them. */
   @Override
   public final void onLoadFinished(Loader loader, Object data) {
      InstantAppsListResult result = (InstantAppsListResult) data;
      this.lastStatus = result.getStatus();
      this.appsAdapter.apps = result.getList();
      this.appsAdapter.notifyDataSetChanged();
      this.updateSections();
   }

   @Override
   public final void onLoaderReset(Loader loader) {
      this.appsAdapter.apps = null;
      this.appsAdapter.notifyDataSetChanged();
   }

   @Override
   protected final String getAppName() {
      return "aia_settings_app_list";
   }

   private final void selectAccount(String accountToSelect) {
      // Does nothing for null, for the name already selected, or for a name that is not in the
      // spinner.
      if(accountToSelect != null && !accountToSelect.equals(this.selectedAccount)) {
         int count = this.accountAdapter.getCount();

         for(int i = 0; i < count; ++i) {
            if(accountToSelect.equals(this.accountAdapter.getItem(i))) {
               // selectedAccount is set before setSelection, so when the spinner reports the
               // selection, onItemSelected sees the same name and does nothing.
               this.selectedAccount = accountToSelect;
               this.accountSpinner.setSelection(i);
               return;
            }
         }
      }
   }
}
