/*
 * A stateless singleton callback that rethrows the Throwable it receives. An Error is thrown as
 * is, and any Exception, checked or not, is thrown unchecked through a generic cast.
 */
package unnamed;

public final class RethrowingErrorConsumer implements ResultCallback2 {
   public static final RethrowingErrorConsumer INSTANCE = new RethrowingErrorConsumer();

   private RethrowingErrorConsumer() {
   }

   @Override
   public final void accept(Object o) {
      Throwable throwable = (Throwable)o;
      if (throwable instanceof Exception) {
         // sneakyThrow never returns; this throw only gives the statement a form that needs no
         // return path.
         throw RethrowingErrorConsumer.<RuntimeException>sneakyThrow(throwable);
      } else if (throwable instanceof Error) {
         Error error = (Error)throwable;
         throw error;
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased at runtime, so the cast never fails and the original object is thrown.
      throw (T)thrown;
   }
}
