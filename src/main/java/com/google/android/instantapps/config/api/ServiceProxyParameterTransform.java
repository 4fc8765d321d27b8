package com.google.android.instantapps.config.api;

import android.content.pm.PackageInfo;

/**
 * Interface to transform Instant Apps Services.
 *
 * All Instant Apps service transforms expect the first parameter to the package info of the
 * calling package. The transform subscribed will have the rest of the parameter.
 */
public interface ServiceProxyParameterTransform<T> {

  /**
   * Called to transform a single parameter.
   *
   * @param pkgInfo information about the calling package.
   * @param param the parameter to transform on.
   */
  T transform(PackageInfo pkgInfo, T param);
}
