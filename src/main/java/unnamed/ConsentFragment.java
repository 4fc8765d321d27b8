/*
 * Loading-screen fragment that asks the user for consent. createView inflates the layout, binds
 * the header and picks the cancel label from the launch arguments. setCallback, which needs the
 * buttons createView found, then wires confirm to onConfirm and cancel to onDecline. It also
 * requests a font whose callback is what makes both buttons visible. The header, once created,
 * handles readiness, refresh, retry and error titles.
 */
package unnamed;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.instantapps.common.loading.ui.LoadingBodyHeaderView;
import com.google.android.instantapps.supervisor.R;

public final class ConsentFragment extends AbstractLoadingFragment {

   TextView descriptionView;
   Button confirmButton;
   Button cancelButton;
   LoadingBodyHeaderView headerView;
   View rootView;

   /**
    * Must run after createView, since it uses both buttons. The buttons become visible only when
    * TypefaceLoadCallback gets either the font or the fallback.
    */
   @Override
   public final void setCallback(ConfirmationListener callback) {
      this.presenter.requestFont("Google Sans:500", new TypefaceLoadCallback(this));
      this.confirmButton.setOnClickListener(new ProceedClickListener(this, callback));
      this.cancelButton.setOnClickListener(new ConfirmClickListener2(callback));
   }

   @Override
   public final View createView(LayoutInflater inflater, ViewGroup container) {
      this.rootView = this.inflateView(R.layout.wh_consent_view, inflater, container);
      this.descriptionView = (TextView)this.rootView.findViewById(R.id.wh_consent_description);
      this.confirmButton = (Button)this.rootView.findViewById(R.id.wh_confirm_button);
      this.cancelButton = (Button)this.rootView.findViewById(R.id.wh_cancel_button);
      this.headerView = (LoadingBodyHeaderView)this.rootView.findViewById(R.id.wh_header);
      this.headerView.bind(this::getAppPackage, this::getSessionId, this.getLoggingContext(), this.getCallbacks());
      this.headerView.setTitle(this.fragmentTitle);
      Bundle arguments = this.arguments;
      // Fails with NullPointerException at this point if the fragment has no arguments, before any
      // flag is read.
      arguments.getClass();
      boolean launchedByFirstParty = arguments.getBoolean("launchedByFirstParty");
      boolean urlBasedLaunch = arguments.getBoolean("isUrlBasedLaunch");
      // Lets links in the description text respond to taps.
      this.descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
      // A first-party launch takes precedence. Otherwise a URL launch offers opening in the
      // browser, and any other launch shows the deny text.
      if (launchedByFirstParty) {
         this.cancelButton.setText(android.R.string.cancel);
      } else if (urlBasedLaunch) {
         this.cancelButton.setText(R.string.wh_open_in_browser);
      } else {
         this.cancelButton.setText(R.string.wh_deny_button_text);
      }

      return this.rootView;
   }

   @Override
   public final boolean isLoading() {
      return true;
   }

   /**
    * False until createView has created the header.
    */
   @Override
   public final boolean isReady() {
      LoadingBodyHeaderView header = this.headerView;
      return header != null && header.isReady();
   }

   @Override
   public final void refresh() {
      LoadingBodyHeaderView header = this.headerView;
      if (header != null) {
         header.setEnabled(false);
      }
   }

   @Override
   public final void onRetry() {
      LoadingBodyHeaderView header = this.headerView;
      if (header != null) {
         header.hideRetryButton();
      }
   }

   /**
    * Stores the title even when no header exists yet, so a later createView applies it.
    */
   @Override
   public final void onError(String title) {
      this.fragmentTitle = title;
      LoadingBodyHeaderView header = this.headerView;
      if (header != null) {
         header.setTitle(title);
      }
   }
}
