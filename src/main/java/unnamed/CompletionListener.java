/*
 * Single-method callback that is handed a DelegatingReceiver result.
 */
package unnamed;

public interface CompletionListener {
    void onComplete(DelegatingReceiver resultData);
}
