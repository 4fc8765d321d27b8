/*
 * A single callback that receives the TransferResult once the Play services task completes,
 * whether it succeeded or failed.
 */
package unnamed;

/** Told when a storage transfer handed to Play services has ended. */
public interface TransferListener {
  void onTransferComplete(TransferResult transferResult);
}
