package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.common.util.concurrent.ListenableFuture;

/** A source of an archive stream the APK assembler reads (the patch archive of an update). */
public interface AssembledSource {
  /** The stream, once it can be read. */
  ListenableFuture open(LoggingContext loggingContext);
}
