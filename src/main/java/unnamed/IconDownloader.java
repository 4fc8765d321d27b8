/*
 * Downloads an app icon at a requested size and decodes it into a Bitmap. It returns null for an
 * empty URL, a malformed URL or an I/O error.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.android.instantapps.common.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public final class IconDownloader {
    private static final Logger logger = new Logger("IconDownloadUtil");

    @Injectable
    public IconDownloader() {
    }

    public Bitmap downloadIcon(String url, int iconSize) {

        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // Everything from the first '=' on is replaced by '=s' plus the size, so 'X=w64' with size
        // 48 becomes 'X=s48', and a URL without '=' just gains '=s48'.
        String baseUrl = url.split("=", 2)[0];
        String formattedUrl = String.format("%s=s%d", baseUrl, iconSize);

        URL iconUrl;

        try {
            iconUrl = new URL(formattedUrl);
        } catch (MalformedURLException e) {
            logger.log(e, "Invalid app icon url: %s", formattedUrl);
            return null;
        }

        try {
            URLConnection urlConnection = iconUrl.openConnection();

            InputStream input = urlConnection.getInputStream();
            Bitmap bitmap;
            try {
                // decodeStream returns null for data it cannot decode, and that null is passed on
                // to the caller.
                bitmap = BitmapFactory.decodeStream(input);
            } catch (Throwable e2) {
                // On a decoding error the stream is closed before rethrowing, and the original
                // error is still rethrown if closing fails too.
                if (input != null) {
                    try {
                        input.close();
                    } catch (Throwable e3) {
                        throw e2;
                    }
                }
                throw e2;
            }
            if (input != null) {
                input.close();
            }

            return bitmap;

        } catch (IOException e4) {
            logger.log(e4, "Exception downloading the icon");
            return null;
        }

    }

}
