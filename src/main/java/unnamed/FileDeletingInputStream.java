/*
 * Wraps a stream so that closing it also hands the given file to IoUtils2.deleteTree.
 */
package unnamed;

import java.io.FilterInputStream;

final class FileDeletingInputStream extends FilterInputStream {
   final java.io.File file;

   public FileDeletingInputStream(java.io.InputStream stream, java.io.File file) {
      super(stream);
      this.file = file;
   }

   @Override
   public final void close() throws java.io.IOException {
      java.io.File file = this.file;

      // The finally block runs the deletion even when closing the wrapped stream throws.
      try {
         super.close();
      } finally {
         IoUtils2.deleteTree(file);
      }
   }
}
