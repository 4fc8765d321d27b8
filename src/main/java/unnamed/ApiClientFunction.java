package unnamed;

/**
 * A function applied to a connected ApiClient (PermissionChecker.resolvePermission): its result is
 * the answer of the check.
 */
public interface ApiClientFunction extends ExceptionMapper {}
