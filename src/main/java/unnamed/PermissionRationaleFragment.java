/*
 * Shows the rationale screen for one permission request. onCreate reads the app name and the
 * PermissionRequest from the fragment arguments, and onCreateView fills an HTML message and an
 * icon from the request's group. onCreate must run before onCreateView, which dereferences the
 * request.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.instantapps.supervisor.R;
import com.google.android.instantapps.ui.common.HtmlView;

public final class PermissionRationaleFragment extends BaseFragment {
    private String appName;
    private PermissionRequest request;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ViewGroup viewGroup2 = (ViewGroup) layoutInflater.inflate(R.layout.permission_rationale_layout, viewGroup, false);
        // The title is a formatted string that takes two arguments: the app name and the text of
        // the group's description resource.
        String string = getActivity().getString(R.string.permission_rationale_title_splitapps, new Object[]{this.appName, getActivity().getString(this.request.group.descriptionResId)});
        HtmlView htmlView = (HtmlView) viewGroup2.findViewById(R.id.message);
        htmlView.setHtml(string);
        IconBinder.bind((ImageView) viewGroup2.findViewById(R.id.icon), this.request.group.iconResId, 2131100059);
        return viewGroup2;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.appName = this.mArguments.getString("app_name");
        this.request = (PermissionRequest) this.mArguments.getParcelable("permission_request");
    }
}
