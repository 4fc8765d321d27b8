/*
 * Runs the per-app info screen. onCreateView binds the layout's views to fields, F restores the
 * privacy policy URL and domain list from a saved bundle and disables both buttons, and initViews
 * then starts two asynchronous requests whose callbacks, AppInfoPermissionsCallback and
 * AppInfoDetailsCallback, fill those fields and views. h writes the same two values back under the
 * keys F reads. onClick routes taps to an install overlay, one of two dialogs, the permissions
 * screen or a view intent for the stored URL.
 */
package unnamed;

import com.google.android.instantapps.common.gms.UrlConnectionFactory;
import com.google.android.instantapps.supervisor.R;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.activity.ShowAppDetails;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;

import java.util.ArrayList;
import java.util.Collections;

public final class AppInfoFragment extends AbstractSettingsFragment implements View.OnClickListener {
  /**
   * Static logger shared with AppInfoPermissionsCallback, which writes through it.
   */
  public static final Logger logger = new Logger("AppInfoFragment");
  @Injected
  public PackageDataManager packageDataManager;
  @Injected
  public IconDownloader helper;
  @Injected
  public AppRemover appRemover;
  @Injected
  public UrlConnectionFactory urlConnectionFactory;
  private Button installButton;
  private Button privacyPolicyButton;
  public TextView titleView;
  public TextView subtitleView;
  public TextView ratingText;
  public ImageView iconView;
  public ImageView ratingIcon;
  public View permissionsRow;
  public TextView permissionsText;
  public View domainsRow;
  public TextView domainsText;
  public View websiteRow;
  /**
   * Set by AppInfoDetailsCallback or restored in F; null or empty hides websiteRow and makes the
   * privacy dialog receive an empty string.
   */
  public String privacyPolicyUrl = null;
  /**
   * Raw list of domain strings, passed as-is to SupportedDomainsDialogFragment and saved under
   * "domains".
   */
  public ArrayList domains;

  /**
   * Shows a dialog fragment under the tag "dialog_tag" with this fragment as its target, after
   * handing the bundle to its P method.
   */
  private final void showChildDialog(BaseDialogFragment fragment, Bundle bundle) {
    fragment.P(bundle);
    FragmentStrictMode.e(fragment, this);
    FragmentManager fragmentManager = fragment.y;
    FragmentManager ownFragmentManager = this.y;
    // When both fragments have a FragmentManager they must be the same one; differing managers
    // throw IllegalArgumentException.
    if (!(fragmentManager == null || ownFragmentManager == null || fragmentManager == ownFragmentManager)) {
      throw new IllegalArgumentException("Fragment " + this + " must share the same FragmentManager to be set as a target fragment");
    }
    // Walks this fragment's own target chain through x(false); meeting the dialog there would make
    // each the other's target, so that throws as well.
    for (Fragment current = this; current != null; current = ((AppInfoFragment) current).x(false)) {
      if (current.equals(fragment)) {
        throw new IllegalArgumentException("Setting " + this + " as the target of " + fragment + " would create a target cycle");
      }
    }
    // With a missing manager this fragment is held directly in m; otherwise m is cleared and n
    // takes this fragment's k value.
    if (fragment.y == null || this.y == null) {
      fragment.n = null;
      fragment.m = this;
    } else {
      fragment.n = k;
      fragment.m = null;
    }
    fragment.o_2 = 1;
    FragmentManager manager = this.y;
    manager.getClass();
    fragment.m(manager, "dialog_tag");
    AlertDialog dialog = (AlertDialog) fragment.c;
  }

  @Override
  public final synchronized void F(Bundle bundle) {
    super.F(bundle);
    getController().injectCallbacks(this);
    if (bundle != null) {
      // Values already set in memory win over the saved bundle; only missing ones are restored.
      if (privacyPolicyUrl == null) {
        CharSequence savedUrl = bundle.getCharSequence("application");
        if (savedUrl != null) {
          privacyPolicyUrl = savedUrl.toString();
        }
      }
      if (domains == null) {
        domains = bundle.getStringArrayList("domains");
      }
    }
    // Both buttons stay disabled until initViews enables them and attaches click handling.
    installButton.setEnabled(false);
    privacyPolicyButton.setEnabled(false);
    if (TextUtils.isEmpty(privacyPolicyUrl)) {
      websiteRow.setVisibility(View.GONE);
    } else {
      websiteRow.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected final boolean showsAppDetailsMenu() {
    return true;
  }

  @Override
  public final void initViews() {
    // The permissions request goes first; its callback may later enable or disable permissionsRow,
    // overriding the listener set just below.
    addResultCallback(apiWrapper.getPermissionsForPackage(dataSource, getPackageName()),
        new AppInfoPermissionsCallback(this));
    installButton.setEnabled(true);
    installButton.setOnClickListener(this);
    privacyPolicyButton.setEnabled(true);
    privacyPolicyButton.setOnClickListener(this);
    permissionsRow.setOnClickListener(this);
    websiteRow.setOnClickListener(this);
    domainsRow.setOnClickListener(this);
    // Asks for visited-app data about a one-element list holding only this package.
    addResultCallback(apiWrapper
            .getVisitedInstantApps(dataSource, Collections.singletonList(getPackageName()), true),
        new AppInfoDetailsCallback(this));
  }

  @Override
  protected final String getAppName() {
    return "aia_settings_app_info";
  }

  @Override
  public final void h(Bundle bundle) {
    // "application" is the key F reads the URL back from; null values are skipped so the key stays
    // absent.
    String url = privacyPolicyUrl;
    if (url != null) {
      bundle.putCharSequence("application", url);
    }
    ArrayList domainList = domains;
    if (domainList != null) {
      bundle.putStringArrayList("domains", domainList);
    }
  }

  public final void loadImage(String url, ImageView imageView) {
    // A null URL loads nothing and leaves the view as it is; each other call starts its own
    // BitmapLoadTask sized to the settings_app_icon_size dimension.
    if (url != null) {
      int iconSize = v().getDimensionPixelSize(R.dimen.settings_app_icon_size);
      new BitmapLoadTask(this, url, iconSize, imageView).execute(new Void[0]);
    }
  }

  @Override
  public final void onClick(View view) {
    if (view == installButton) {
      // Starts the ShowAppDetails overlay for this package with request code 0.
      startActivityForResult(ShowAppDetails.createOverlayIntent(t(), getPackageName(), "WH_appInfoSettingsInstallButton", "pcampaignid=WH_appInfoSettingsInstallButton"), 0);
    } else if (view == privacyPolicyButton) {
      PrivacyPolicyDialogFragment privacyPolicyDialogFragment = new PrivacyPolicyDialogFragment();
      Bundle bundle = new Bundle();
      bundle.putString("APP_NAME_EXTRA", v().getString(R.string.settings_remove_title, titleView.getText()));
      // An absent URL becomes an empty string so the dialog always finds a value under this key.
      bundle.putString("PRIVACY_POLICY_EXTRA", !TextUtils.isEmpty(privacyPolicyUrl) ? privacyPolicyUrl : "");
      showChildDialog(privacyPolicyDialogFragment, bundle);
    } else if (view == permissionsRow) {
      U(optInHelper.createAppPermissionsIntent(getPackageName()));
    } else if (view == websiteRow) {
      // Tapping the row does nothing while no URL is stored.
      if (!TextUtils.isEmpty(privacyPolicyUrl)) {
        U(new Intent("android.intent.action.VIEW", Uri.parse(privacyPolicyUrl)));
      }
    } else if (view == domainsRow) {
      SupportedDomainsDialogFragment supportedDomainsDialogFragment = new SupportedDomainsDialogFragment();
      Bundle bundle = new Bundle();
      bundle.putStringArrayList("SUPPORTED_DOMAINS", domains);
      showChildDialog(supportedDomainsDialogFragment, bundle);
    }
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    View rootView = layoutInflater.inflate(R.layout.settings_app_info, viewGroup, false);
    titleView = (TextView) rootView.findViewById(R.id.title);
    subtitleView = (TextView) rootView.findViewById(R.id.subtitle);
    ratingText = (TextView) rootView.findViewById(R.id.rating_text);
    ratingIcon = (ImageView) rootView.findViewById(R.id.rating_icon);
    installButton = (Button) rootView.findViewById(R.id.install_button);
    privacyPolicyButton = (Button) rootView.findViewById(R.id.privacy_policy);
    permissionsRow = rootView.findViewById(R.id.permissions);
    permissionsText = (TextView) rootView.findViewById(R.id.permissions_text);
    domainsRow = rootView.findViewById(R.id.domains_row);
    domainsText = (TextView) rootView.findViewById(R.id.domains_text);
    websiteRow = rootView.findViewById(R.id.website);
    iconView = (ImageView) rootView.findViewById(R.id.icon);
    return rootView;
  }

  @Override
  public final void i() {
    super.i();
    a().setTitle(R.string.settings_app_info_title);
  }
}
