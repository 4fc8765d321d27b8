/*
 * Wraps URL.openConnection in an instance method that callers receive through injection.
 */
package com.google.android.instantapps.common.gms;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/** Factory class for URL connections. */
public class UrlConnectionFactory {
  public URLConnection createConnection(URL url) throws IOException {
    return url.openConnection();
  }
}
