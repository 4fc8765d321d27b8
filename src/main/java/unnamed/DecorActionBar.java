package unnamed;

import android.app.ActionBar;
import android.graphics.drawable.ColorDrawable;

/**
 * Renamed copy of appcompat's WindowDecorActionBar: the action bar of the activity's window
 * decor, handed on to the platform ActionBar. toolbar is its decor toolbar.
 */
public final class DecorActionBar extends SupportActionBar {
    /** Renamed copy of appcompat's DecorToolbar. */
    public final class Toolbar {
        /** Hides the navigation (up) button: its icon becomes empty and it no longer acts. */
        public void hideNavigation() {
            actionBar.setHomeAsUpIndicator(new ColorDrawable(0));
            actionBar.setHomeButtonEnabled(false);
        }
    }

    private final ActionBar actionBar;
    public final Toolbar toolbar = new Toolbar();

    DecorActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void setDisplayOptions(int options, int mask) {
        actionBar.setDisplayOptions(options, mask);
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    @Override
    public void show() {
        actionBar.show();
    }
}
