/*
 * Drives its fragments through ConfigRegistry from each lifecycle callback, moving them up after
 * the activity's own step when starting and down before it when stopping. It saves and restores
 * their state in the activity's bundle, routes activity results back to the fragment that asked
 * through the request code, and shares options menus, configuration changes and back presses with
 * the added fragments.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Renamed copy of appcompat's AppCompatActivity (with the support FragmentActivity under it): an
 * Activity that hosts support-style fragments through its ConfigRegistry, which follows its
 * lifecycle, and that offers the window's action bar as a SupportActionBar.
 */
public class AppCompatActivityBase extends Activity {
    /**
     * The bundle key under which the fragments' state is saved and found again.
     */
    private static final String FRAGMENTS_TAG = "android:support:fragments";

    private final ConfigRegistry fragments = new ConfigRegistry(this);
    private DecorActionBar supportActionBar;

    public ConfigRegistry getSupportFragmentManager() {
        return fragments;
    }

    /** The window's action bar, or null when the window has none. */
    public SupportActionBar getSupportActionBar() {
        // Made once and kept; while the window has no action bar the field stays null and the
        // lookup is tried again on the next call.
        if (supportActionBar == null) {
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                supportActionBar = new DecorActionBar(actionBar);
            }
        }
        return supportActionBar;
    }

    /** Starts an activity whose result goes to the fragment's onActivityResult. */
    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        // -1 asks for no result, so it is passed on unchanged.
        if (requestCode == -1) {
            startActivityForResult(intent, -1);
            return;
        }
        // The position plus 1 goes into the upper 16 bits and the code into the lower 16: the
        // fragment at position 2 with code 5 gives (3 << 16) + 5 = 196613. A fragment not in added
        // gets 0, so its result goes to the activity, and codes above 0xffff lose their high bits.
        int index = fragments.added.indexOf(fragment) + 1;
        startActivityForResult(intent, (index << 16) + (requestCode & 0xffff));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before CREATED is dispatched, so the fragments come back with their saved
        // state.
        if (savedInstanceState != null && savedInstanceState.containsKey(FRAGMENTS_TAG)) {
            fragments.restoreAllState(savedInstanceState.getBundle(FRAGMENTS_TAG));
        }
        fragments.dispatch(ConfigRegistry.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pending transactions run first, so fragments added before now also reach the new state.
        fragments.executePendingTransactions();
        fragments.dispatch(ConfigRegistry.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.executePendingTransactions();
        fragments.dispatch(ConfigRegistry.RESUMED);
    }

    @Override
    protected void onPause() {
        // Fragments move down before the activity's own pause; stop and destroy keep the same
        // order.
        fragments.dispatch(ConfigRegistry.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatch(ConfigRegistry.ACTIVITY_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatch(ConfigRegistry.INITIALIZING);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(FRAGMENTS_TAG, fragments.saveAllState());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Undoes the packing: 196613 >> 16 is 3, minus 1 gives position 2, and the low 16 bits
        // give 5. A code with no fragment part, or one past the end of added, goes to super.
        int index = (requestCode >> 16) - 1;
        if (index >= 0 && index < fragments.added.size()) {
            fragments.added.get(index).G(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (Fragment fragment : fragments.added) {
            fragment.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean show = super.onCreateOptionsMenu(menu);
        for (Fragment fragment : fragments.added) {
            // Only fragments that have a menu and are not hidden take part, and any one of them
            // makes the menu shown.
            if (fragment.hasMenu && !fragment.hidden) {
                fragment.onCreateOptionsMenu(menu, getMenuInflater());
                show = true;
            }
        }
        return show;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean show = super.onPrepareOptionsMenu(menu);
        for (Fragment fragment : fragments.added) {
            if (fragment.hasMenu && !fragment.hidden) {
                fragment.onPrepareOptionsMenu(menu);
                show = true;
            }
        }
        return show;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The activity handles the item first; the first fragment that handles it ends the search.
        if (super.onOptionsItemSelected(item)) {
            return true;
        }
        for (Fragment fragment : fragments.added) {
            if (fragment.hasMenu && !fragment.hidden && fragment.onOptionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // A back press pops the fragment back stack first and reaches the activity's own handling
        // only when nothing was popped.
        if (!fragments.popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
