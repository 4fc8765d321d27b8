package unnamed;

/**
 * Interface for registering auto cleaning of proxy objects.
 */
public interface AutoCleanRegistry {

  /**
   * Register an object for auto cleaning
   *
   * @param referenceId the object reference id to register
   * @param objectKey an unique key for identifying the reference
   */
  void registerAutoClean(int referenceId, Object objectKey);

  /**
   * Unregister an object for auto cleaning
   * @param referenceId the object reference id to unregister
   */
  void unregisterAutoClean(int referenceId, Object objectKey);
}
