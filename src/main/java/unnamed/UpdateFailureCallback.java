/*
 * Future callback for a session that logs a failure together with the session id and ignores
 * success.
 */
package unnamed;

final class UpdateFailureCallback implements TaskCallback {
  final InstallTask session;

  public UpdateFailureCallback(InstallTask session) {
    this.session = session;
  }

  @Override
  public final void onFailure(Throwable e) {
    InstallTask.LOGGER.error(e, "Update failed for session: %d", session.sessionId);
  }

  @Override
  public final void onSuccess(Object obj) {
  }
}
