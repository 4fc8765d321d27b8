/*
 * Font callback for an AbstractLoadingFragment: a loaded typeface is applied to its title view,
 * and either outcome makes the title fully opaque.
 */
package unnamed;

import android.graphics.Typeface;

final class TypefaceCallbackAdapter implements TypefaceListener {
    final AbstractLoadingFragment owner;

    public TypefaceCallbackAdapter(AbstractLoadingFragment abstractLoadingFragment) {
        owner = abstractLoadingFragment;
    }

    @Override
    public final void applyTypeface(Typeface typeface) {
        owner.titleView.setTypeface(typeface);
        owner.titleView.setAlpha(1.0f);
    }

    @Override
    public final void showFallback() {
        owner.titleView.setAlpha(1.0f);
    }
}
