/*
 * Mutable state handed through the hygiene steps. The logger and logging context are fixed at
 * construction; account stays null until a step sets it.
 */
package com.google.android.instantapps.supervisor.hygiene;

import android.accounts.Account;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

/**
 * Context for performing {@link HygieneStep}s
 */
public class HygieneContext {
  public final Logger logger;
  public final BaseLoggingContext baseLoggingContext;
  public Account account;

  public HygieneContext(Logger logger, BaseLoggingContext baseLoggingContext) {
    this.logger = logger;
    this.baseLoggingContext = baseLoggingContext;
  }
}
