/*
 * Opens the app info screen for one visited-app row. The adapter's listener must be both an
 * AccountSettingsFragment, whose optInHelper builds the intent, and a Fragment, which starts it
 * with request code 2; any other listener type throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.instantapps.internal.VisitedApplication;

final class VisitedAppClickListener implements View.OnClickListener {
  final VisitedAppsAdapter adapter;
  final VisitedApplication app;

  public VisitedAppClickListener(VisitedAppsAdapter visitedAppsAdapter, VisitedApplication visitedApplication) {
    this.adapter = visitedAppsAdapter;
    this.app = visitedApplication;
  }

  @Override
  public final void onClick(View view) {
    AccountChangeListener listener = this.adapter.listener;
    VisitedApplication visitedApplication = this.app;
    Intent intent = ((AccountSettingsFragment) listener).optInHelper.createAppInfoIntent(visitedApplication.packageName, true);
    ((Fragment) listener).startActivityForResult(intent, 2);
  }
}
