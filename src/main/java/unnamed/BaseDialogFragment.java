/*
 * createView builds the dialog through n() and returns no view. i() shows the dialog, onStop hides
 * it, and onResumeUpdate dismisses and drops it. A dismissal that does not come from
 * onResumeUpdate removes the fragment through onDismiss, and the dismissed flag makes sure the
 * removal happens only once per show.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The support library's DialogFragment: a fragment without a view of its
 * own that shows the dialog made by n() (onCreateDialog) while it is started, and removes itself
 * from its fragment manager when the dialog is dismissed. c is the dialog; m(manager, tag) shows
 * the fragment.
 */
public abstract class BaseDialogFragment extends BaseFragment
        implements DialogInterface.OnDismissListener {
    public Dialog c;
    /**
     * Set once removal is handled, so a second dismiss does not commit another removal; m() clears
     * it again.
     */
    private boolean dismissed;

    /** onCreateDialog. */
    public abstract Dialog n();

    /** show: adds this fragment to the manager under the tag. */
    public void m(FragmentManager manager, String tag) {
        dismissed = false;
        // Container id 0 is used because the fragment has no view to place.
        manager.beginTransaction().add(0, this, tag).commit();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // n() runs on each createView, so every view creation makes a new dialog.
        c = n();
        c.setOwnerActivity(a());
        // Routes every dismissal, including one by the user, back to onDismiss.
        c.setOnDismissListener(this);
        return null;
    }

    @Override
    public void i() {
        super.i();
        // c must already be set, which means createView has to run before i().
        c.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hiding rather than dismissing keeps the same dialog for the next start.
        c.hide();
    }

    @Override
    public void onResumeUpdate() {
        super.onResumeUpdate();
        Dialog dialog = c;
        if (dialog != null) {
            // Dismissed here because the fragment goes: no second removal from the manager.
            dismissed = true;
            dialog.dismiss();
            // Clearing c makes a repeated call do nothing.
            c = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!dismissed) {
            // The flag is set before the commit, so a re-entrant onDismiss returns without
            // committing again.
            dismissed = true;
            y.beginTransaction().remove(this).commit();
        }
    }
}
