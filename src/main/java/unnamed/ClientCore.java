/*
 * An abstract GoogleApi base that builds its own ApiQueue from the application context and Api
 * when an instance is created. It also adds a static helper that renders a view into a bitmap.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

/** Play services' GoogleApi under the name its callers use. */
public abstract class ClientCore extends GoogleApi<Api.ApiOptions> {
    /** The queue this client's calls go through (GoogleHelpLauncher enqueues on it). */
    public final ApiQueue apiQueue = new ApiQueue(getApplicationContext(), getApi());

    protected ClientCore(Context context, Activity activity, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        // When an activity is given, it is passed on as the context in place of the plain context.
        super(activity != null ? activity : context, api, options, settings);
    }

    protected ClientCore(Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }

    /** A picture of the view as it is drawn now (a feedback screenshot); null for an empty view. */
    public static Bitmap captureScreenshot(View view) {
        // A zero or negative size returns null before Bitmap.createBitmap, which would throw for
        // such a size.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 keeps full color and alpha at 4 bytes a pixel, so a 1080 by 1920 view takes
        // about 8 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
