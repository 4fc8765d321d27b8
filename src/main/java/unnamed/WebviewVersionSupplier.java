/*
 * Picks one of three ways to find the WebView package, then reads its versionCode. It uses the
 * WebView API directly when DeviceCheck reports it; otherwise it asks WebViewUpdateService for the
 * package name on API 24 and later, or calls WebViewFactory by reflection on older releases. Both
 * failure paths log through WebviewCriteria.LOG and report the same code to the logging context.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewUpdateService;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

/** Looks up the version code of the current WebView package, or -1 if it cannot be found. */
public final class WebviewVersionSupplier implements Provider2 {
   public final WebviewCriteria criteria;

   @Override
   public final Object get() {
      WebviewCriteria criteria = this.criteria;
      // Starts at -1 and is replaced only by a found version code, so every failure path returns
      // -1.
      int errorCode = -1;

      try {
         Context context = criteria.context;
         PackageManager packageManager = context.getPackageManager();
         boolean isCurrentWebView = DeviceCheck.usesCurrentWebViewPackage();
         PackageInfo packageInfo = null;
         if (isCurrentWebView) {
            packageInfo = WebView.getCurrentWebViewPackage();
         } else {
            String webviewPackageName;
            if (Build.VERSION.SDK_INT >= 24) {
               webviewPackageName = WebViewUpdateService.getCurrentWebViewPackageName();
            } else {
               // Releases before API 24 use reflection on WebViewFactory.
               Class webFactoryClass = ReflectionUtils.classForName("android.webkit.WebViewFactory");
               webviewPackageName = (String)ReflectionUtils.invokeStaticMethod(webFactoryClass, "getWebViewPackageName");
            }

            // A null name skips the lookup and ends in the not-found branch.
            if (webviewPackageName != null) {
               try {
                  packageInfo = packageManager.getPackageInfo(webviewPackageName, 8192);
               } catch (PackageManager.NameNotFoundException ignored) {
               }
            }
         }

         if (packageInfo != null) {
            errorCode = packageInfo.versionCode;
         } else {
            Logger logger = WebviewCriteria.LOG;
            logger.a("Could not find the Webview version on this device.");
            criteria.loggingContext.l(1338);
         }
      } catch (Exception e) {
         Logger logger = WebviewCriteria.LOG;
         logger.b(e, "Could not find the Webview version on this device.");
         criteria.loggingContext.l(1338);
      }

      return Integer.valueOf(errorCode);
   }

   public WebviewVersionSupplier(WebviewCriteria criteria) {
      this.criteria = criteria;
   }
}
