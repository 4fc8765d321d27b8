/*
 * Loading-screen fragment that shows a header and a spinner, and reveals the spinner only 250 ms
 * after onCreate2. It cannot show a confirmation: setCallback throws. The header, once created,
 * handles readiness, refresh, retry and error titles, the same way as in ConsentFragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.android.instantapps.common.loading.ui.LoadingBodyHeaderView;
import com.google.android.instantapps.supervisor.R;

public final class ProgressSpinnerFragment extends AbstractLoadingFragment {

   private View rootView;
   ProgressBar spinner;
   LoadingBodyHeaderView headerView;

   /**
    * Needs createView to have run first, since rootView is assigned there. The delay means that on
    * a short load the spinner never appears.
    */
   @Override
   public final void onCreate2(Bundle savedState) {
      super.onCreate2(savedState);
      rootView.postDelayed(new ShowViewRunnable(this), 250L);
   }

   @Override
   public final void setCallback(ConfirmationListener callback) {
      // This fragment has no confirm or cancel buttons, so a confirmation request fails right
      // away.
      throw new IllegalStateException("The progress spinner cannot show confirmation");
   }

   @Override
   public final View createView(LayoutInflater inflater, ViewGroup container) {
       rootView = this.inflateView(R.layout.wh_spinner_view, inflater, container);
       spinner = (ProgressBar)rootView.findViewById(R.id.wh_progress_spinner);
       headerView = (LoadingBodyHeaderView)rootView.findViewById(R.id.wh_header);
       headerView.bind(this::getAppPackage, this::getSessionId, this.getLoggingContext(), this.getCallbacks());
       headerView.setTitle(this.fragmentTitle);
      return rootView;
   }


   @Override
   public final boolean isLoading() {
      // Returns false where ConsentFragment returns true.
      return false;
   }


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
    * Stores the title even before the header exists, so a later createView applies it.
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
