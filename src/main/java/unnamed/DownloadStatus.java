/*
 * A mutable snapshot of one download's progress: id, status, reason, downloaded and total bytes,
 * and last-modified time. equals, hashCode and toString each use all six fields, so two statuses
 * are equal exactly when every field matches. The no-argument constructor leaves every field at
 * zero.
 */
package unnamed;

public final class DownloadStatus {

   public int status;
   public int reason;
   /**
    * Has no accessor; it is read only by equals, hashCode and toString.
    */
   private long id;
   public long downloadedBytes;
   public long totalBytes;
   public long lastModifiedTimestamp;

   public DownloadStatus() {}

   public DownloadStatus(long downloadId, int status, int reason, long downloadedBytes,
                         long totalBytes, long lastModifiedTimestamp) {
      this.id = downloadId;
      this.status = status;
      this.reason = reason;
      this.downloadedBytes = downloadedBytes;
      this.totalBytes = totalBytes;
      this.lastModifiedTimestamp = lastModifiedTimestamp;
   }

   @Override
   public final boolean equals(Object o) {
      // The same reference is equal without checking fields; a non-DownloadStatus is never equal.
      // Fields are compared in order: id, status, reason, downloadedBytes, totalBytes,
      // lastModifiedTimestamp.
      boolean result = true;
      if(o != this) {
         if(o instanceof DownloadStatus) {
            DownloadStatus other = (DownloadStatus)o;
            long mine = this.id;
            long theirs = other.id;
            if(mine != theirs) {
               result = false;
            } else {
               int mineInt = this.status;
               int theirsInt = other.status;
               if(mineInt != theirsInt) {
                  result = false;
               } else {
                  mineInt = this.reason;
                  theirsInt = other.reason;
                  if(mineInt != theirsInt) {
                     result = false;
                  } else {
                     mine = this.downloadedBytes;
                     theirs = other.downloadedBytes;
                     if(mine != theirs) {
                        result = false;
                     } else {
                        mine = this.totalBytes;
                        theirs = other.totalBytes;
                        if(mine != theirs) {
                           result = false;
                        } else {
                           mine = this.lastModifiedTimestamp;
                           theirs = other.lastModifiedTimestamp;
                           if(mine != theirs) {
                              result = false;
                           }
                        }
                     }
                  }
               }
            }
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Each step multiplies the running hash by 1000003 and XORs in the next field, with int
      // overflow wrapping. The order matches equals.
      int multiplier = 1000003;
      long value = this.id;
      long valueCopy = this.id;
      long high = valueCopy >>> 32;
      // Folds a long into an int by XORing its high half into its low half. For example, id
      // 0x100000002 has high part 1 and low part 2, giving 3.
      int folded = (int)(value ^ high);
      int afterId = multiplier ^ folded;
      // Plain int fields are XORed in directly, with no folding.
      int afterStatus = afterId * multiplier ^ this.status;
      int afterReason = afterStatus * multiplier ^ this.reason;
      value = this.downloadedBytes;
      valueCopy = this.downloadedBytes;
      high = valueCopy >>> 32;
      folded = (int)(value ^ high);
      int afterDownloaded = afterReason * multiplier ^ folded;
      value = this.totalBytes;
      valueCopy = this.totalBytes;
      high = valueCopy >>> 32;
      folded = (int)(value ^ high);
      int afterTotal = afterDownloaded * multiplier ^ folded;
      value = this.lastModifiedTimestamp;
      valueCopy = this.lastModifiedTimestamp;
      high = valueCopy >>> 32;
      folded = (int)(value ^ high);
      // Uses the same six fields as equals, so equal statuses always hash alike.
      int hash = afterTotal * multiplier ^ folded;
      return hash;
   }

   @Override
   public final String toString() {
      long id = this.id;
      int status = this.status;
      int reason = this.reason;
      long downloadedBytes = this.downloadedBytes;
      long totalBytes = this.totalBytes;
      long lastModifiedTimestamp = this.lastModifiedTimestamp;
      // Gives text like DownloadStatus{id=1, status=2, reason=0, downloadedBytes=10,
      // totalBytes=20, lastModifiedTimestamp=5}.
      StringBuilder builder = (new StringBuilder("DownloadStatus{id=")).append(id).append(", status=").append(status).append(", reason=").append(reason).append(", downloadedBytes=").append(downloadedBytes).append(", totalBytes=").append(totalBytes).append(", lastModifiedTimestamp=").append(lastModifiedTimestamp).append("}");
      return builder.toString();
   }
}
