/*
 * ViewLookup that uses its delegate when the delegate's view is attached, falls back to the
 * owner's dialog otherwise, and returns null when there is no dialog. It counts as attached if
 * either the delegate or the owner is attached.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class DialogDelegateFragment extends ViewLookup {
    final DialogHost owner;
    final ViewLookup delegate;

    @Override
    public final View findViewById(int id) {
        if (this.delegate.isViewAttached()) {
            return this.delegate.findViewById(id);
        }
        Dialog dialog = this.owner.dialog;
        if (dialog != null) {
            return dialog.findViewById(id);
        }
        return null;
    }

    @Override
    public final boolean isViewAttached() {
        return this.delegate.isViewAttached() || this.owner.attached;
    }

    public DialogDelegateFragment(DialogHost dialog, ViewLookup fragment) {
        this.owner = dialog;
        this.delegate = fragment;
    }
}
