/*
 * Font callback for ConsentFragment that applies the loaded typeface to both buttons and makes
 * them visible. On failure it shows the buttons with their existing typeface, so the buttons
 * appear in either case.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;

final class TypefaceLoadCallback implements TypefaceListener {

    final ConsentFragment fragment;

    public TypefaceLoadCallback(ConsentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Needs createView to have run first, since it uses both buttons.
     */
    @Override
    public final void applyTypeface(Typeface typeface) {
        this.fragment.confirmButton.setTypeface(typeface);
        this.fragment.cancelButton.setTypeface(typeface);
        this.fragment.confirmButton.setVisibility(View.VISIBLE);
        this.fragment.cancelButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showFallback() {
        this.fragment.confirmButton.setVisibility(View.VISIBLE);
        this.fragment.cancelButton.setVisibility(View.VISIBLE);
    }
}
