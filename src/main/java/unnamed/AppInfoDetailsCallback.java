/*
 * Fills the app info screen of an AppInfoFragment once the visited-apps request started in
 * initViews returns. When the status field g is 0 and the list is non-empty, the first
 * VisitedApplication supplies title, category, icon, content rating, privacy policy URL and
 * domains. Otherwise the metadata that packageDataManager returns for the same package is used,
 * and if that is null too a short toast reports the failure. Both paths store privacyPolicyUrl and
 * domains on the fragment, which its onClick and saved state read later.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.instantapps.internal.ContentRating;
import com.google.android.gms.instantapps.internal.VisitedApplication;
import com.google.android.gms.instantapps.shared.AppMetadata;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInfoDetailsCallback implements ResultConsumer {
  public final AppInfoFragment fragment;

  @Override
  public final void accept(Object result) {
    AppInfoFragment fragment = this.fragment;
    InstantAppsListResult appsResult = (InstantAppsListResult) result;
    List<VisitedApplication> vaList = appsResult.getList();
    if (appsResult.getStatus().g == 0 && vaList != null && !vaList.isEmpty()) {
      List<VisitedApplication> apps = appsResult.getList();
      apps.getClass();
      VisitedApplication visitedApplication = apps.get(0);
      fragment.privacyPolicyUrl = visitedApplication.url;
      fragment.titleView.setText(visitedApplication.title);
      fragment.subtitleView.setText(visitedApplication.category);
      // Picks the domain with the fewest dot-separated parts.
      String shortestDomain = null;
      // A domain replaces the current pick only when it has strictly fewer parts, so ties keep the
      // first one met; for tags "a.example.com" (3 parts) then "example.com" (2 parts), the pick
      // ends as "example.com".
      int bestLen = 0;
      Iterator<String> it = visitedApplication.getTags().iterator();
      while (true) {
        if (!it.hasNext()) {
          break;
        }
        String domain = it.next();
        int len = domain.split("\\.").length;
        if (shortestDomain != null && len >= bestLen) {
          continue;
        }
        shortestDomain = domain;
        bestLen = len;
      }
      fragment.domainsText.setText(fragment.v().getString(2131886275, shortestDomain));
      // domains keeps every tag, not only the shortest, for the list dialog opened from
      // domainsRow.
      fragment.domains = new ArrayList<>(visitedApplication.getTags());
      BitmapTeleporter icon = visitedApplication.icon;
      if (icon != null) {
        fragment.iconView.setImageBitmap(icon.a());
      }
      ContentRating contentRating = visitedApplication.contentRating;
      if (contentRating == null) {
        fragment.ratingText.setVisibility(View.GONE);
        fragment.ratingIcon.setVisibility(View.GONE);
      } else {
        fragment.ratingText.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the icon's space but hides it until BitmapLoadTask delivers a bitmap and
        // makes it visible; a failed download leaves it hidden.
        fragment.ratingIcon.setVisibility(View.INVISIBLE);
        fragment.ratingText.setText(contentRating.ratingSystem);
        fragment.loadImage(contentRating.ratingValue, fragment.ratingIcon);
      }
      // The website row shows only when a privacy policy URL is present, matching the check
      // onClick makes before opening it.
      if (TextUtils.isEmpty(fragment.privacyPolicyUrl)) {
        fragment.websiteRow.setVisibility(View.GONE);
        return;
      }
      fragment.websiteRow.setVisibility(View.VISIBLE);
      return;
    }
    // Reached when the list result is unusable: same fields, taken from stored metadata for this
    // package name.
    AppMetadata appMetadata = fragment.packageDataManager.getAppMetadata(fragment.getPackageName());
    if (appMetadata != null) {
      fragment.privacyPolicyUrl = appMetadata.d;
      fragment.titleView.setText(appMetadata.b);
      fragment.subtitleView.setText(appMetadata.c);
      String shortestDomain = null;
      int bestLen = 0;
      // The HashSet drops empty and repeated domains; its iteration order is unspecified, so which
      // of several equally short domains wins is not fixed.
      HashSet<String> domainSet = new HashSet<>();
      AppDetails details = appMetadata.a;
      if (details != null) {
        for (DomainEntry entry : details.entries) {
          if (!entry.domain.isEmpty()) {
            domainSet.add(entry.domain);
          }
        }
      }
      Iterator<String> it = domainSet.iterator();
      while (true) {
        if (!it.hasNext()) {
          break;
        }
        String domain = it.next();
        int len = domain.split("\\.").length;
        if (shortestDomain != null && len >= bestLen) {
          continue;
        }
        shortestDomain = domain;
        bestLen = len;
      }
      // With no usable domain the whole domains row is hidden rather than filled.
      if (!TextUtils.isEmpty(shortestDomain)) {
        fragment.domainsText.setText(fragment.v().getString(2131886275, shortestDomain));
      } else {
        fragment.domainsRow.setVisibility(View.GONE);
      }
      fragment.domains = new ArrayList<>(domainSet);
      details = appMetadata.a;
      if (details != null) {
        // Here the icon comes from a URL and loads asynchronously, while the list path has the
        // bitmap in hand.
        fragment.loadImage(details.iconUrl, fragment.iconView);
      }
      RatingInfo rating = appMetadata.e;
      if (rating == null) {
        fragment.ratingText.setVisibility(View.GONE);
        fragment.ratingIcon.setVisibility(View.GONE);
      } else {
        fragment.ratingText.setVisibility(View.VISIBLE);
        fragment.ratingIcon.setVisibility(View.INVISIBLE);
        fragment.ratingText.setText(rating.label);
        fragment.loadImage(rating.iconUrl, fragment.ratingIcon);
      }
      if (TextUtils.isEmpty(fragment.privacyPolicyUrl)) {
        fragment.websiteRow.setVisibility(View.GONE);
        return;
      } else {
        fragment.websiteRow.setVisibility(View.VISIBLE);
        return;
      }
    }
    // Only reached when both sources gave nothing: an unusable list result and no metadata.
    Toast.makeText(fragment.a(), "Couldn't retrieve app info", Toast.LENGTH_SHORT).show();
  }

  public AppInfoDetailsCallback(AppInfoFragment fragment) {
    this.fragment = fragment;
  }
}
