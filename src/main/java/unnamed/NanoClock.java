/*
 * Clock that reads System.nanoTime; its values mean something only as differences between two
 * readings.
 */
package unnamed;

final class NanoClock extends Clock {
	
   public NanoClock() {}

   @Override
   public final long nanos() {
      long now = System.nanoTime();
      return now;
   }
}
