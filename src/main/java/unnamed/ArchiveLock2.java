/*
 * An injectable class with no state and no behavior.
 */
package unnamed;

public final class ArchiveLock2 {
   @Injected
   public ArchiveLock2() {
   }
}
