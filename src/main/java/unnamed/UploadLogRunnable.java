/*
 * Gets the LogUploader from the owner's provider only when run executes. It then uploads for the
 * parent of the stored logging context rather than for that context itself.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

// Runnable that uploads the logs of the given logging context through the owner's LogUploader.
public final class UploadLogRunnable implements Runnable {
  public final ActivityInjector owner;
  public final BaseLoggingContext loggingContext;

  @Override
  public final void run() {
    ActivityInjector activityInjector = owner;
    BaseLoggingContext baseLoggingContext = loggingContext;
    LogUploader logUploader = (LogUploader) activityInjector.logUploader.get();
    BaseLoggingContext parentContext = baseLoggingContext.getParent();
    logUploader.upload(parentContext);
  }

  public UploadLogRunnable(ActivityInjector owner, BaseLoggingContext loggingContext) {
    this.owner = owner;
    this.loggingContext = loggingContext;
  }
}
