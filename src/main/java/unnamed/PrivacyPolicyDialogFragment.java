/*
 * Dialog opened from AppInfoFragment with the app name as title and an HTML message built from a
 * format string resource and the privacy policy URL. OK runs onConfirm, which asks the target
 * AppInfoFragment's apiWrapper to delete data for its package and leaves the outcome to
 * UninstallResultCallback; Cancel only dismisses.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

public final class PrivacyPolicyDialogFragment extends BaseDialogFragment {
  public final void onConfirm(DialogInterface dialogInterface) {
    Fragment fragment = super.x(true);
    // Preconditions2.checkArgument guards the cast below; showChildDialog is what makes an
    // AppInfoFragment the target.
    Preconditions2.checkArgument(fragment instanceof AppInfoFragment);
    AppInfoFragment appInfoFragment = (AppInfoFragment) fragment;
    appInfoFragment.getClass();
    String packageName = appInfoFragment.getPackageName();
    appInfoFragment.addResultCallback(appInfoFragment.apiWrapper.deleteData(appInfoFragment.dataSource, packageName),
        new UninstallResultCallback(appInfoFragment, dialogInterface));
  }

  @Override
  public final void i() {
    super.i();
    // After super.i(), links in the message become tappable through LinkMovementMethod whenever
    // the message view is a TextView.
    View messageView = c.findViewById(android.R.id.message);
    if ((messageView instanceof TextView)) {
      ((TextView) messageView).setMovementMethod(LinkMovementMethod.getInstance());
    }
  }

  @Override
  public final Dialog n() {
    Bundle bundle = l;
    AlertDialog.Builder builder = new AlertDialog.Builder(a());
    builder.setTitle(bundle.getString("APP_NAME_EXTRA"));
    builder.setMessage(Html.fromHtml(builder.getContext().getString(2131886253, bundle.getString("PRIVACY_POLICY_EXTRA"))));
    builder.setPositiveButton(android.R.string.ok, new ConfirmClickListener4(this));
    builder.setNegativeButton(android.R.string.cancel, DismissOnClickListener.INSTANCE);
    return builder.create();
  }
}
