/*
 * Mutable holder for the parts of an InstallRequest, including a Guava list builder for modules;
 * it has no methods of its own.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.common.collect.ImmutableList;

/**
 * Package install request builder
 */
public final class InstallRequestBuilder {
  public ImmutableList modules;
  public String packageName;
  public ImmutableList.Builder moduleBuilder;
  public LoggingContext loggingContext;
}
