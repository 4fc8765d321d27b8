/*
 * A pair of byte counts. StorageSpaceProvider puts available space here after subtracting a system
 * reserve, so availableBytes can be negative.
 */
package unnamed;

public final class StorageSpace {
   public final long availableBytes;
   public final long totalBytes;

   public StorageSpace(long availableBytes, long totalBytes) {
      this.availableBytes = availableBytes;
      this.totalBytes = totalBytes;
   }
}
