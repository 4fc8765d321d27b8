package unnamed;

/**
 * Turns the bare int reply into a CheckResult and sets it on the owning CheckPermissionOperation.
 */
final class PermissionCheckCallback extends InstantAppsCallbacksStub {
   final CheckPermissionOperation owner;

   public PermissionCheckCallback(CheckPermissionOperation owner) {
      this.owner = owner;
   }

   @Override
   public final void onPermissionChecked(int result) {
      this.owner.setResult(new CheckResult(result));
   }
}
