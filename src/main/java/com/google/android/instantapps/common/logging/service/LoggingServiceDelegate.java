/*
 * Holds the base logging context given at construction, in a final package-visible field that code
 * in the same package can read.
 */
package com.google.android.instantapps.common.logging.service;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

/**
 * The body of the logging service, over the supervisor's base logging context. Nothing in the
 * tree calls a member of it (the service itself is missing), so it only holds the context.
 */
public class LoggingServiceDelegate {
  /**
   * Set once in the constructor and never replaced.
   */
  final BaseLoggingContext baseLoggingContext;

  public LoggingServiceDelegate(BaseLoggingContext baseLoggingContext) {
    this.baseLoggingContext = baseLoggingContext;
  }
}
