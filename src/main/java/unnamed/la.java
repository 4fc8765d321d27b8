package unnamed;

import android.content.Context;

/**
 * Appcompat's ActionBar under its minified name: a() is getThemedContext and e(options, mask)
 * setDisplayOptions.
 */
public abstract class la {
    public abstract Context a();

    public abstract void setDisplayOptions(int options, int mask);

    public final void e(int options, int mask) {
        setDisplayOptions(options, mask);
    }
}
