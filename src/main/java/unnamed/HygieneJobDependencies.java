package unnamed;

/**
 * What the supervisor component gives HygieneJobService, looked up in the component registry. The
 * service reads none of it (its job does nothing), so it declares no members.
 */
public interface HygieneJobDependencies {
}
