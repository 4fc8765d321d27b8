/*
 * Abstract release hook; its private constructor allows only nested subclasses.
 */
package unnamed;

abstract class ResourceHolder {
  private ResourceHolder() {}

  public abstract void release();
}
