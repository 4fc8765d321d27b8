package unnamed;

/** The common base of the window token callback tasks (BinderSendTask, BundleSendTask). */
public abstract class BaseTask {
}
