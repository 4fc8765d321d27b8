package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.Window;

/**
 * Host callbacks that forward every request to the given {@link HostActivity}.
 */
final class ActivityDelegate extends ActivityHost
        implements ViewFinder, FragmentStoreOwner, LifecycleSource, SavedStateOwner, HostRefreshListener {

    final HostActivity host;

    /**
     * Passes the activity as both of the first two ActivityHost arguments. new Handler() binds to
     * the calling thread's Looper, so construct this on a thread that has one.
     */
    public ActivityDelegate(HostActivity activity) {
        super(activity, activity, new Handler());
        host = activity;
    }

    @Override
    public final FragmentStore getFragmentManager() {
        return host.getFragmentStore();
    }

    @Override
    public final boolean isViewAttached() {
        Window window = host.getWindow();
        // peekDecorView reports an existing decor view without creating one, unlike getDecorView.
        return window != null && window.peekDecorView() != null;
    }

    @Override
    public final ActivityLifecycle getLifecycle() {
        return host.getActivityLifecycle();
    }

    @Override
    public final View findViewById(int i) {
        return host.findViewById(i);
    }

    @Override
    public final SavedStateStore getRegistry() {
        return host.savedStateStore;
    }

    @Override
    public final void refresh() {
        host.refreshHost();
    }

    @Override
    public final void onStop() {

    }
}
