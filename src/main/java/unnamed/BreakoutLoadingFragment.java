/*
 * Loading screen that runs a tap-driven minigame overlay on top of GameLoadingFragment while
 * content downloads. injectDependencies fills the flags and message picker. createStateMachine
 * then builds the DownloadSpeedEstimator and a ScrubberView bounded by dimension resources, so it
 * must run before setUpViews, setProgressFraction and the other methods that use them.
 * inflateViews finds this layout's views, and setUpViews attaches them to the ScrubberView and
 * renders it through the overlay view. Progress arrives through setProgressFraction, which updates
 * the percent label, advances the estimator's status and widens the overlay range. On resume or a
 * configuration change, the recorded taps are reported or the views are rebuilt with their state
 * carried over.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.loading.ui.minigame.game.MinigameOverlayView;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.wh.proto.WhProto$EventMetadata;

import java.util.List;
import com.google.android.instantapps.supervisor.R;

import javax.inject.Inject;

public final class BreakoutLoadingFragment extends GameLoadingFragment implements DownloadListener {
   /**
    * Created in createStateMachine. setProgressFraction advances its status, and onDestroyView
    * puts it back to status 0 with zero speed.
    */
   public DownloadSpeedEstimator animationDriver;
   private TextView percentText;
   MinigameOverlayView overlayView;
   View contentView;
   private ScrubberView overlayController;
   private TextView explanationText;
   @Inject
   public RandomMessagePicker messagePicker;
   @Inject
   public PhenotypeFlags loadingFlags;
   /**
    * Read once from the loading UX flag at injection. When true, onFinished starts the overlay
    * loop instead of collapsing the range.
    */
   boolean flagValue;
   /**
    * Read once from the logging-enabled flag. It gates the setFlag calls in onSpeedUpdated and
    * onFinished and the event logged by reportEvents.
    */
   private boolean flagEnabled;
   /**
    * Set in createStateMachine. setUpViews uses it to choose between showing the explanation
    * message and showing the extra buttons and links.
    */
   private boolean showFrictionless;
   /**
    * Single scratch value shared by getDimenFloat and the theme lookup. Each lookup overwrites it,
    * so a result must be read before the next lookup.
    */
   public static final TypedValue TEMP_VALUE;
   private View firstView;
   private View secondView;
   private ProgressBar progressBar2;

   static {
      new Logger("BreakoutLoadingFragment");
      TEMP_VALUE = new TypedValue();
   }

   /**
    * Makes a view under rootView visible. If the current layout has no view with that id, the call
    * does nothing.
    */
   private final void showViewById(int id) {
      View view = rootView.findViewById(id);
      if (view != null) {
         view.setVisibility(View.VISIBLE);
      }

   }

   /**
    * Shows the fraction as a truncated whole percent: 0.456 becomes 45.6 and then 45. Does nothing
    * when the current layout has no percent label.
    */
   private final void updateProgressText(float fraction) {
      TextView percent = this.percentText;
      if (percent != null) {
         percent.setText(v().getString(R.string.breakout_progress_percent, Integer.valueOf((int)(fraction * 100.0F))));
      }

   }

   /**
    * Relies on inflateViews having set the view fields, and reattaches the ScrubberView to
    * whichever views were inflated last. This also happens after a configuration change.
    */
   @Override
   public final void setUpViews() {
      super.setUpViews();
      overlayController.setAnchorView(contentView);
      overlayController.setHeaderView(firstView);
      overlayController.setLeftView(secondView);
      MinigameOverlayView overlayView = this.overlayView;
      if (overlayView != null) {
         overlayView.renderer = overlayController;
         overlayView.invalidate();
      }

      // Restores the label from the stored progress fraction, so a rebuilt layout shows the
      // current percent.
      updateProgressText(progressFraction);
      TextView explanationView;
      // Frictionless mode shows the randomly picked message with a tinted leading icon and makes
      // it the overlay footer. Otherwise the explanation is hidden and the secondary button and
      // both footer links are shown, but only when the explanation view exists.
      if (showFrictionless) {
         explanationView = this.explanationText;
         if (explanationView != null) {
            explanationView.setText(v().getString(messagePicker.messageResId));
            // mutate() keeps the tint from changing other drawables loaded from the same resource.
            Drawable drawable = v().getDrawable(R.drawable.breakout_message_icon).mutate();
            drawable.setTint(v().getColor(R.color.breakout_message_icon_tint));
            explanationView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            overlayController.setFooterView(explanationView);
         }

         View secondView = this.secondView;
         // The info container is hidden in the portrait layout only; the other layouts keep it
         // alongside the message.
         if (secondView != null && getLayoutResId() == R.layout.breakout_loading_portrait) {
            secondView.setVisibility(View.GONE);
         }
      } else {
         explanationView = this.explanationText;
         if (explanationView != null) {
            explanationView.setVisibility(View.GONE);
            this.showViewById(R.id.secondary_button);
            this.showViewById(R.id.footer_link_1);
            this.showViewById(R.id.footer_link);
         }
      }

   }

   /**
    * Fills the fields by hand from the shared app component while holding the AppComponentHolder
    * class lock. The two boolean flags are read once here rather than on each use.
    */
   @Override
   public final void injectDependencies() {
      synchronized (AppComponentHolder.class) {
         AppComponent component = AppComponentHolder.component;
         loggingComponent = ((AppComponentImpl) component).loggingComponent();
         presenterFactory = ((AppComponentImpl) component).presenterFactory();
         LoadingDefaults loadingDefaults = (LoadingDefaults) ((AppComponentImpl) component).loadingDefaultsProvider.get();
         fontLoader = ((AppComponentImpl) component).fontLoader();
         viewVisibilityHelper = (TouchTargetHelper) ((AppComponentImpl) component).touchTargetHelperProvider.get();
         loadingFlag = (SafePhenotypeFlag) ((AppComponentImpl) component).loadingFlagProvider.get();
         fallbackFlag = (SafePhenotypeFlag) ((AppComponentImpl) component).fallbackFlagProvider.get();
         loadingFlags = new PhenotypeFlags((SafePhenotypeFlag) ((AppComponentImpl) component).primaryFlagProvider.get(),
               (SafePhenotypeFlag) ((AppComponentImpl) component).secondaryFlagProvider.get(),
               (SafePhenotypeFlag) ((AppComponentImpl) component).tertiaryFlagProvider.get());
         LoadingBindings loadingBindings = (LoadingBindings) ((AppComponentImpl) component).loadingBindingsProvider.get();
         LoadingState loadingState = (LoadingState) ((AppComponentImpl) component).loadingStateProvider.get();
         // A new picker is built on each injection, so each injection can get a different random
         // message.
         messagePicker = new RandomMessagePicker();
         SafePhenotypeFlag loggingEnabledFlag = (SafePhenotypeFlag) ((AppComponentImpl) component).loggingEnabledFlagProvider.get();
         SafePhenotypeFlag loadingUxFlag = (SafePhenotypeFlag) ((AppComponentImpl) component).loadingUxFlagProvider.get();
         flagEnabled = (Boolean) loggingEnabledFlag.get();
         flagValue = (Boolean) loadingUxFlag.get();
      }
   }

   /**
    * When confirmed, attaches CompositionLoadedListener to the animation view. Whether or not the
    * animation is confirmed, the secondary progress bar is hidden and the overlay and percent
    * label are brought back to full alpha.
    */
   @Override
   public final void onConfirmationChanged(boolean confirmed) {
      if (confirmed) {
         LottieAnimationView loaderView = this.animationView;
         CompositionLoadedListener animationListener = new CompositionLoadedListener(this);
         // Notify right away if the composition is already loaded, and on every later load.
         LottieComposition composition = loaderView.g;
         if (composition != null) {
            animationListener.a(composition);
         }

         loaderView.f.add(animationListener);
      }

      ProgressBar progressBar2 = this.progressBar2;
      if (progressBar2 != null) {
         progressBar2.setVisibility(View.GONE);
      }

      overlayController.resetAlpha();
      ScrubberView.setViewAlpha(percentText, 1.0F);
   }

   /**
    * Collapses the overlay's range and, with logging enabled, sets flag 128. It is also reached
    * from onFinished when the UX flag is off, and from setProgressFraction once progress reaches
    * the estimator's smoothing threshold.
    */
   @Override
   public final void onSpeedUpdated() {
      overlayController.collapseRange();
      if (flagEnabled) {
         loggingContext.setFlag(128);
      }

   }

   /**
    * With the UX flag on, it sets flag 127 (when logging is enabled) and starts the overlay loop
    * and fade-in. With the flag off, it does exactly what onSpeedUpdated does.
    */
   @Override
   public final void onFinished() {
      if (flagValue) {
         if (flagEnabled) {
            loggingContext.setFlag(127);
         }

         overlayController.startLoop();
         overlayController.fadeIn();
      } else {
         onSpeedUpdated();
      }

   }

   /**
    * Builds the estimator from the two integer flags, the double flag narrowed to float, and the
    * logging context. It then builds the ScrubberView from the computed bounds and the themed
    * color.
    */
   @Override
   public final void createStateMachine() {
      super.createStateMachine();
      PhenotypeFlags flags = loadingFlags;
      animationDriver = new DownloadSpeedEstimator(this, ((Integer)flags.primaryFlag.get()).intValue(), ((Integer)flags.secondaryFlag.get()).intValue(), ((Double)flags.tertiaryFlag.get()).floatValue(), this.loggingContext);
      Resources res = v();
      // Playfield bounds, from fractions of the breakout dimensions.
      float low = getDimenFloat(R.dimen.breakout_playfield_low, res);
      float high = getDimenFloat(R.dimen.breakout_playfield_high, res);
      float center = getDimenFloat(R.dimen.breakout_playfield_center, res);
      float width = high - low;
      float left = low + getDimenFloat(R.dimen.breakout_bounds_left, res) * width;
      float right = low + getDimenFloat(R.dimen.breakout_bounds_right, res) * width;
      // The container is 1.25 times as tall as it is wide and is centred on center. For example,
      // low 0, high 1 and center 0.5, with fractions 0.1/0.9 horizontally and 0.2/0.8 vertically,
      // give width 1, height 1.25, containerTop -0.125, left 0.1, right 0.9, top 0.125 and bottom
      // 0.875.
      float height = width * 1.25F;
      float containerTop = center - 0.5F * height;
      float top = containerTop + getDimenFloat(R.dimen.breakout_bounds_top, res) * height;
      float containerBottom = containerTop + getDimenFloat(R.dimen.breakout_bounds_bottom, res) * height;
      Resources.Theme theme = t().getTheme();
      TypedValue tempValue = TEMP_VALUE;
      // Uses gray when the theme does not resolve the attribute.
      int color = theme.resolveAttribute(2130969044, tempValue, true) ? res.getColor(tempValue.resourceId) : Color.GRAY;
      // Each call replaces the previous ScrubberView, so its views are only attached once
      // setUpViews runs again.
      this.overlayController = new ScrubberView(this.t(), this.a().getWindowManager(), left, top, right, containerBottom, color);
      showFrictionless = l.getBoolean("breakout_show_frictionless_explanation", false);
   }

   /**
    * Stops the overlay loop, then copies the recorded taps into a DimensionList. When logging is
    * enabled and at least one tap exists, it logs event 129 with that list in the event metadata.
    * Called from onResumeUpdate while the overlay is running.
    */
   final void reportEvents() {
      overlayController.stopLoop();
      List taps = overlayController.tracker.getTaps();
      DimensionList dims;
      // With no taps, dims stays null and the logging block below is skipped.
      if (taps.isEmpty()) {
         dims = null;
      } else {
         GeneratedMessageBuilderBase builder = DimensionList.DEFAULT_INSTANCE.k();
         if (builder.b) {
            builder.n();
            builder.b = false;
         }

         DimensionList message = (DimensionList)builder.a;
         ProtobufListBase dimensions = message.dimensions_;
         if (!dimensions.c()) {
            message.dimensions_ = GeneratedMessageHelpers.t(dimensions);
         }

         RepeatedFieldAppender.f(taps, message.dimensions_);
         dims = (DimensionList)builder.k();
      }

      if (flagEnabled && dims != null) {
         LoggingContext loggingContext = this.loggingContext;
         LogEventBuilder eventBuilder = LogEvent.builderFor(129);
         GeneratedMessageBuilderBase metadataBuilder = WhProto$EventMetadata.DEFAULT_INSTANCE.k();
         if (metadataBuilder.b) {
            metadataBuilder.n();
            metadataBuilder.b = false;
         }

         WhProto$EventMetadata metadata = (WhProto$EventMetadata)metadataBuilder.a;
         metadata.minigameLoadingDetails_ = dims;
         // Marks the minigame details as present.
         metadata.bitField0_ |= 0x40;
         eventBuilder.eventMetadata = (WhProto$EventMetadata)metadataBuilder.k();
         loggingContext.setLoggingListener(eventBuilder.build());
      }

   }

   /**
    * Updates the label, stores the raw fraction in the estimator's speed field, advances the
    * estimator, and then widens the overlay range. The overlay update also runs for a fraction of
    * 0.
    */
   @Override
   public final void setProgressFraction(float progressFraction) {
      super.setProgressFraction(progressFraction);
      updateProgressText(progressFraction);
      DownloadSpeedEstimator estimator = animationDriver;
      estimator.speed = progressFraction;
      // For positive progress, statuses 3 and 4 are left unchanged. Reaching the smoothing
      // threshold sets status 3, sets flag 131 and calls onSpeedUpdated at once. Below the
      // threshold, a delayed move to status 2 after maxIntervalMs is scheduled unless the status
      // is already 2. Zero or negative progress only schedules status 1 after minIntervalMs, and
      // only while the status is 0. For example, with smoothing 0.3 and status 0, a fraction of
      // 0.1 schedules status 2, and a later 0.35 sets status 3.
      if (progressFraction > 0.0F) {
         int status = estimator.status;
         if (status != 3 && status != 4) {
            if (progressFraction >= estimator.smoothing) {
               estimator.loggingContext.setFlag(131);
               estimator.setStatus(3);
               estimator.listener.onSpeedUpdated();
            } else if (status != 2) {
               estimator.setStatusDelayed(2, estimator.maxIntervalMs, () -> estimator.finish());
            }
         }
      } else if (estimator.status == 0) {
         estimator.setStatusDelayed(1, estimator.minIntervalMs, () -> estimator.finish());
      }

      overlayController.interpolateRangeWidth(progressFraction);
   }

   /**
    * Chooses a layout from the screen size in pixels, computed as dp times density and truncated.
    * For example, 1080×2340 with an extra height of 200 gives 1080/1.25+200 = 1064 ≤ 2340, so
    * portrait. 2340×1080 with a minimum width of 1000 and a minimum ratio of 1.5 gives a ratio of
    * 2.17, so landscape. Near-square screens get the default layout.
    */
   @Override
   public final int getLayoutResId() {
      Resources resources = v();
      int widthPx = (int)(resources.getConfiguration().screenWidthDp * resources.getDisplayMetrics().density);
      int heightPx = (int)(resources.getConfiguration().screenHeightDp * resources.getDisplayMetrics().density);
      int extraHeight = resources.getDimensionPixelSize(R.dimen.breakout_portrait_extra_height);
      int minLandscapeWidth = resources.getDimensionPixelSize(R.dimen.breakout_landscape_min_width);
      float minAspectRatio = getDimenFloat(R.dimen.breakout_landscape_min_aspect_ratio, resources);
      float width = widthPx;
      // Tall portrait layout, wide landscape layout, or the default one.
      if (heightPx > widthPx && heightPx >= width / 1.25F + extraHeight) {
         return R.layout.breakout_loading_portrait;
      } else {
         return widthPx > heightPx && widthPx >= minLandscapeWidth && width / heightPx >= minAspectRatio ? R.layout.breakout_loading_landscape : R.layout.breakout_loading;
      }
   }

   /**
    * If the overlay is still running on resume, reportEvents stops it and logs the taps collected
    * so far.
    */
   @Override
   public final void onResumeUpdate() {
      super.onResumeUpdate();
      if (overlayController.isRunning()) {
         reportEvents();
      }

   }

   /**
    * Rebuilds the UI for the new configuration. It inflates and sets up new views into the same
    * parent, carries over status text, button visibility and animation state, and only then swaps
    * the root views.
    */
   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      LayoutInflater inflater = LayoutInflater.from(this.t());
      // The old views are kept in locals because inflateViews and setUpViews overwrite these
      // fields.
      View oldRootView = rootView;
      TextView oldStatusText = statusText;
      View oldTextContainer = textContainer;
      LottieAnimationView oldAnimationView = animationView;
      PageLauncher menuController = presenter;
      if (menuController != null && menuController.isMenuShowing()) {
         PopupMenu menu = presenter.menu;
         if (menu != null) {
            menu.dismiss();
         }
      }

      // The parent is taken from the old root, so the new root can be inflated against it and
      // later added to it.
      ViewGroup parent = (ViewGroup)oldRootView.getParent();
      inflateViews(inflater, parent);
      setUpViews();
      // Status text and the background fade are restored only when the old screen had status text.
      if (!TextUtils.isEmpty(oldStatusText.getText())) {
         statusText.setText(oldStatusText.getText());
         super.fadeBackground(false);
      }

      // The buttons are shown again with the stored typeface when the old text container was
      // visible.
      if (oldTextContainer.getVisibility() == View.VISIBLE) {
         super.showButtonsWithFont(defaultTypeface, false);
      }

      // Only a visible old animation is carried over, with the old view's values and current frame
      // copied into the new view before it is restarted.
      if (oldAnimationView.getVisibility() == View.VISIBLE) {
         animationView.setVisibility(View.VISIBLE);
         animationView.h((int)oldAnimationView.c.b(), (int)oldAnimationView.c.a());
         int frame = oldAnimationView.a();
         animationView.c.l(frame);
         runOnAnimationReady();
         animationView.e();
      }

      // The old root is removed only after the new one is fully prepared, and the new root then
      // goes into the same parent.
      parent.removeView(oldRootView);
      parent.addView(rootView);
      // While the overlay runs, the new header, explanation and info views are set straight to
      // full alpha.
      if (overlayController.isRunning()) {
         ScrubberView.setViewAlpha(firstView, 1.0F);
         ScrubberView.setViewAlpha(explanationText, 1.0F);
         ScrubberView.setViewAlpha(secondView, 1.0F);
      }

      // Repeats the visual reset from onConfirmationChanged when the carried-over animation is
      // visible.
      if (animationView.getVisibility() == View.VISIBLE) {
         ScrubberView.setViewAlpha(percentText, 1.0F);
         overlayController.resetAlpha();
         ProgressBar progressBar2 = this.progressBar2;
         if (progressBar2 != null) {
            progressBar2.setVisibility(View.GONE);
         }
      }

   }

   /**
    * Reads a resource through the shared TEMP_VALUE and returns it with getFloat. The resource is
    * expected to be float-typed.
    */
   public static float getDimenFloat(int id, Resources resources) {
      TypedValue tempValue = TEMP_VALUE;
      resources.getValue(id, tempValue, true);
      return tempValue.getFloat();
   }

   /**
    * Passes a DeferredRefresh for this fragment to the overlay's runWhenSafe instead of running it
    * directly.
    */
   @Override
   public final void requestExit() {
      overlayController.runWhenSafe(new DeferredRefresh(this));
   }

   /**
    * The default layout uses the first animation file, and the portrait and landscape layouts use
    * the v2 file. Because it calls getLayoutResId, the choice follows the current screen size.
    */
   @Override
   public final String getAnimationAsset() {
      if (getLayoutResId() == R.layout.breakout_loading) {
         return "gameloading/warmcold_stitched.json";
      }

      return "gameloading/warmcold_stitched_v2.json";
   }

   /**
    * Each lookup returns null when the layout lacks the id, which is why most uses of these fields
    * check for null first.
    */
   @Override
   public final void inflateViews(LayoutInflater inflater, ViewGroup viewGroup) {
      super.inflateViews(inflater, viewGroup);
      overlayView = (MinigameOverlayView)this.rootView.findViewById(R.id.content);
      contentView = this.rootView.findViewById(R.id.full_screen);
      percentText = (TextView)this.rootView.findViewById(R.id.percent_text);
      explanationText = (TextView)this.rootView.findViewById(R.id.info_text);
      firstView = this.rootView.findViewById(R.id.game_button_container);
      secondView = this.rootView.findViewById(R.id.info_container);
      progressBar2 = (ProgressBar)this.rootView.findViewById(R.id.bar_2);
   }

   /**
    * Resets the estimator to status 0 with zero speed, so a recreated view starts its progress
    * tracking over.
    */
   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      DownloadSpeedEstimator estimator = animationDriver;
      estimator.setStatus(0);
      estimator.speed = 0.0F;
   }
}
