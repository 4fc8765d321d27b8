/*
 * Shows the account the opt-in flow will use and lets the user change it through the chooser. The
 * chosen account lives in the shared OptInDirector, taken from the hosting activity in
 * onCreateView. The fragment argument seeds it first, saved state then overrides it, and a chooser
 * result overrides it with the flag true. onCreateView must run before onActivityCreated, which
 * relies on the inflated root view and the director.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AccountPickerFragment extends BaseFragment {
    private TextView accountText;
    public OptInDirector accountState;
    private View rootView;

    /**
     * With no account, a fixed placeholder string is shown and the content description is left as
     * it was. Otherwise the name is shown and announced through a formatted description.
     */
    private final void updateAccountText() {
        Resources resources = getResources();
        String str = this.accountState.authAccount;
        if (str == null) {
            this.accountText.setText(resources.getString(2131886194));
            return;
        }
        this.accountText.setText(str);
        String string = resources.getString(2131886193, new Object[]{str});
        this.accountText.setContentDescription(string);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        OptInDirector optInDirector = this.accountState;
        // Restores the account saved by onSaveInstanceState after recreation; a bundle without the
        // key passes null on.
        if (bundle != null) {
            optInDirector.selectAccount(bundle.getString("authAccount"), false);
        }
        this.accountText = (TextView) this.rootView.findViewById(2131361860);
        // ORs in Paint.UNDERLINE_TEXT_FLAG (8), so the name is underlined and the other paint
        // flags are kept.
        this.accountText.setPaintFlags(this.accountText.getPaintFlags() | 8);
        this.accountText.setOnClickListener(new AccountChooserClickListener(this));
        updateAccountText();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 0 from AccountChooserClickListener with RESULT_OK (-1) is handled, so
        // a cancelled chooser leaves the account unchanged.
        if (requestCode == 0 && resultCode == -1) {
            this.accountState.selectAccount(intent.getStringExtra("authAccount"), true);
            updateAccountText();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        this.accountState = ((HasOptInDirector) getActivity()).getDirector();
        String string = this.arguments.getString("defaultAccount");
        if (string != null) {
            this.accountState.selectAccount(string, false);
        }
        this.rootView = layoutInflater.inflate(2131558566, viewGroup, false);
        ((TextView) this.rootView.findViewById(2131362004)).setText(2131886198);
        ((TextView) this.rootView.findViewById(2131361889)).setMovementMethod(LinkMovementMethod.getInstance());
        return this.rootView;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        String str = this.accountState.authAccount;
        if (str != null) {
            bundle.putString("authAccount", str);
        }
    }
}
