package com.google.android.instantapps.supervisor.process;

import android.support.annotation.Nullable;
import android.util.ArrayMap;

import com.google.android.instantapps.common.OnceCloseable;
import com.google.android.instantapps.common.SafeCloseable;

import java.util.Map;

/**
 * A class that manages resources to be automatically cleaned up when it is closed.
 *
 * <p>Components that are isolated in a separate process should use AutoCleanManager to close
 * resources opened in that process when the process is torn down.
 */
public class AutoCleanManager extends OnceCloseable {
  /**
   * Keys are (serviceName, resourceId, token) triples. Putting an equal key again replaces the
   * earlier resource without closing it.
   */
  private final ArrayMap<AutoCleanResourceKey, SafeCloseable> resourceMap = new ArrayMap<>();

  /**
   * Marks the specified resource to be closed when this manager is closed.
   */
  public synchronized void registerAutoClean(
      String serviceName, int resourceId, Object token, SafeCloseable resource) {
    // A duplicate registration replaces the previous entry, so only the newest resource is closed
    // on teardown.
    resourceMap.put(new AutoCleanResourceKey(serviceName, resourceId, token), resource);
  }

  /**
   * Removes the specified resource from the auto clean registry and returns true if it was
   * previously registered.
   */
  public synchronized boolean unregisterAutoClean(
      String serviceName, int resourceId, Object token) {
    // Matching is by value on all three parts. The token must equal the registered token, and a
    // fresh key object is fine.
    return resourceMap.remove(new AutoCleanResourceKey(serviceName, resourceId, token)) != null;
  }

  @Override
  protected synchronized void doClose() {
    // Holding the lock means no register or unregister can change the map while resources are
    // closed.
    for (Map.Entry<AutoCleanResourceKey, SafeCloseable> entry : resourceMap.entrySet()) {
      entry.getValue().close();
    }
    // Cleared after closing so the manager keeps no references to resources that are already
    // closed.
    resourceMap.clear();
  }

  private static class AutoCleanResourceKey {
    public final String serviceName;
    public final int id;
    public final Object token;

    public AutoCleanResourceKey(String serviceName, int id, Object token) {
      this.serviceName = serviceName;
      this.id = id;
      this.token = token;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
      if (!(obj instanceof AutoCleanResourceKey)) {
        return false;
      }
      AutoCleanResourceKey other = (AutoCleanResourceKey) obj;
      return other.serviceName.equals(serviceName)
          && other.id == id
          && other.token.equals(token);
    }

    /**
     * Only the token is hashed. This agrees with equals, which requires equal tokens. Keys that
     * share a token but differ in name or id just land in the same bucket.
     */
    @Override
    public int hashCode() {
      return token.hashCode();
    }
  }
}
