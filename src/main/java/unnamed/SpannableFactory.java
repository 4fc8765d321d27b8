/*
 * Spannable.Factory that returns an existing Spannable unchanged, avoiding a copy. Otherwise it
 * lets the base factory build one.
 */
package unnamed;

import android.text.Spannable;

public final class SpannableFactory extends Spannable.Factory {
    @Override // android.text.Spannable.Factory
    public final Spannable newSpannable(CharSequence charSequence) {
        if (charSequence instanceof Spannable) {
            return (Spannable) charSequence;
        }
        return super.newSpannable(charSequence);
    }
}
