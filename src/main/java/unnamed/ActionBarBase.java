/*
 * Subclasses supply a() and setDisplayOptions, and e is a final shortcut that passes both
 * arguments through unchanged.
 */
package unnamed;

import android.content.Context;

/**
 * Appcompat's ActionBar under another name: a() is getThemedContext and e(options, mask)
 * setDisplayOptions.
 */
public abstract class ActionBarBase {
    public abstract Context a();

    public abstract void setDisplayOptions(int options, int mask);

    public final void e(int options, int mask) {
        setDisplayOptions(options, mask);
    }
}
