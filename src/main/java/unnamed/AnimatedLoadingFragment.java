/*
 * Drives a loading screen whose current child fragment arrives through inputs, where
 * FragmentSwitcher commits it into the container and HeaderBinder fills its header from the latest
 * subtitle and icon. An integer state is set to 0 on attach, 2 when loading is reached, 3 once the
 * user proceeds, and 4 while a ConsentFragment is shown. setProgress and the confirmation
 * callbacks call refreshPipeline, which passes the page request, the phaseTwo flag and, on
 * leanback devices, phaseThree to Single.bB so that a category fragment is opened. showProgress
 * marks the screen resumed, and maybeFinish completes it only when it is resumed, in state 3 and
 * no longer animating.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Inject;

public final class AnimatedLoadingFragment extends ChildLoadingFragment implements ProgressCallback {
  static {
    new Logger("AnimatedLoadingFragment");
  }

  /**
   * Once setProgress has seen 2 or 4 this stays true, and showProgress then stops taking its
   * direct route to state 2.
   */
  private boolean hasLoadedState = false;
  private final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Each fragment pushed here runs through FragmentSwitcher via the ObservableMap built in e(),
   * and the result goes on to HeaderBinder.
   */
  public final BehaviorSubject inputs = BehaviorSubject.j();
  private final Subject sourceText = BehaviorSubject.j();

  /**
   * onErrorReported feeds phaseOne with PageRequest values and setIndeterminate feeds phaseTwo;
   * phaseThree is public, and phaseAlt is only subscribed to on leanback devices.
   */
  private final Subject sourceBitmap = BehaviorSubject.j();
  private final SingleSubject phaseOne = SingleSubject.g();
  private final SingleSubject phaseTwo = SingleSubject.g();
  private final SingleSubject phaseAlt = SingleSubject.g();
  public final SingleSubject phaseThree = SingleSubject.g();

  ViewGroup container;
  public String url;

  private AtomReference dimensionsProto;
  private String title;
  private boolean launchedByFirstParty;
  private OptInDirector hostCallbacks;
  /**
   * Written directly by showProgress and enterProceedState as well as by setProgress, so not every
   * change runs the setProgress side effects.
   */
  public int state;
  public boolean resumed;

  public OptInListener host;

  @Inject
  public LeanbackDetector conditionGate;
  @Inject
  public SafePhenotypeFlag enabledFlag;
  @Inject
  public SafePhenotypeFlag timingFlag;

  @Override
  public final View createView(LayoutInflater inflater, ViewGroup container) {
    animateEnabled = true;
    try {
      // The diagonal in inches is the root of the summed squares of pixels over dpi on each axis;
      // for example 1080 px and 2340 px at 420 dpi give about 2.57 and 5.57 inches, a diagonal
      // near 6.1, which is under 7 and locks the activity to portrait. Any exception here is
      // swallowed, so the view is still inflated.
      DisplayMetrics dm = new DisplayMetrics();
      a().getWindowManager().getDefaultDisplay().getMetrics(dm);
      double x = Math.pow(dm.widthPixels / dm.xdpi, 2.0D);
      double y = Math.pow(dm.heightPixels / dm.ydpi, 2.0D);
      double screenInches = Math.sqrt(x + y);
      if (Build.VERSION.SDK_INT == 26) {
        a().convertFromTranslucent();
      }
      if (screenInches < 7) { // 7"
        a().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }
    } catch (Exception e) {
    }
    this.container = (ViewGroup) inflater.inflate(2131558429, container, false);
    this.container.findViewById(2131362151);

    // Every later dismiss, show, complete and animation check goes through this controller, so it
    // has to exist before any of those methods run.
    displayState = new ProgressController(this, loggingContext, enabledFlag, timingFlag);
    if (isInitiallyHidden()) {
      this.container.setVisibility(View.INVISIBLE);
    }

    // A spinner is the first child pushed, so the header pipeline has a fragment before any state
    // is set.
    ProgressSpinnerFragment progressSpinner = new ProgressSpinnerFragment();
    inputs.d(progressSpinner);
    // Reapplies a url that setMessage stored before the container existed.
    if (!TextUtils.isEmpty(url)) {
      setMessage(url);
    }
    return this.container;
  }

  @Override
  public final void showProgress() {
    resumed = true;
    // The direct route needs no earlier 2 or 4 state and a current child that reports isReady; it
    // sets state 2 without setProgress, so that path's logging flags and refreshPipeline are
    // skipped.
    if (!hasLoadedState && inputs.h() && ((AbstractLoadingFragment) inputs.f()).isReady()) {
      state = 2;
      subscribeLoading();
      displayState.dismiss();
    } else {
      finishOrProceed();
    }
  }

  final void maybeFinish() {
    if (resumed) {
      // Completion waits until the controller stops animating; a later showProgress or
      // onProgressComplete call retries through finishOrProceed.
      if ((state == 3) && !displayState.isAnimating()) {
        displayState.complete();
        ((AbstractLoadingFragment)inputs.f()).refresh();
        callbacks.onShow();
      }
    }
  }

  @Override
  public final AtomReference getDetails() {
    return dimensionsProto;
  }

  @Override
  public final void setDetails(AtomReference atomReference) {
    // The reference is stored even when payload is null; only a non-null payload is parsed into an
    // EventRecord for the logging context, and a parse failure is rethrown as
    // IllegalStateException.
    dimensionsProto = atomReference;
    byte[] payload = atomReference.payload;
    if (payload != null) {
      try {
        loggingContext.setEventRecord((EventRecord) GeneratedMessageHelpers.p(EventRecord.DEFAULT_INSTANCE, payload, EmptyExtensionRegistry.a()));
      } catch (MessageParseException e) {
        throw new IllegalStateException("Dimension proto could not be parsed", e);
      }
    }
  }

  @Override
  public final void j() {
    super.j();
    displayState.logVisible();
  }

  @Override
  public final int getEnterAnimation() {
    return 2130772015;
  }

  @Override
  public final void setProgress(int progress) {
    // Repeated values are ignored. For example, a move from state 0 to 3 reaches the final check
    // and reruns refreshPipeline, while a move from 2 to 3 only changes state.
    int previousState = state;
    if (previousState == progress) {
      return;
    }

    state = progress;

    // Remembers that the consent state (4) or the wait state (2) has been reached.
    hasLoadedState = (hasLoadedState || (progress == 4)) || (progress == 2);

    if (progress == 4) {
      loggingContext.setFlag(104);
      loggingContext.setFlag(119);

      // Create and show the fragment.
      boolean launchedByFirstParty = this.launchedByFirstParty;
      boolean urlEmpty = TextUtils.isEmpty(url);
      ConsentFragment fragment = new ConsentFragment();

      Bundle args = new Bundle(2);
      args.putBoolean("launchedByFirstParty", launchedByFirstParty);
      args.putBoolean("isUrlBasedLaunch", !urlEmpty);
      fragment.P(args);
      inputs.d(fragment);

      fragment.setCallback(new ForwardCallbacks(this));
      showContent();
    } else if (progress == 2) {
      loggingContext.setFlag(104);
      loggingContext.setFlag(120);
      refreshPipeline();
      subscribeLoading();
      showContent();
    }
    if (((state == 3) && (previousState == 0))) {
      refreshPipeline();
    }
  }

  public final void refreshPipeline() {
    // Off leanback only phaseOne and phaseTwo are handed with CategoryFragmentOpener to Single.bB.
    // On leanback, FlagEnableCallback is attached to phaseAlt, and ResultDispatcher receives all
    // three phases; it opens a category fragment or reports action 1 when the fetch failed.
    if (!conditionGate.isLeanback()) {
      ComponentHolder combiner = new ComponentHolder(this);
      ObjectHelper.a(phaseTwo, "source2 is null");
      disposables.b(Single.bB(new CategoryFragmentOpener(combiner), phaseOne, phaseTwo).bC());
      return;
    }
    disposables.b(phaseAlt.bD(new FlagEnableCallback(this)));
    ResultDispatcher dispatcher = new ResultDispatcher(this);
    ObjectHelper.a(phaseOne, "source1 is null");
    ObjectHelper.a(phaseTwo, "source2 is null");
    ObjectHelper.a(phaseThree, "source3 is null");
    disposables.b(Single.bB(Functions.a(dispatcher), phaseOne, phaseTwo, phaseThree).bC());
  }

  @Override
  public final void showContent() {
    // Nothing happens once resumed or already visible; both branches make the container visible,
    // and the enter animation plays only when animateEnabled, which createView sets.
    if (resumed || isShowing()) {
      return;
    }

    if (!animateEnabled) {
      container.setVisibility(View.VISIBLE);
    } else {
      container.setVisibility(View.VISIBLE);
      container.startAnimation(AnimationUtils.loadAnimation(t(), 2130772015));
    }
  }

  @Override
  public final boolean isShowing() {
    // Stays false until createView has assigned the container.
    return (container != null) && (container.getVisibility() == View.VISIBLE);
  }

  @Override
  public final void setMessage(String message) {
    String url = message;
    if (!TextUtils.isEmpty(url)) {
      // Keep only the part after the scheme separator.
      String[] parts = url.split("://", 2);
      if (parts.length > 1) {
        url = parts[parts.length - 1];
      }
    }
    this.url = url;

    if (container == null) {
      return;
    }
    if (inputs.h()) {
      ((AbstractLoadingFragment) inputs.f()).onError(url);
    }
  }

  @Override
  public final void e(Bundle savedInstanceState) {
    // The injected fields are read from the shared component under a class-level lock and are
    // filled in before super.e runs.
    synchronized (SupervisorComponentHolder.class) {
      AppSupervisorComponent component = SupervisorComponentHolder.component;
      loggingComponent = ((AppSupervisorComponentImpl) component).loggingComponent();
      NoArgInjectable injectable = (NoArgInjectable) ((AppSupervisorComponentImpl) component).noArgInjectableProvider.get();
      this.enabledFlag = (SafePhenotypeFlag) ((AppSupervisorComponentImpl) component).enabledFlagProvider.get();
      this.timingFlag = (SafePhenotypeFlag) ((AppSupervisorComponentImpl) component).timingFlagProvider.get();
      this.conditionGate = LeanbackDetectorProvider.createLeanbackDetector((Context) ((AppSupervisorComponentImpl) component).contextProvider.get());
    }
    super.e(savedInstanceState);

    BehaviorSubject inputs = this.inputs;
    FragmentSwitcher fragmentSwitcher = new FragmentSwitcher(this);
    ObservableMap inputsSource = new ObservableMap(inputs, fragmentSwitcher);
    RxJavaPlugins.e();

    // The latest child, subtitle and icon feed an ObservableCombineLatest with HeaderBinder; bE
    // gives the subtitle and icon sources an empty string and a ThumbnailHolder with a null
    // bitmap, and the buffer size is twice Flowable.a.
    Observable textSource = sourceText.bE("");
    Observable bitmapSource = sourceBitmap.bE(new ThumbnailHolder(null));
    Function header = Functions.a(HeaderBinder.INSTANCE);
    int sourceBufferSize = Flowable.a;
    ObservableSource[] sources = {inputsSource, textSource, bitmapSource};
    ObjectHelper.b(sourceBufferSize, "bufferSize");
    Observable mergedSource = new ObservableCombineLatest(sources, header, sourceBufferSize + sourceBufferSize);
    RxJavaPlugins.e();
    Consumer onNext = Functions.c;
    LambdaObserver observer = new LambdaObserver(onNext);
    mergedSource.bF(observer);
    disposables.b(observer);
  }

  /**
   * Sets state 3 without setProgress, so hasLoadedState and the 0-to-3 refreshPipeline call are
   * left alone; callers run any follow-up themselves.
   */
  static void enterProceedState(AnimatedLoadingFragment fragment) {
    fragment.state = 3;
  }

  @Override
  public final void I() {
    super.I();
    disposables.bx();
  }

  @Override
  public final void J() {
    super.J();
    loggingContext.setFlag(103);
  }

  @Override
  public final void L() {
    super.L();
    loggingContext.setFlag(102);
  }

  @Override
  public final void F(Bundle savedInstanceState) {
    super.F(savedInstanceState);
    // The host is the activity itself when it implements OptInListener; otherwise it is the
    // activity's director, which is also kept in hostCallbacks so setTitle can reach it.
    if (a() instanceof OptInListener) {
      this.host = ((OptInListener) a());
    } else {
      this.host = (hostCallbacks = ((HasOptInDirector) a()).getDirector());
    }

    // Starting from 0 means a first setProgress(3) reruns refreshPipeline.
    state = 0;
  }

  @Override
  public final void onErrorReported(int errorType, String eventId) {
    phaseOne.c(new PageRequest(errorType, eventId));
  }

  @Override
  public final void reset() {
    launchedByFirstParty = true;
  }

  @Override
  public final void setIcon(Bitmap iconUrl) {
    sourceBitmap.d(new ThumbnailHolder(iconUrl));
  }
  @Override
  public final void setIndeterminate(boolean isIndeterminate) {
    phaseTwo.c(isIndeterminate);
  }

  @Override
  public final void setProgressFraction(float progress) {
    displayState.setTargetProgress(progress);
  }

  public final void showCategoryFragment(PageRequest pageRequest, boolean isWarmStart) {
    Fragment newFragment;
    // Type 4 opens a LoadingFragment that carries the warm-start flag; every other type opens a
    // LoadingBodyFragment whose browser button is hidden when no url is set.
    if (pageRequest.type == 4) {
      String categoryId = pageRequest.categoryId;
      newFragment = new LoadingFragment();
      Bundle bundle = new Bundle(2);
      bundle.putString("categoryId", categoryId);
      bundle.putBoolean("isWarmStart", isWarmStart);
      newFragment.P(bundle);
    } else {
      String categoryId = pageRequest.categoryId;
      boolean hideBrowserButton = TextUtils.isEmpty(url);
      newFragment = new LoadingBodyFragment();
      Bundle bundle = new Bundle(2);
      bundle.putString("categoryId", categoryId);
      bundle.putBoolean("hideBrowserButton", hideBrowserButton);
      newFragment.P(bundle);
    }
    inputs.d(newFragment);
    inputs.a();
  }

  @Override
  public final void setTitle(String title) {
    // The title is forwarded only when the host came from a director; it is always stored, and
    // getSessionId returns it.
    OptInDirector hostCallbacks = this.hostCallbacks;
    if (hostCallbacks != null) {
      hostCallbacks.selectAccount(title, false);
    }

    this.title = title;
  }

  @Override
  public final void setSubtitle(String subtitle) {
    sourceText.d(subtitle);
  }

  @Override
  public final void hideProgress() {
    if (inputs.h()) {
      ((AbstractLoadingFragment) inputs.f()).onRetry();
    }
  }

  @Override
  public final void onProgressComplete() {
    finishOrProceed();
  }

  @Override
  public final String getSessionId() {
    return title;
  }
  final void finishOrProceed() {
    // Off leanback this finishes at once; on leanback it waits by attaching ConditionalCallback to
    // phaseThree.
    if (!conditionGate.isLeanback()) {
      maybeFinish();
      return;
    }
    disposables.b(phaseThree.bD(new ConditionalCallback(this)));
  }

  private final void subscribeLoading() {
    // Only children whose isLoading is true pass ReadyPredicate before SettingsAttachCallback is
    // attached.
    ObservableFilter loadingFilter = new ObservableFilter(inputs, ReadyPredicate.INSTANCE);
    RxJavaPlugins.e();
    Single firstLoading = new ObservableElementAtMaybe(loadingFilter);
    RxJavaPlugins.f();
    disposables.b(firstLoading.bD(new SettingsAttachCallback(this)));
  }

}
