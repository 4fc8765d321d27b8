/*
 * An observer that turns a Boolean value into UrlHandler's progressValue, 2 for true and 3 for
 * false, then asks UrlHandler to update its fragment state.
 */
package unnamed;

import com.google.android.instantapps.supervisor.UrlHandler;

/**
 * Receives the speed-bump decision of a launch: true asks the user to confirm (progress 2),
 * false lets the launch go on (progress 3).
 */
public final class UrlHandlerBooleanCallback implements ValueObserver {
  private final UrlHandler urlHandler;

  public UrlHandlerBooleanCallback(UrlHandler urlHandler) {
    this.urlHandler = urlHandler;
  }

  @Override
  public final void onValue(Object value) {
    // A null value throws on unboxing. The field is written before updateFragmentState runs.
    urlHandler.progressValue = (Boolean) value ? 2 : 3;
    urlHandler.updateFragmentState();
  }
}
