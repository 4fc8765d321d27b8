package unnamed;

import java.io.IOException;

/** Transforms a download stream. */
public interface StreamTransform {

  /**
   * Transforms the passed-in InputStream.
   */
  Object transform(Object obj) throws IOException;
}
