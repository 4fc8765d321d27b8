/*
 * Adapts a platform ActionBar to the WindowDecorActionBar type. Every override forwards to the
 * wrapped bar. The inner Toolbar, which the constructor stores in the inherited field d, does the
 * same for navigation and custom views.
 */
package unnamed;

import android.app.ActionBar;
import android.graphics.drawable.ColorDrawable;

/**
 * Renamed copy of appcompat's WindowDecorActionBar: the action bar of the activity's window
 * decor, handed on to the platform ActionBar. toolbar is its decor toolbar.
 */
public final class DecorActionBar extends WindowDecorActionBar {
    /** Renamed copy of appcompat's DecorToolbar. */
    public final class Toolbar {
        /** Hides the navigation (up) button: its icon becomes empty and it no longer acts. */
        public void hideNavigation() {
            // ColorDrawable(0) is fully transparent, so the up icon draws nothing. Disabling the
            // home button keeps it from taking clicks.
            actionBar.setHomeAsUpIndicator(new ColorDrawable(0));
            actionBar.setHomeButtonEnabled(false);
        }

        /**
         * The bar's view group, the parent a custom view is inflated for; the platform bar does not
         * give it out, so custom views take default layout parameters.
         */
        public android.view.ViewGroup e() {
            return null;
        }

        /** setCustomView. */
        public void j(android.view.View view) {
            actionBar.setCustomView(view);
        }

        /** getCustomView. */
        public android.view.View d() {
            return actionBar.getCustomView();
        }
    }

    private final ActionBar actionBar;
    public final Toolbar toolbar = new Toolbar();

    DecorActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
        this.d = toolbar;
    }

    @Override
    public android.content.Context a() {
        // Views made for the bar should be inflated with this themed context so that they pick up
        // the bar's theme.
        return actionBar.getThemedContext();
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
