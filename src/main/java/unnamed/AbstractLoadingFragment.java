/*
 * Base for loading-screen fragments that sit inside a ChildLoadingFragment. In onCreate it takes a
 * font loader and a loading-animation factory from the shared component holder. inflateView hides
 * the title until a font callback arrives, and onStart cancels pending font work. The callback,
 * logging, session, display-state and package accessors all go through getHost to the parent
 * fragment, so they work only once this fragment is attached as a child. Subclasses supply loading
 * state, readiness and refresh.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.R;

public abstract class AbstractLoadingFragment extends BaseFragment {
  protected String fragmentTitle;
  public TextView titleView;
  public ImageView iconView;

  @Inject
  public DownloadableFontLoader presenter;

  @Inject
  public LoadingAnimationControllerFactory tracker;

  boolean ready = false;

  /**
   * Casts the parent fragment to ChildLoadingFragment. With no parent it throws, and the message
   * says whether the fragment has no host at all or is attached directly to a host.
   */
  private final ChildLoadingFragment getHost() {
    BaseFragment parent = parentFragment;
    if (parent == null) {
      if (getHostObject() == null) {
        throw new IllegalStateException("Fragment " + this + " is not attached to any Fragment or host");
      }
      throw new IllegalStateException("Fragment " + this + " is not a child Fragment, it is "
          + "directly attached to " + getHostObject());
    }
    return (ChildLoadingFragment) parent;
  }

  @Override
  public final void onStart() {
    super.onStart();
    // presenter is assigned in onCreate, which the fragment lifecycle runs before onStart, so it
    // is set by the time it is used here.
    presenter.cancelPending();
  }

  protected final View inflateView(
      int layoutResId,
      LayoutInflater inflater,
      ViewGroup container) {
    // Inflates without attaching (false), so the caller returns the view and the container adds
    // it.
    View view = inflater.inflate(layoutResId, container, false);
    // Either view may be missing from the layout and its field then stays null; only the title is
    // null-checked before use.
    iconView = (ImageView) view.findViewById(R.id.supervisor_header_icon);
    titleView = (TextView) view.findViewById(R.id.supervisor_title);
    // The title stays invisible while its font is requested.
    if (titleView != null) {
      titleView.setAlpha(0);
      // TypefaceCallbackAdapter is given this fragment so the font result can reach titleView,
      // whose alpha of 0 keeps it hidden until then.
      presenter.requestFont(
          "Google Sans:500", new TypefaceCallbackAdapter(this));
    }
    return view;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reads the shared component under the holder's class lock, the same lock
    // ProgressFragment.onCreate takes, and replaces whatever was injected into both fields.
    synchronized (SupervisorComponentHolder.class) {
      AppSupervisorComponent component = SupervisorComponentHolder.component;
      presenter = ((ServicesComponent) component).getFontLoader();
      tracker = new LoadingAnimationControllerFactory(((ServicesComponent) component).loadingConfigsProvider);
    }
  }

  public abstract void setCallback(ConfirmationListener cb);

  public abstract boolean isLoading();

  public final LoadingScreenCallbacks getCallbacks() {
    return getHost().callbacks;
  }

  public abstract boolean isReady();

  public final ProgressController getDisplayState() {
    return getHost().displayState;
  }

  public final LoggingContext getLoggingContext() {
    return getHost().loggingContext;
  }

  public final String getSessionId() {
    return getHost().getSessionId();
  }

  public final String getAppPackage() {
    AtomReference atomData = getHost().getDetails();
    // Yields null when the host has no details; ProgressFragment, for one, always returns null
    // from getDetails.
    return atomData != null
        ? atomData.reference.value
        : null;
  }

  public void onRetry() {
    throw null;
  }

  public void onError(String errorCode) {
    throw null;
  }

  public abstract void refresh();
}
