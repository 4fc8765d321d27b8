/*
 * Base for the fragment that owns a loading screen and receives its progress, title, icon, detail
 * and error updates. onCreate takes the hosting object as its LoadingScreenCallbacks and builds a
 * logging context from the argument bundle. AbstractLoadingFragment reads callbacks,
 * loggingContext and displayState from here through its parent link.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

public abstract class ChildLoadingFragment extends BaseFragment {
  public boolean animateEnabled;

  protected LoadingScreenCallbacks callbacks;
  protected LoggingContext loggingContext;
  protected ProgressController displayState;

  @Inject public BaseLoggingContext loggingComponent;

  /**
   * Wraps this fragment; onCreate reaches the host through its owner.
   */
  public final FragmentHolder parentHolder = new FragmentHolder(this);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    BaseFragment owner = parentHolder.owner;
    // The host must implement LoadingScreenCallbacks, or the state check fails before the cast
    // below.
    Preconditions2.checkState(owner.getHostObject() instanceof LoadingScreenCallbacks);
    callbacks = (LoadingScreenCallbacks) owner.getHostObject();
    // arguments must hold a bundle under ARG_LOGGING_CONTEXT, from which withBundle builds the
    // context.
    loggingContext = loggingComponent.withBundle(arguments.getBundle("ARG_LOGGING_CONTEXT"));
    // getClass throws NullPointerException if withBundle returned null, so a missing context fails
    // here in onCreate.
    loggingContext.getClass();
  }

  /** Later user actions reach no one: the screen's owner is going away. */
  public final void detachCallbacks() {
    // Swaps in no-op callbacks rather than null, so the click listeners that call callbacks
    // without null checks keep working.
    callbacks = new LoadingScreenCallbacks() {
      @Override
      public void onAction(int id) {}

      @Override
      public void onShow() {}

      @Override
      public void onHide() {}
    };
  }

  public abstract void onErrorReported(int errorCode, String title);

  protected final boolean isInitiallyHidden() {
    // False when the argument is absent; ProgressFragment uses this to start its content
    // invisible.
    return arguments.getBoolean("ARG_INITIALLY_HIDDEN", false);
  }

  public abstract String getSessionId();

  public abstract void showProgress();

  public abstract void hideProgress();

  public abstract void setTitle(String title);

  public abstract void setDetails(AtomReference details);

  public abstract void setProgress(int progress);

  public abstract void setIcon(Bitmap icon);

  public abstract void setIndeterminate(boolean indeterminate);

  public abstract void reset();

  public abstract void setProgressFraction(float fraction);

  public abstract void setSubtitle(String subtitle);

  public abstract void setMessage(String message);

  public abstract void showContent();

  public abstract boolean isShowing();

  public abstract int getEnterAnimation();

  public abstract AtomReference getDetails();
}
