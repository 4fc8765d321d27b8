/*
 * Drives the game loading screen: the host feeds it progress state, text, details and completion
 * through the ProgressCallback methods, and many of them end in updateUi. updateUi maps
 * displayState2 onto visibility, the animation segment, the buttons and the exit. onCreate injects
 * dependencies before the superclass runs; createView then builds the ProgressController, inflates
 * and wires the views, and applies any state set earlier. setAnimationState keeps a small state
 * machine over the Lottie segments, and a font request reveals the buttons once it completes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.android.instantapps.supervisor.R;

public class GameLoadingFragment extends ChildLoadingFragment implements ProgressCallback {

    private static final Logger logger = new Logger("GameLoadingFragment");

    /**
     * Last state passed to setProgress: 2 shows the root and requests the button font, 3 plays
     * through to the exit, and 4 is unsupported and reported to the callbacks. Other nonzero
     * values only make the animation view visible.
     */
    public int displayState2 = 0;
    /**
     * Set once requestExit has been called from state 3, so the exit happens at most once.
     */
    private boolean transitionStarted;
    /**
     * Set by setIndeterminate(true); it makes state 3 request animation state 2 and makes
     * createView dismiss the progress controller.
     */
    private boolean visibilityPending;
    public String currentTitle;
    private AtomReference loadResponse;
    protected float progressFraction;
    ViewGroup rootView;
    ProgressBar progressBar;
    View primaryButtonView;
    View secondaryButtonView;
    TextView statusText;
    private View backgroundView;
    View textContainer;
    Button primaryButton;
    Button secondaryButton;
    LottieAnimationView animationView;
    public Typeface defaultTypeface;
    private boolean fontRequested;
    /**
     * Set by showProgress; state 3 waits for it before completing and exiting.
     */
    public boolean loadComplete;

    @Inject
    public DownloadableFontLoader fontLoader;
    @Inject
    public TouchTargetHelper viewVisibilityHelper;
    @Inject
    public SafePhenotypeFlag loadingFlag;
    @Inject
    public SafePhenotypeFlag fallbackFlag;
    @Inject
    public OverflowMenuControllerFactory presenterFactory;

    public PageLauncher presenter;
    /**
     * 0 until a segment starts; 2 after the 0..150 segment is started from state 0; 1 or 3 after
     * the 150..1095 segment, and both of those are final.
     */
    public int animationState;

    /**
     * onCreate calls this before super.onCreate, so these fields are set when the superclass runs.
     */
    public void injectDependencies() {
        synchronized (SupervisorComponentHolder.class) {
            SupervisorComponent appComponent = SupervisorComponentHolder.component;
            this.loggingComponent = ((AppSupervisorComponent) appComponent).getLoggingComponent();
            this.presenterFactory = ((AppSupervisorComponent) appComponent).getPresenterFactory();
            LoadingDefaults defaults = (LoadingDefaults) ((AppSupervisorComponent) appComponent).loadingDefaultsProvider.get();
            this.fontLoader = ((AppSupervisorComponent) appComponent).getFontLoader();
            this.viewVisibilityHelper = (TouchTargetHelper) ((AppSupervisorComponent) appComponent).touchTargetHelperProvider.get();
            this.loadingFlag = (SafePhenotypeFlag) ((AppSupervisorComponent) appComponent).loadingFlagProvider.get();
            this.fallbackFlag = (SafePhenotypeFlag) ((AppSupervisorComponent) appComponent).fallbackFlagProvider.get();
        }
    }

    /**
     * Overridable hook, like getAnimationAsset and the creation steps below; createView calls
     * createStateMachine, inflateViews and setUpViews in that order.
     */
    public int getLayoutResId() {
        return R.layout.opa_game_loading;
    }

    public String getAnimationAsset() {
        return "gameloading/warmcold_stitched.json";
    }

    public void createStateMachine() {
        this.displayState = new ProgressController(this, this.loggingContext, this.loadingFlag, this.fallbackFlag);
    }

    public void inflateViews(LayoutInflater layoutInflater, ViewGroup container) {
        this.rootView = (ViewGroup) layoutInflater.inflate(getLayoutResId(), container, false);
        this.progressBar = (ProgressBar) this.rootView.findViewById(R.id.progress_complex);
        this.primaryButtonView = this.rootView.findViewById(R.id.game_primary_button_container);
        this.secondaryButtonView = this.rootView.findViewById(R.id.game_secondary_button_container);
        this.statusText = (TextView) this.rootView.findViewById(R.id.text_description);
        this.backgroundView = this.rootView.findViewById(R.id.background);
        this.textContainer = this.rootView.findViewById(R.id.text_container);
        this.primaryButton = (Button) this.rootView.findViewById(R.id.game_primary_button);
        this.secondaryButton = (Button) this.rootView.findViewById(R.id.game_secondary_button);
        this.animationView = (LottieAnimationView) this.rootView.findViewById(R.id.animation);
    }

    /**
     * Needs displayState from createStateMachine and the views from inflateViews. The overflow
     * menu is created here, so setMessage and setDetails calls made earlier skip it.
     */
    public void setUpViews() {
        this.displayState.attachViews(this.progressBar, this.progressBar);
        ViewGroup viewGroup = (ViewGroup) this.primaryButtonView.getParent();
        this.viewVisibilityHelper.expandTouchTarget(this.primaryButtonView, viewGroup);
        this.viewVisibilityHelper.expandTouchTarget(this.secondaryButtonView, viewGroup);
        this.primaryButtonView.setOnClickListener(new ModeOneClickListener(this));
        this.secondaryButtonView.setOnClickListener(new ShowDetailsClickListener(this));
        PageLauncher overflowMenuController = this.presenterFactory.create(getActivity(), this.loggingContext, this.secondaryButtonView, null);
        this.presenter = overflowMenuController;
        overflowMenuController.updateMenuItems(getRequestId());
        this.animationView.g(getAnimationAsset());
        this.animationView.n();
    }

    final void updateUi() {
        // Before the view exists only the stored state is kept; createView calls updateUi again to
        // apply it.
        if (view == null) {
            return;
        }
        this.rootView.getVisibility();
        this.animationView.getVisibility();
        this.presenter.isMenuShowing();
        this.textContainer.getVisibility();
        if (this.displayState2 != 0) {
            this.animationView.setVisibility(View.VISIBLE);
        }
        switch (this.displayState2) {
            case 2:
                this.rootView.setVisibility(View.VISIBLE);
                setAnimationState(2);
                // The remaining steps run only while the text container is not yet visible; once
                // showButtonsWithFont makes it visible, repeated state-2 updates only refresh the
                // animation state.
                if (this.textContainer.getVisibility() != View.VISIBLE) {
                    this.loggingContext.setFlag(104);
                    this.displayState.cancel();
                    if (!this.fontRequested) {
                        this.fontRequested = true;
                        // GameFontListener completes the request. fontRequested stays true until
                        // showButtonsWithFont or onDestroyView, so repeated state-2 updates make no
                        // second request.
                        this.fontLoader.requestFont("Press Start 2P", new GameFontListener(this));
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Requests animation state 2 when setIndeterminate(true) was seen, otherwise 1.
                setAnimationState(true != this.visibilityPending ? 1 : 2);
                this.textContainer.setVisibility(View.INVISIBLE);
                // The exit needs both showProgress and a finished progress animation; while the
                // controller is still animating nothing happens, and onProgressComplete calls
                // updateUi again to retry.
                if (this.loadComplete && !this.transitionStarted) {
                    if (!this.displayState.isAnimating()) {
                        this.displayState.complete();
                        if (this.presenter.isMenuShowing()) {
                            // Keep the loading screen while the overflow menu is open.
                            this.displayState2 = 2;
                            updateUi();
                            return;
                        }
                        this.transitionStarted = true;
                        requestExit();
                        return;
                    }
                    return;
                }
                // Reached when loading is not yet complete or the exit has already started.
                this.displayState.showWithFade(500);
                return;
            case 4:
                this.loggingContext.setFlag(110);
                logger.a("Game loading UI does not support confirmation state: %d", Integer.valueOf(this.displayState2));
                // The state is logged and handed back to the host through onAction(2).
                this.callbacks.onAction(2);
                return;
            default:
                return;
        }
    }

    public void requestExit() {
        dismissScreen();
    }

    public final void setAnimationState(int state) {
        // Does nothing while the root view is hidden; the next updateUi call repeats the request.
        if (isShowing()) {
            int current = this.animationState;
            // States 1 and 3 are final: no further segment is started.
            if (current == 1 || current == 3) {
                return;
            }
            // From state 2, only a request for 3 moves on, passing 150 and 1095 to the view's h;
            // requests for 1 or 2 are ignored.
            if (current == 2 && state == 3) {
                this.animationView.h(150, 1095);
                onConfirmationChanged(true);
                this.animationState = 3;
                this.animationView.e();
                return;
            } else if (current == 0) {
                if (state == 2) {
                    this.animationView.h(0, 150);
                    onConfirmationChanged(false);
                } else if (state != 1) {
                    return;
                } else {
                    this.animationView.h(150, 1095);
                    onConfirmationChanged(true);
                }
                // Only the step out of state 0 adds the AnimationRepeatListener; the 2-to-3 step
                // does not add another.
                runOnAnimationReady();
                this.animationView.e();
                this.animationState = state;
            }
        }
    }

    /**
     * Hook for subclasses; it receives true when the 150..1095 segment starts and false for
     * 0..150.
     */
    public void onConfirmationChanged(boolean confirmed) {
    }

    @Override
    public void setProgressFraction(float fraction) {
        this.progressFraction = fraction;
        this.displayState.setTargetProgress(fraction);
    }

    final void runOnAnimationReady() {
        this.animationView.b(new AnimationRepeatListener(this));
    }

    /**
     * Null until setDetails supplies a response.
     */
    public final String getRequestId() {
        AtomReference atomReference = this.loadResponse;
        if (atomReference != null) {
            return atomReference.reference.requestId;
        }
        return null;
    }

    final void dismissScreen() {
        this.callbacks.onShow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.fontLoader.cancelPending();
        // Reset so a view created later can request the font again; the views are also detached
        // from the progress controller.
        this.fontRequested = false;
        this.displayState.attachViews(null, null);
    }

    public final void fadeBackground(boolean animate) {
        if (!animate) {
            this.backgroundView.setAlpha(1.0f);
        } else {
            this.backgroundView.animate().alpha(1.0f).setDuration(500).start();
        }
    }

    public final void showButtonsWithFont(Typeface typeface, boolean animate) {
        this.textContainer.setVisibility(View.VISIBLE);
        if (!animate) {
            this.textContainer.setAlpha(1.0f);
        } else {
            this.textContainer.animate().alpha(1.0f).setDuration(500).start();
        }
        // A null typeface leaves the button fonts as they are; caps are used only when the
        // typeface equals defaultTypeface.
        if (typeface != null) {
            boolean equals = typeface.equals(this.defaultTypeface);
            this.primaryButton.setAllCaps(equals);
            this.primaryButton.setTypeface(typeface);
            Button button = this.secondaryButton;
            if (button != null) {
                button.setAllCaps(equals);
                this.secondaryButton.setTypeface(typeface);
            }
        }
        // These listeners go on the buttons themselves, while setUpViews put others on their
        // containers.
        this.primaryButton.setOnClickListener(new ExitClickListener(this));
        Button button2 = this.secondaryButton;
        if (button2 != null) {
            button2.setOnClickListener(new ModeTwoClickListener(this));
        }
        // Clearing the flag lets a later state-2 update request the font again if the text
        // container is hidden.
        this.fontRequested = false;
    }

    @Override
    public final String getSessionId() {
        return this.currentTitle;
    }

    @Override
    public final void setTitle(String title) {
        this.currentTitle = title;
    }

    @Override
    public final void setMessage(String message) {
        PageLauncher overflowMenuController = this.presenter;
        if (overflowMenuController != null) {
            // The message is stored on the overflow menu presenter; before setUpViews it is
            // dropped.
            overflowMenuController.url = message;
        }
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (Build.VERSION.SDK_INT == 26) {
            getActivity().convertFromTranslucent();
        }
        createStateMachine();
        inflateViews(layoutInflater, viewGroup);
        setUpViews();
        if (isInitiallyHidden()) {
            this.rootView.setVisibility(View.INVISIBLE);
        }
        // Applies a setIndeterminate(true) that arrived before the controller existed.
        if (this.visibilityPending) {
            this.displayState.dismiss();
        }
        updateUi();
        return this.rootView;
    }

    @Override
    public final void setSubtitle(String text) {
        // Only a changed subtitle fades the background in and refreshes the UI.
        if (!TextUtils.equals(text, this.statusText.getText())) {
            this.statusText.setText(text);
            fadeBackground(true);
            updateUi();
        }
    }

    @Override
    public final void setProgress(int state) {
        this.displayState2 = state;
        updateUi();
    }

    @Override
    public final void setIndeterminate(boolean indeterminate) {
        if (indeterminate) {
            ProgressController progressController = this.displayState;
            // The controller is null before createView; the flag covers that case.
            if (progressController != null) {
                progressController.dismiss();
            }
            this.visibilityPending = true;
        }
    }

    @Override
    public final void setIcon(Bitmap bitmap) {
    }

    @Override
    public final void showProgress() {
        this.loadComplete = true;
        updateUi();
    }

    @Override
    public final void hideProgress() {
        this.secondaryButtonView.setVisibility(View.GONE);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setDetails(AtomReference atomReference) {
        this.loadResponse = atomReference;
        byte[] payload = atomReference.payload;
        if (payload != null) {
            try {
                ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                // A payload that fails to parse becomes an IllegalStateException; a null payload
                // leaves the logging context as it is.
                this.loggingContext.setEventRecord((EventRecord) ProtoHelper.parseFrom(EventRecord.defaultInstance, payload, registry));
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw new IllegalStateException("Dimension proto could not be parsed", e);
            }
        }
        PageLauncher overflowMenuController = this.presenter;
        if (overflowMenuController != null) {
            // Rebuilds the menu items with the new request id.
            overflowMenuController.updateMenuItems(getRequestId());
        }
    }

    @Override
    public final void showContent() {
        // Only acts while loading is incomplete and the root is hidden; it does not touch
        // displayState2.
        if (!this.loadComplete && !isShowing()) {
            this.rootView.setVisibility(View.VISIBLE);
            updateUi();
        }
    }

    @Override
    public final void onErrorReported(int code, String message) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        injectDependencies();
        super.onCreate(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.displayState.logVisible();
    }

    @Override
    public final void onProgressComplete() {
        updateUi();
    }

    @Override
    public final boolean isShowing() {
        // Reads rootView, so it must not be called before createView.
        return this.rootView.getVisibility() == View.VISIBLE;
    }

    @Override
    public final int getEnterAnimation() {
        return 0;
    }

    @Override
    public final AtomReference getDetails() {
        return this.loadResponse;
    }

    /**
     * Font callback path: shows the buttons with a fade.
     */
    static void showButtonsAfterFontLoad(GameLoadingFragment gameLoadingFragment, Typeface typeface) {
        gameLoadingFragment.showButtonsWithFont(typeface, true);
    }
}
