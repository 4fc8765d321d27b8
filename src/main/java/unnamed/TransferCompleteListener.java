/*
 * Finishes a storage transfer started by StorageTransferWorker. It records flag 2304 on success,
 * or 2305 with the logged cause on failure, and in both cases deletes the staging zip it was
 * given.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.io.File;

public final class TransferCompleteListener implements TransferListener {
  public final LoggingContext loggingContext;
  public final File stagingFile;

  public TransferCompleteListener(LoggingContext loggingContext, File stagingFile) {
    this.loggingContext = loggingContext;
    this.stagingFile = stagingFile;
  }

  @Override
  public final void onTransferComplete(TransferResult transferResult) {
    LoggingContext loggingContext = this.loggingContext;
    File file = this.stagingFile;
    if (transferResult.isSuccessful()) {
      loggingContext.setFlag(2304);
    } else {
      Throwable th = transferResult.getException();
      // A failed result without an exception still gets a placeholder Exception, so the error log
      // always has a throwable.
      if (th == null) {
        th = new Exception();
      }
      StorageTransferWorker.logger.error(th, "Transfer storage failed: remote exception");
      loggingContext.setFlag(2305);
    }
    // Deletion runs for both outcomes, so this listener owns the zip once the transfer has
    // started.
    file.delete();
  }
}
