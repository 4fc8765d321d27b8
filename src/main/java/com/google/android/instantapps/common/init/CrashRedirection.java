package com.google.android.instantapps.common.init;

import android.support.annotation.NonNull;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;
import com.google.android.instantapps.util.Preconditions;

import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

/**
 * Redirects users somewhere else instead of showing a crash dialog when the app crashes.
 */
public class CrashRedirection {
  /** A recovery that redirects the user somewhere else instead of crashing to desktop. */
  public interface Redirectable {
    /**
     * Redirects the user away from the activity that crashed.
     */
    void redirect();
  }

  /**
   * Holds at most one pending redirection. Taking it with getAndSet lets only one crash use it,
   * even if several threads crash at once.
   */
  private final AtomicReference<Redirectable> redirectableAtomicReference = new AtomicReference<>();
  private final DebugPreferences debugPreferences;
  private final SafePhenotypeFlag<Boolean> enableCrashRedirectionFlag;

  @Inject
  public CrashRedirection(
      DebugPreferences debugPreferences,
      SafePhenotypeFlag<Boolean> enableCrashRedirectionFlag) {
    this.debugPreferences = debugPreferences;
    this.enableCrashRedirectionFlag = enableCrashRedirectionFlag;
  }

  /** Redirects to the fallback app, or falls through to crashing. */
  public boolean onCrashRedirect() {
    // Both the debug preference and the flag must be on. If either is off, the pending redirection
    // is left in place, so it can still run on a later crash.
    if ((!debugPreferences.getRedirectCrash()) || (!enableCrashRedirectionFlag.get())) {
      return false;
    }

    // Taking the redirection out before calling it means it runs at most once. A crash inside
    // redirect() then finds null and returns false instead of recursing.
    Redirectable redirectable =
        redirectableAtomicReference
            .getAndSet(null); // Prevent recursion. Also, clears the reference.
    if (redirectable != null) {
      redirectable.redirect();
      return true;
    } else {
      return false;
    }
  }

  /** Sets the redirection to run on the next crash. */
  public void setRedirectable(@NonNull Redirectable redirectable) {
    // Replaces any earlier redirection. Null goes through checkNotNull and is not stored as a way
    // to clear; use clearRedirectable for that.
    redirectableAtomicReference.set(Preconditions.checkNotNull(redirectable));
  }

  /**
   * Clears previously set redirection.
   */
  public void clearRedirectable() {
    redirectableAtomicReference.set(null);
  }
}
