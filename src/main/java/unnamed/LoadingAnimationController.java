/*
 * Chooses an animation config for a load state and feeds it through a small pipeline to the Lottie
 * view. selectAnimationConfig pushes the config into a subject, AnimationConfigMapper loads its
 * asset and attaches a loop listener, and FrameRangeConsumer, subscribed by loadAnimation, plays
 * the chosen range. ensureStarted subscribes once, moving loadState from 0 to 1, and
 * clearAnimation drops the subscriptions and clears the view's animation.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.instantapps.common.Logger;

public final class LoadingAnimationController {
    private final EventStream disposable;
    private final ValueSubject configSubject;
    private final DisposableSet disposables;
    private final LoadingAnimationConfigs configs;
    public final LottieAnimationView animationView;
    /**
     * 0 before ensureStarted and 1 after it; FrameRangeConsumer picks the extended range when it
     * is 2.
     */
    public int loadState;

    static {
        new Logger("LoadingAnimation");
    }

    @Inject
    public LoadingAnimationController(LoadingAnimationConfigs loadingAnimationConfigs, LottieAnimationView animationView1) {
        configs = loadingAnimationConfigs;
        animationView = animationView1;
        configSubject = ValueSubject.create();
        AnimationConfigMapper configMapper = new AnimationConfigMapper(animationView1);
        // The subject is mapped through AnimationConfigMapper and wrapped in a ReplayObservable;
        // that wrapped stream is what loadAnimation subscribes to.
        MapObservable mapObservable = new MapObservable(configSubject, configMapper);
        Threads.ensureMainThread();
        ReplayObservable replayObservable = new ReplayObservable(mapObservable);
        Threads.ensureMainThread();
        disposable = replayObservable;
        disposables = new DisposableSet();
    }

    public final void selectAnimationConfig(int state) {
        // Example: on a non-leanback device, state 3 fails index 0 (state 4 only) and matches
        // index 1, selecting generic_category; state 7 matches neither and falls back to that same
        // entry.
        boolean isLeanback = configs.featureFlags.isLeanback();
        int index = 0;
        LoadingAnimationConfigParams selected;
        // Falls back to the second config when no selector matches.
        if (isLeanback) {
            LoadingAnimationConfigParams[] darkConfigs = LoadingAnimationConfigs.darkConfigs;
            while (true) {
                if (index >= 2) {
                    selected = LoadingAnimationConfigs.darkConfigs[1];
                    break;
                }
                selected = darkConfigs[index];
                if (selected.animationSelector.matches(state)) {
                    break;
                }
                index++;
            }
        } else {
            LoadingAnimationConfigParams[] defaultConfigs = LoadingAnimationConfigs.defaultConfigs;
            while (true) {
                if (index >= 2) {
                    selected = LoadingAnimationConfigs.defaultConfigs[1];
                    break;
                }
                selected = defaultConfigs[index];
                if (selected.animationSelector.matches(state)) {
                    break;
                }
                index++;
            }
        }
        configSubject.onNext(selected);
    }

    public final void clearAnimation() {
        disposables.clear();
        animationView.clearAnimation();
    }

    public final void loadAnimation() {
        disposables.add(disposable.subscribe(new FrameRangeConsumer(this)));
    }

    public final void ensureStarted() {
        if (loadState == 0) {
            loadState = 1;
            loadAnimation();
        }
    }
}
