/*
 * Holds no state; each create call builds a fresh listener bound to the LoggingContext passed in,
 * so no listener is shared between calls.
 */
package com.google.android.instantapps.backend.atomdownload;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

/** Makes one Cronet listener for each atom download request. */
class AtomDownloadCronetRequestListenerFactory {
  AtomDownloadCronetRequestListener create(LoggingContext loggingContext) {
    return new AtomDownloadCronetRequestListener(loggingContext);
  }
}
