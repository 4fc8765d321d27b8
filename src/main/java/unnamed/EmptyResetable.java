/*
 * A Resetable whose clear method does nothing and which holds no state.
 */
package unnamed;

final class EmptyResetable implements Resetable {
   public EmptyResetable() {
   }

   @Override
   public final void clear() {
   }
}
