/*
 * Classifies a throwable as a network failure by walking its cause chain.
 */
package unnamed;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

/** Tells failures caused by the network (no route, no name, timeout, dropped link) apart. */
public final class NetworkErrors {
  private NetworkErrors() {}

  /** True when the throwable or one of its causes is a network failure. */
  public static boolean isNetworkError(Throwable throwable) {
    // Example: a RuntimeException wrapping an IOException wrapping a SocketTimeoutException
    // returns true at the third link, and a null throwable returns false at once.
    // SocketTimeoutException is not a SocketException, so it is tested on its own.
    for (Throwable t = throwable; t != null; t = t.getCause()) {
      if (t instanceof UnknownHostException || t instanceof SocketException
          || t instanceof SocketTimeoutException || t instanceof SSLException) {
        return true;
      }
    }
    return false;
  }
}
