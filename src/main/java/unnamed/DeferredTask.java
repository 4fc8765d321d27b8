/*
 * Contract for work that reports through isReady whether it may run yet and supplies its Runnable
 * from createRunnable.
 */
package unnamed;

public abstract interface DeferredTask
{
  public abstract Runnable createRunnable();
  
  public abstract boolean isReady();
}
