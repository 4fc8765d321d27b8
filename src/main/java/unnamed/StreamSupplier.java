package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Supplies an {@link InputStream}. */
interface StreamSupplier {
  /**
   * Implementations open the stream here, so opening failures surface as IOException.
   */
  InputStream get() throws IOException;
}
