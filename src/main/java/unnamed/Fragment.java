/*
 * Holds a fragment's arguments, host, manager, target and animations. Each lifecycle call from the
 * manager is led down a chain of overridable methods to the standard hook, which by default does
 * nothing. Calls that need the host, such as getResources, getString and startActivity, go
 * straight to it, so they need the fragment attached. The target is kept either as the object or
 * as its unique id, and the id is looked up in y on each getTargetFragment call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Copy of the support library's Fragment: a part of an
 * activity's screen, hosted by an AppCompatActivityBase and moved through the lifecycle by the
 * activity's fragment manager, ConfigRegistry. The manager calls the minified lifecycle methods
 * (e, createView, F, i, L, J, f, G, h), and each hands on to its real name (onCreate,
 * onCreateView, onActivityCreated, onStart, onResume, onPause, onDestroyView, onActivityResult,
 * onSaveInstanceState), so that a subclass may override either. a() is getActivity, t() is
 * getContext, P is setArguments and U is startActivity; arguments, mArguments and l are the
 * arguments.
 */
public class Fragment {
    /** Marks a transition value that was never set. */
    public static final Object UNSET = new Object();

    /**
     * The three argument fields always hold the same bundle, since setArguments writes all of
     * them; read any one.
     */
    public Bundle arguments;
    public Bundle mArguments;
    public Bundle l;
    public View view;
    public ViewGroup container;
    public BaseFragment parentFragment;
    public TransitionState transitionState;
    public boolean hasMenu;
    public boolean hidden;
    /**
     * Set while attached; isAdded and every host-backed call depend on it being non-null.
     */
    AppCompatActivityBase host;
    ConfigRegistry fragmentManager;
    String tag;
    /**
     * containerId and tag are what remove in FragmentTransaction2 uses to locate this fragment.
     */
    int containerId;
    int state;
    Bundle savedState;
    private int enterAnim;
    private int exitAnim;
    private int popEnterAnim;
    private int popExitAnim;
    /**
     * Minified members that setTargetFragment and DialogFragment use: y is the fragment manager (set
     * with fragmentManager), k the fragment's unique id, m the target fragment or n its id, o_2 the
     * target's request code.
     */
    public FragmentManager y;
    /**
     * A random UUID made per instance, so each fragment gets its own id even when tags are equal;
     * findFragmentByWho matches on it.
     */
    public final String k = java.util.UUID.randomUUID().toString();
    public Fragment m;
    public String n;
    public int o_2;

    public void setArguments(Bundle args) {
        arguments = args;
        mArguments = args;
        l = args;
    }

    public final void P(Bundle args) {
        setArguments(args);
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final Activity getActivity() {
        return host;
    }

    public final Activity a() {
        return host;
    }

    /**
     * The host activity serves as the context; null until attached.
     */
    public Context getContext() {
        return host;
    }

    public final Context t() {
        return host;
    }

    public final Object getHostObject() {
        return host;
    }

    public final BaseFragment getParentFragment() {
        return parentFragment;
    }

    public final ConfigRegistry getFragmentManager() {
        return fragmentManager;
    }

    public final boolean isAdded() {
        return host != null;
    }

    /** getTargetFragment: the target set directly, else the one of its id in this manager. */
    public final Fragment x(boolean logViolation) {
        // A directly held target wins. The id lookup runs only when no object is held and both id
        // and manager are set; otherwise the result is null.
        if (m != null) {
            return m;
        }
        return n != null && y != null ? y.findFragmentByWho(n) : null;
    }

    /** getResources under its minified name. */
    public final Resources v() {
        return getResources();
    }

    public final Resources getResources() {
        // Throws NullPointerException if called before the fragment has a host.
        return host.getResources();
    }

    public final String getString(int resId) {
        return host.getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return host.getString(resId, formatArgs);
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    public final void U(Intent intent) {
        startActivity(intent);
    }

    /**
     * Unlike startActivity, this passes the fragment itself and the request code to the host.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        host.startActivityFromFragment(this, intent, requestCode);
    }

    public int getEnterAnimation() {
        return enterAnim;
    }

    public int getExitAnimation() {
        return exitAnim;
    }

    public int getPopEnterAnimation() {
        return popEnterAnim;
    }

    public int getPopExitAnimation() {
        return popExitAnim;
    }

    /**
     * Stored until the manager runs the fragment's transition. FragmentTransaction2 sets enter and
     * exit here and zeroes the pop pair.
     */
    public void setNextAnimations(int enter, int exit, int popEnter, int popExit) {
        enterAnim = enter;
        exitAnim = exit;
        popEnterAnim = popEnter;
        popExitAnim = popExit;
    }

    /**
     * Each lifecycle entry calls down a chain, here e, then onCreate2, then onCreate, so a
     * subclass may override at any level. An override that skips the super call cuts off the
     * levels below it.
     */
    public void e(Bundle savedInstanceState) {
        onCreate2(savedInstanceState);
    }

    public void onCreate2(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    public void onCreate(Bundle savedInstanceState) {}

    public View createView(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container);
    }

    /**
     * Returning null, as the default does, leaves the fragment without a view.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void F(Bundle savedInstanceState) {
        onActivityCreated(savedInstanceState);
    }

    public void onActivityCreated(Bundle savedInstanceState) {}

    public void i() {
        onStart();
    }

    public void onStart() {}

    public void L() {
        onResume();
    }

    public void onResume() {}

    public void J() {
        onPause();
    }

    public void onPause() {}

    public void onStop() {}

    /** onStop under its minified name (the manager calls it). */
    public void j() {
        onStop();
    }

    /** onDestroy under its minified name (the manager calls it). */
    public void I() {
        onDestroy();
    }

    /**
     * The chain runs f, then onResumeUpdate, then onDestroyView, so overriding onResumeUpdate
     * without calling super stops onDestroyView.
     */
    public void f() {
        onResumeUpdate();
    }

    /** Renamed onDestroyView hook, run by f(). */
    public void onResumeUpdate() {
        onDestroyView();
    }

    public void onDestroyView() {}

    public void onDestroy() {}

    public void h(Bundle outState) {
        onSaveInstanceState(outState);
    }

    public void onSaveInstanceState(Bundle outState) {}

    public void G(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void onConfigurationChanged(Configuration newConfig) {}

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {}

    public void onPrepareOptionsMenu(Menu menu) {}

    /**
     * False means the item was not handled here, so the caller may offer it elsewhere.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }
}
