package com.google.android.instantapps.supervisor.ipc.proxies.handler.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import com.google.wireless.android.wh.common.Activity;
import com.google.wireless.android.wh.common.ApplicationManifest;
import com.google.wireless.android.wh.common.IntentFilterData;
import com.google.wireless.android.wh.common.Service;

import java.util.ArrayList;
import java.util.List;

import unnamed.PathCaseHelper;
import unnamed.Inject;

/**
 * A util class that can be used to handle implicit intents.
 */
public class ImplicitIntentUtil {
  /**
   * Used only to supply a ContentResolver to IntentFilter.match.
   */
  private final Context context;

  @Inject
  public ImplicitIntentUtil(Context context) {
    this.context = context;
  }

  /**
   * An empty or null port becomes null, which lets the authority match any port.
   */
  private static void addDataAuthority(IntentFilter filter, String host, String port) {
    filter.addDataAuthority(host, true == TextUtils.isEmpty(port) ? null : port);
  }

  /**
   * Queries a list of activities from the given package that accepts an implicit intent.
   *
   * @param applicationManifest The {@link ApplicationManifest} of the target app.
   * @param implicitIntent An implicit intent the activities should accept.
   * @return {@link List} of {@link ResolveInfo} from {@link PackageInfo}.
   */
  public List<ResolveInfo> queryImplicitIntentActivities(
      PackageInfo packageInfo, ApplicationManifest applicationManifest, Intent implicitIntent) {

    List<ResolveInfo> resolveInfoList = new ArrayList<>();

    // An intent that names a component is explicit, so it resolves to no activities here.
    if (implicitIntent.getComponent() != null) {
      return resolveInfoList;
    }

    if (applicationManifest == null) {
      return resolveInfoList;
    }

    // Each manifest activity counts once, however many of its filters match.
    for (Activity activity : applicationManifest.activities) {
      boolean hasMatchedFilter = matchIntentFilter(implicitIntent, activity.intentFilters) != null;
      if (!hasMatchedFilter) {
        continue;
      }

      // A manifest activity with no ActivityInfo of the same name adds nothing, and duplicate
      // names add one entry each. packageInfo.activities must be non-null.
      for (ActivityInfo activityInfo : packageInfo.activities) {
        if (activity.name.equals(activityInfo.name)) {
          ResolveInfo resolveInfo = new ResolveInfo();
          resolveInfo.resolvePackageName = packageInfo.packageName;
          resolveInfo.activityInfo = activityInfo;
          resolveInfoList.add(resolveInfo);
        }
      }
    }

    return resolveInfoList;
  }

  /**
   * Queries a list of services from the given package that accepts an implicit intent.
   *
   * @param applicationManifest The {@link ApplicationManifest} of the target app.
   * @param implicitIntent An implicit intent the services should accept.
   * @return {@link List} of {@link ResolveInfo} from {@link PackageInfo}.
   */
  public List<ResolveInfo> queryImplicitIntentServices(
      PackageInfo packageInfo, ApplicationManifest applicationManifest, Intent implicitIntent) {

    List<ResolveInfo> resolveInfoList = new ArrayList<>();

    // A null manifest yields an empty list. Unlike the activity query, an intent with a component
    // is still matched against filters.
    if (applicationManifest == null) {
      return resolveInfoList;
    }

    for (Service service : applicationManifest.services) {
      IntentFilter intentFilter = matchIntentFilter(implicitIntent, service.intentFilters);
      boolean hasMatchedFilter = (intentFilter != null);
      if (!hasMatchedFilter) {
        continue;
      }

      for (ServiceInfo serviceInfo : packageInfo.services) {
        if (service.name.equals(serviceInfo.name)) {
          ResolveInfo resolveInfo = new ResolveInfo();
          resolveInfo.resolvePackageName = packageInfo.packageName;
          resolveInfo.serviceInfo = serviceInfo;
          // isDefault comes from the first matching filter only. The result carries an empty
          // filter, not the matched one.
          resolveInfo.isDefault = intentFilter.hasCategory(Intent.CATEGORY_DEFAULT);
          resolveInfo.filter = new IntentFilter();
          resolveInfoList.add(resolveInfo);
        }
      }
    }

    return resolveInfoList;
  }

  /**
   * Builds an {@link android.content.IntentFilter} from each filter in the given list and returns
   * the first one that can match the intent, or null if none can. This is only a partial
   * implementation of intent resolution.
   */
  private IntentFilter matchIntentFilter(
      Intent intent, List<com.google.wireless.android.wh.common.IntentFilter> listIntentFilter) {
    for (com.google.wireless.android.wh.common.IntentFilter filterProto : listIntentFilter) {
      android.content.IntentFilter filter = new android.content.IntentFilter();
      for (String action : filterProto.actions) {
        filter.addAction(action);
      }

      for (String category : filterProto.categories) {
        filter.addCategory(category);
      }

      for (IntentFilterData data : filterProto.data) {
        // Empty proto fields add no constraint, so a data entry with nothing set adds no scheme,
        // authority or type.
        if (!data.scheme.isEmpty()) {
          filter.addDataScheme(data.scheme);
        }

        if (!data.host.isEmpty()) {
          addDataAuthority(filter, data.host, data.path);
        }

        // A path case of zero aborts with a NullPointerException. Each data entry adds at most one
        // path, and the stored path is used only when data.pathCase agrees with the chosen branch;
        // otherwise an empty path is added.
        int pathCase = PathCaseHelper.getPathCase(data.kind);
        if (pathCase == 0) {
          throw null;
        }
        switch (pathCase - 1) {
          case 0:
            String path = data.kind == 4 ? (String) data.value : "";
            // The second argument is a PatternMatcher type: 0 is literal, 2 is simple glob, 1 is
            // prefix.
            filter.addDataPath(path, 0);
            break;
          case 1:
            String pathPattern = data.kind == 5 ? (String) data.value : "";
            filter.addDataPath(pathPattern, 2);
            break;
          case 2:
            String pathPrefix = data.kind == 6 ? (String) data.value : "";
            filter.addDataPath(pathPrefix, 1);
            break;
          default:
            break;
        }

        if (!data.mimeType.isEmpty()) {
          try {
            filter.addDataType(data.mimeType);
          } catch (android.content.IntentFilter.MalformedMimeTypeException e) {
            throw new RuntimeException(e);
          }
        }
      }

      // With resolve false, the intent's own type is used and the resolver is not asked for one.
      int match = filter.match(
          context.getContentResolver(), intent, false /*resolve*/, "matchIntentFilter");

      // These are the four negative failure codes of IntentFilter.match, so any non-negative match
      // category is accepted.
      boolean canHaveMatch = match != android.content.IntentFilter.NO_MATCH_ACTION
          && match != android.content.IntentFilter.NO_MATCH_CATEGORY
          && match != android.content.IntentFilter.NO_MATCH_DATA
          && match != android.content.IntentFilter.NO_MATCH_TYPE;

      if (canHaveMatch) {
        return filter;
      }
    }

    return null;
  }
}
