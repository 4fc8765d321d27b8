/*
 * Routes the loading callback's onConfirm to onAccept by default.
 */
package unnamed;

/** Hears whether the user accepted or declined what a loading screen asked. */
public interface ConfirmationListener extends LoadingCallback {
  void onAccept();

  @Override
  default void onConfirm() {
    onAccept();
  }
}
