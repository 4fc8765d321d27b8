/*
 * Shows one instant app's permission groups as switches under an icon and summary header. F
 * creates the PermissionGroupAdapter with this fragment as its host. initViews sends two requests
 * for the package from getPackageName: one through apiWrapper.g, handled by
 * AppPermissionsCallback, and one for its visited-app entry, handled by AppHeaderCallback.
 * PermissionGroupClickListener reads the permissions array and sends grant changes through this
 * fragment.
 */
package unnamed;

import com.google.android.instantapps.supervisor.R;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;

public final class AppPermissionsFragment extends AbstractSettingsFragment implements PermissionHost {
   public RecyclerView permissionList;
   /**
    * Permission names of the app. PermissionGroupClickListener iterates over it on every row
    * click, so it must be set before a row is clicked.
    */
   public String[] permissions;
   public PermissionGroupAdapter permissionAdapter;
   public ImageView iconView;
   public TextView summaryView;

   @Override
   protected final boolean showsAppDetailsMenu() {
      return true;
   }

   @Override
   protected final String getAppName() {
      return "aia_settings_app_permissions";
   }

   @Override
   public final synchronized void F(Bundle savedInstanceState) {
      super.F(savedInstanceState);
      this.getController();
      this.permissionAdapter = new PermissionGroupAdapter(this.t(), this);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      View view = inflater.inflate(R.layout.activity_settings_app_permissions, container, false);
      this.iconView = (ImageView)view.findViewById(R.id.app_icon);
      this.summaryView = (TextView)view.findViewById(R.id.app_summary);
      this.permissionList = (RecyclerView)view.findViewById(android.R.id.list);
      this.permissionList.setLayoutManager(new LinearLayoutManager());
      return view;
   }

   @Override
   public final void initViews() {
      AppPermissionsCallback permissionsCallback = new AppPermissionsCallback(this);
      this.addResultCallback(this.apiWrapper.g(this.dataSource, this.getPackageName()), permissionsCallback);
      AppHeaderCallback headerCallback = new AppHeaderCallback(this);
      this.addResultCallback(this.apiWrapper.getVisitedInstantApps(this.dataSource, Collections.singletonList(this.getPackageName()), false), headerCallback);
   }

   @Override
   public final void i() {
      super.i();
      a().setTitle(R.string.aia_settings_app_permissions);
   }
}
