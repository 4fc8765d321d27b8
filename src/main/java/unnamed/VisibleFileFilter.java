/*
 * Shared filename filter accepting each name that ArchiveUtils.isHidden rejects; the directory
 * argument is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

final class VisibleFileFilter implements FilenameFilter {
   public static final VisibleFileFilter INSTANCE = new VisibleFileFilter();

   private VisibleFileFilter() {
   }

   @Override
   public final boolean accept(File dir, String name) {
      return !ArchiveUtils.isHidden(name);
   }
}
