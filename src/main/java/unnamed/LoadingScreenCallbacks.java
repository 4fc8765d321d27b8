/*
 * Receives a loading screen's numbered actions and its show and hide events.
 */
package unnamed;

public interface LoadingScreenCallbacks {

  public void onAction(int id);

  public void onShow();

  public void onHide();
}
