/*
 * Drives the default loading screen from progress callbacks. onCreate pulls the navigator and
 * flags from the shared component and builds the ProgressController, and onCreateView inflates and
 * wires the views. The ProgressCallback methods then update the bar, texts and buttons. Whether
 * the screen is showing is judged only by the content view's visibility: it starts invisible and
 * becomes visible through showContent. phase and userConfirmed together decide whether full
 * progress starts the app at once or first shows the confirm button, and reset returns both to
 * their starting values.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The default loading screen (style 1): the app's icon and title, a progress bar, and buttons to
 * close, open the link in the browser, open the overflow menu and, after an error, reload. The
 * content shows after a short delay (phase 0) unless loading ends first. Phases: 0 loading, not yet
 * shown; 1 shown; 2 error; 3 loading finished, waiting for the user's confirmation.
 */
public final class LoadingScreenFragment extends ChildLoadingFragment implements ProgressCallback {
  /** Delay before the content appears, so fast launches do not flash the screen. */
  static final long SHOW_DELAY_MILLIS = 500;

  final Logger eventLogger = new Logger("LoadingScreenFragment");
  /**
   * Running enter animations, kept so onDestroyView can cancel them.
   */
  final List<Animation> animations = new ArrayList<>();
  final LoadingControls loadingController = new LoadingControls();
  /**
   * Main-looper handler for the delayed show. onDestroyView drops everything still pending on it.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  int phase;
  View contentView;
  View buttonView;
  PageLauncher overflowMenu;
  String url;
  private ProgressBar progressBar;
  private TextView titleView;
  private TextView subtitleView;
  private TextView messageView;
  private ImageView iconView;
  private View reloadButton;
  private AtomReference details;
  private String title;
  /**
   * Set when the user confirms before full progress. showProgress reads it to start the app at
   * once, and reset clears it.
   */
  private boolean userConfirmed;
  private Navigator router;
  private SafePhenotypeFlag enabledFlag;
  private SafePhenotypeFlag timingFlag;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // loggingComponent must be set before super.onCreate builds the logging context from it.
    synchronized (SupervisorComponentHolder.class) {
      AppSupervisorComponentImpl component =
          (AppSupervisorComponentImpl) SupervisorComponentHolder.component;
      loggingComponent = component.loggingComponent();
      router = (Navigator) component.navigatorProvider.get();
      enabledFlag = (SafePhenotypeFlag) component.enabledFlagProvider.get();
      timingFlag = (SafePhenotypeFlag) component.timingFlagProvider.get();
    }
    super.onCreate(savedInstanceState);
    // This line reads loggingContext, which super.onCreate has just built, so it must stay after
    // that call.
    displayState = new ProgressController(this, loggingContext, enabledFlag, timingFlag);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container) {
    // With this flag true, every showContent call plays the fade-in.
    animateEnabled = true;
    contentView = inflater.inflate(R.layout.loading_screen_default, container, false);
    progressBar = (ProgressBar) contentView.findViewById(R.id.loading_screen_progress);
    titleView = (TextView) contentView.findViewById(R.id.loading_screen_title);
    subtitleView = (TextView) contentView.findViewById(R.id.loading_screen_subtitle);
    messageView = (TextView) contentView.findViewById(R.id.loading_screen_message);
    iconView = (ImageView) contentView.findViewById(R.id.loading_screen_icon);
    buttonView = contentView.findViewById(R.id.loading_screen_confirm);
    reloadButton = contentView.findViewById(R.id.loading_screen_reload);
    // The same bar is passed for both views the controller drives.
    displayState.attachViews(progressBar, progressBar);
    buttonView.setOnClickListener(new ConfirmClickListener(this));
    reloadButton.setOnClickListener(new ReloadClickListener(this));
    contentView.findViewById(R.id.loading_screen_close).setOnClickListener(new CloseClickListener(this));
    contentView.findViewById(R.id.loading_screen_open_in_browser)
        .setOnClickListener(new OpenInBrowserClickListener(this));
    View moreButton = contentView.findViewById(R.id.loading_screen_more);
    moreButton.setOnClickListener(new MoreClickListener(this));
    // The overflow menu is anchored to the more button. Its url arrives later through setMessage.
    overflowMenu = new PageLauncher(getActivity(), router, getActivity(), loggingContext, moreButton, null);
    // The content starts invisible. Because isShowing reads this visibility, the first showContent
    // is the one that makes it visible.
    contentView.setVisibility(View.INVISIBLE);
    // A screen that starts hidden posts nothing here.
    if (!isInitiallyHidden()) {
      // After 500 ms the runnable runs on the main looper, unless onDestroyView has removed it
      // first.
      handler.postDelayed(new ShowProgressRunnable(this), SHOW_DELAY_MILLIS);
    }
    return contentView;
  }

  @Override
  public void onDestroyView() {
    // A null token removes every pending callback and message, including the delayed show.
    handler.removeCallbacksAndMessages(null);
    // The loop walks a copy, so the list may change during cancel without breaking the iteration.
    for (Animation animation : new ArrayList<>(animations)) {
      animation.cancel();
    }
    animations.clear();
  }

  /** Hides the progress bar of the screen. */
  static void hideProgressIndicator(LoadingScreenFragment host) {
    // Has the same effect as hideProgress, but needs only a fragment reference.
    host.progressBar.setVisibility(View.INVISIBLE);
  }

  /** Hides the message and the reload button of an error. */
  void hideViews() {
    messageView.setVisibility(View.GONE);
    reloadButton.setVisibility(View.GONE);
  }

  /** The user confirmed the finished loading: the app starts. */
  void finishLoading() {
    phase = 1;
    callbacks.onShow();
  }

  /** The user confirmed before loading finished: the app starts as soon as loading finishes. */
  void onLoadingFinished() {
    userConfirmed = true;
  }

  boolean isMenuShowing() {
    // Returns false until onCreateView has built the menu.
    return overflowMenu != null && overflowMenu.isMenuShowing();
  }

  String getTitle() {
    return title;
  }

  @Override
  public void onErrorReported(int errorCode, String message) {
    phase = 2;
    progressBar.setVisibility(View.INVISIBLE);
    // A null or empty message leaves the message view as it was. The reload button always appears.
    if (!TextUtils.isEmpty(message)) {
      messageView.setText(message);
      messageView.setVisibility(View.VISIBLE);
    }
    reloadButton.setVisibility(View.VISIBLE);
  }

  @Override
  public String getSessionId() {
    return null;
  }

  /** Loading finished: the app starts now if the user already confirmed, else on confirmation. */
  @Override
  public void showProgress() {
    // The bar becomes determinate and full at 100 out of 100, replacing any larger max that
    // setProgressFraction set.
    progressBar.setIndeterminate(false);
    progressBar.setMax(100);
    progressBar.setProgress(100);
    if (userConfirmed) {
      finishLoading();
      return;
    }
    // If the user has not confirmed, the screen waits in phase 3 with the confirm button shown.
    phase = 3;
    buttonView.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress() {
    progressBar.setVisibility(View.INVISIBLE);
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    titleView.setText(title);
  }

  @Override
  public void setDetails(AtomReference details) {
    this.details = details;
  }

  @Override
  public void setProgress(int progress) {
    // This also makes the bar visible again after hideProgress or an error hid it. The value is
    // read against whatever max was last set.
    progressBar.setVisibility(View.VISIBLE);
    progressBar.setProgress(progress);
  }

  @Override
  public void setIcon(Bitmap icon) {
    iconView.setImageBitmap(icon);
  }

  @Override
  public void setIndeterminate(boolean indeterminate) {
    progressBar.setIndeterminate(indeterminate);
  }

  @Override
  public void reset() {
    // reset does not touch the content's visibility, so a screen that is already visible stays
    // visible.
    phase = 0;
    userConfirmed = false;
    buttonView.setVisibility(View.INVISIBLE);
    hideViews();
    progressBar.setVisibility(View.VISIBLE);
    progressBar.setIndeterminate(true);
  }

  @Override
  public void setProgressFraction(float fraction) {
    progressBar.setIndeterminate(false);
    // The largest int is used as max for the finest steps. For example, fraction 0.5f gives
    // Math.round(2147483647 * 0.5f) = 1073741824. Fraction 1.0f gives 2147483648f, which
    // Math.round clamps to Integer.MAX_VALUE.
    progressBar.setMax(Integer.MAX_VALUE);
    progressBar.setProgress(Math.round(progressBar.getMax() * fraction));
  }

  @Override
  public void setSubtitle(String subtitle) {
    subtitleView.setText(subtitle);
  }

  /** The link being opened; the overflow menu offers to view it in the browser. */
  @Override
  public void setMessage(String message) {
    url = message;
    // The url is copied onto the menu, so its browser entry opens the current link.
    overflowMenu.url = message;
  }

  @Override
  public void showContent() {
    // Returning early means repeated calls neither restart the fade nor change the phase.
    if (isShowing()) {
      return;
    }
    // Only phase 0 moves to 1. A screen in error (2) or waiting for confirmation (3) keeps its
    // phase.
    if (phase == 0) {
      phase = 1;
    }
    contentView.setVisibility(View.VISIBLE);
    if (animateEnabled) {
      Animation fade = AnimationUtils.loadAnimation(getActivity(), getEnterAnimation());
      fade.setAnimationListener(new RemoveOnAnimationEndListener(this));
      // The animation is tracked so onDestroyView can cancel it if the view goes away mid-fade.
      animations.add(fade);
      contentView.startAnimation(fade);
    }
  }

  @Override
  public boolean isShowing() {
    // Only the view's visibility is checked here. phase is not consulted.
    return contentView.getVisibility() == View.VISIBLE;
  }

  @Override
  public int getEnterAnimation() {
    return R.anim.app_supervisor_fadein;
  }

  @Override
  public AtomReference getDetails() {
    return details;
  }

  /** The bar's show animation ended; nothing here waits for it. */
  @Override
  public void onProgressComplete() {}

  /** What the reload and complete buttons ask of the loading. */
  final class LoadingControls {
    /** After an error: the screen starts over and the parent is asked to show the app again. */
    void reload() {
      // reset runs first, so the bar and buttons are back in the loading state before the parent
      // is told to show again.
      reset();
      callbacks.onShow();
    }

    /** The user let the app start: the bar fills. */
    void complete() {
      displayState.complete();
    }
  }
}
