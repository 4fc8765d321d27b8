/*
 * Builds a user-agent string of the form "Android/<package>/<versionName>" for the app's own
 * package from the injected Context, on each get call. The result passes through
 * FlagRegistry.checkNotNull before it is returned.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import javax.inject.Provider;

public final class UserAgentProvider implements Provider {

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        StringBuilder stringBuilder = new StringBuilder("Android/");
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            stringBuilder.append(packageInfo.packageName);
            stringBuilder.append("/");
            String version = packageInfo.versionName;
            // A null versionName is appended as the text "null".
            stringBuilder.append(version);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the error is logged and the string stays "Android/" with
            // nothing appended.
            LoggingModule.logger.b(e, "Can't find our own package");
        }
        String userAgent = stringBuilder.toString();
        FlagRegistry.checkNotNull(userAgent);
        return userAgent;
    }

    public UserAgentProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    private final Provider contextProvider;
}
