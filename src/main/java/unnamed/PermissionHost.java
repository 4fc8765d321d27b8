package unnamed;

/**
 * The screen that owns an app's permission-group list (AppPermissionsFragment): a row's switch
 * grants or revokes the group through it.
 */
public interface PermissionHost {}
