/*
 * Factory the binder-forwarding layer uses to wrap the audio policy service; a null binder fails
 * at once with NullPointerException instead of having a proxy built around it.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.audio;

import android.os.IBinder;

import com.google.android.instantapps.supervisor.ipc.base.BinderForwarderProxy;

/**
 * Wraps the audio policy service binder in an {@link AudioPolicyProxy}, one new proxy per call.
 */
public class AudioPolicyProxyFactory implements BinderForwarderProxy.Factory {

  public AudioPolicyProxyFactory() {}

  @Override
  public AudioPolicyProxy create(IBinder binder) {
    return new AudioPolicyProxy(checkNotNull(binder, 1));
  }

  /**
   * argumentIndex only feeds the message; 1 names the first and only argument of create.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked"
          + " @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
