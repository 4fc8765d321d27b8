/*
 * Fills the header of an AppPermissionsFragment from an InstantAppsListResult: when the status
 * field g is 0 and the list has entries, the first VisitedApplication's title goes into
 * summaryView and, if that app carries an icon, its bitmap goes into iconView.
 */
package unnamed;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.instantapps.internal.VisitedApplication;

import java.util.List;

public final class AppHeaderCallback implements ResultConsumer {
  public final AppPermissionsFragment fragment;

  @Override
  public final void accept(Object result) {
    AppPermissionsFragment fragment = this.fragment;
    InstantAppsListResult appsResult = (InstantAppsListResult) result;
    List<VisitedApplication> vaList = appsResult.getList();
    // Any other result leaves the header exactly as it was.
    if (appsResult.getStatus().g == 0 && vaList != null && !vaList.isEmpty()) {
      VisitedApplication va = vaList.get(0);
      fragment.summaryView.setText(va.title);
      BitmapTeleporter icon = va.icon;
      if (icon != null) {
        fragment.iconView.setImageBitmap(icon.a());
      }
    }
  }

  public AppHeaderCallback(AppPermissionsFragment appPermissionsFragment) {
    this.fragment = appPermissionsFragment;
  }
}
