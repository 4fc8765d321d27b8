package com.google.android.instantapps.supervisor.ipc.base;

import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.instantapps.common.Logger;

import unnamed.Preconditions2;

/**
 * TransactionHandler abstracts handling of Binder transactions that come in to a {@link
 * android.os.Binder}. Each TransactionHandler describes what transactions should be handled as well
 * as what should happen if the transaction is not handled.
 */
public abstract class TransactionHandler {

  /** Describes the behavior that should be executed when a {@link TransactionHandler} can't handle
   * a transaction. */
  public interface FallbackBehavior {
    boolean execute(Parcel data) throws RemoteException;
  }

  private Logger logger;

  /**
   * Implementations may consume data freely, because canHandleTransaction resets its position
   * afterwards.
   */
  protected abstract boolean canHandle(int code, Parcel data, int flags);

  /**
   * Returns whether this handler can handle the transaction. The position of {@code data} is reset
   * to the start afterwards so the transaction can still be read in full.
   */
  public boolean canHandleTransaction(int code, Parcel data, int flags) {
    boolean handle = canHandle(code, data, flags);
    // canHandle may read from data and move its position, so the position goes back to 0 before
    // handle reads the same transaction from the start.
    data.setDataPosition(0);
    return handle;
  }

  /**
   * @return An implementation specific tag that should identify the handler for logging. This
   *     should return the associated {@link Logger}'s tag
   */
  protected abstract String getLogTag();

  /**
   * Synchronized so concurrent binder threads share one Logger. getLogTag is called only until a
   * Logger has been created.
   */
  protected synchronized Logger getLogger() {
    if (logger == null) {
      String tag = getLogTag();
      // A null or empty tag throws here before logger is set, so every later call checks the tag
      // again and throws again.
      Preconditions2.checkArgument(!TextUtils.isEmpty(tag));
      logger = new Logger(tag);
    }
    return logger;
  }

  /**
   * @param code The transaction code
   * @param data The incoming transaction data
   * @param reply The parcel to write the reply to
   * @param flags The transaction flags
   * @param fallback {@link FallbackBehavior} that defines what should happen if the handler is
   *     unable to handle the transaction
   * @return {@code true} if the transaction was handled and {@code false} otherwise
   */
  protected abstract boolean handle(
      int code, Parcel data, Parcel reply, int flags, FallbackBehavior fallback)
      throws RemoteException;

  /** Handles the transaction by delegating to {@link #handle}. */
  public boolean handleTransaction(
      int code, Parcel data, Parcel reply, int flags, FallbackBehavior fallback)
      throws RemoteException {
    return handle(code, data, reply, flags, fallback);
  }
}
