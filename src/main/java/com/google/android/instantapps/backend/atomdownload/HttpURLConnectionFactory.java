package com.google.android.instantapps.backend.atomdownload;

import java.io.IOException;
import java.net.HttpURLConnection;

/** Interface in use that allows to create a new HttpUrlConnection. */
interface HttpURLConnectionFactory {

    /**
     * Opens a connection to the specified url.
     */
    HttpURLConnection openConnection(String url) throws IOException;
}
