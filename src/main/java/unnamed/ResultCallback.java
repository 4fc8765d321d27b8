/*
 * Completes one SettableFuture either with an integer code or with an error. A SettableFuture
 * completes only once, so after the first call any later onResult or onFailure has no effect.
 */
package unnamed;

import com.google.common.util.concurrent.SettableFuture;

/**
 * Hands the result of a log flush (a task result code: 0 success, 2 failure) to the future that
 * the flush task waits on.
 */
public class ResultCallback {
  private final SettableFuture<Integer> resultFuture;

  public ResultCallback(SettableFuture<Integer> resultFuture) {
    this.resultFuture = resultFuture;
  }

  public void onResult(int resultCode) {
    resultFuture.set(resultCode);
  }

  public void onFailure(Throwable error) {
    resultFuture.setException(error);
  }
}
