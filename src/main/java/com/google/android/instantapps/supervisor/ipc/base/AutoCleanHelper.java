/*
 * Records and drops per-process cleanup entries for binders passed through proxied service calls.
 * An AutoClean config drives this: its retryCount selects the bracket operation and its
 * intervalSeconds serves as the key. handleAutoClean picks the object to track and finds the
 * calling process's record. It then either registers the object with an AutoCleanCloser through
 * startComponent or passes it to dispatchEvent. The static isAutoCleanClose lets callers ask
 * whether a method, or any of its parameters, closes the entry at a given key.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import android.os.Binder;
import android.os.IInterface;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.config.api.ProxyInvocationHandler;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.proto.AutoClean;
import com.google.android.instantapps.supervisor.proto.ProxyMethod;

import unnamed.BracketOp;
import unnamed.Inject;
import unnamed.ProxyMode;

public class AutoCleanHelper {

  private static final Logger sLogger = new Logger("AutoCleanHelper");

  private final ProcessRecordManager processRecordManager;

  @Inject
  public AutoCleanHelper(ProcessRecordManager processRecordManager) {
    this.processRecordManager = processRecordManager;
  }

  /**
   * True only when the config exists, its retryCount maps to CLOSE or DENOTE_CLOSE, and its
   * intervalSeconds equals the given key; an unknown number becomes UNRECOGNIZED and so yields
   * false.
   */
  private static boolean isAutoCleanClose(AutoClean autoClean, int positionToMarkAsClose) {
    if (autoClean != null) {
      BracketOp retryCount = BracketOp.forNumber(autoClean.retryCount);
      if (retryCount == null) {
        retryCount = BracketOp.UNRECOGNIZED;
      }
      if (retryCount == BracketOp.CLOSE || retryCount == BracketOp.DENOTE_CLOSE) {
        if (autoClean.intervalSeconds == positionToMarkAsClose) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Binder interfaces are reduced to their underlying binder, so the tracked object is the IBinder
   * itself whatever interface wrapper the call carried; anything else passes through unchanged.
   */
  private static Object defaultTransform(Object target) {
    Object result = target;
    if (target instanceof IInterface) {
      result = ((IInterface) target).asBinder();
    }
    return result;
  }

  /**
   * Implements the @AutoClean protocol: depending on the operation, the binder is registered with
   * a closer on the calling process record, or its registration is dropped. Operations marked as
   * DENOTE_CLOSE are ignored here.
   */
  public void handleAutoClean(
      String serviceName,
      AutoClean autoClean,
      Object obj,
      AutoCleanCloserDataFactory autoCleanCloserDataFactory,
      Object decodedParam,
      Object modMethodArg) {
    if (autoClean == null) {
      return;
    }

    BracketOp autoCleanRetryCount = BracketOp.forNumber(autoClean.retryCount);
    if (autoCleanRetryCount == null) {
      autoCleanRetryCount = BracketOp.UNRECOGNIZED;
    }
    // DENOTE_CLOSE entries are skipped here, yet isAutoCleanClose still counts them as closes.
    if (autoCleanRetryCount == BracketOp.DENOTE_CLOSE) {
      return;
    }

    ProxyMode autoCleanMode = ProxyMode.UNKNOWN_TOKEN;
    autoCleanMode = ProxyMode.forNumber(autoClean.maxAge);
    if (autoCleanMode == null) {
      autoCleanMode = ProxyMode.UNRECOGNIZED;
    }
    // Switches on the enum ordinal, not its proto number: ordinal 1 replaces modMethodArg with the
    // transformed obj, ordinal 2 keeps the caller's modMethodArg, and every other mode, including
    // UNRECOGNIZED, throws with the service name in the message.
    switch (autoCleanMode.ordinal()) {
      case 1:
        modMethodArg = defaultTransform(obj);
        break;
      case 2:
        break;
      default:
        int errCase = autoCleanMode.getNumber();
        throw new IllegalArgumentException(
            new StringBuilder(53 + String.valueOf(serviceName).length())
                .append("Unrecognized @AutoClean token ")
                .append(errCase)
                .append(" in service ")
                .append(serviceName)
                .toString());
    }

    // A null target, such as a null obj under ordinal 1 or a null passed-in argument under ordinal
    // 2, leaves nothing to track.
    if (modMethodArg == null) {
      return;
    }

    // The calling uid of the current binder transaction is the lookup key; with no matching record
    // the call does nothing.
    final int userId = Binder.getCallingUid();
    ProcessRecord processRecord = processRecordManager.getRecordByPid(userId);
    if (processRecord == null) {
      return;
    }

    BracketOp autoCleanCase = BracketOp.forNumber(autoClean.retryCount);
    if (autoCleanCase == null) {
      autoCleanCase = BracketOp.UNRECOGNIZED;
    }
    // Again by ordinal: ordinal 1 registers the object with a closer under key intervalSeconds,
    // ordinal 2 passes it with the same key to dispatchEvent, and any other operation returns
    // silently rather than throwing.
    switch (autoCleanCase.ordinal()) {
      case 1:
        {
          int token = autoClean.intervalSeconds;
          AutoCleanCloser closer =
              new AutoCleanCloser(
                  token,
                  modMethodArg,
                  autoCleanCloserDataFactory,
                  decodedParam);
          processRecord.startComponent(
              serviceName, autoClean.intervalSeconds, modMethodArg, closer);
          break;
        }
      case 2:
        {
          processRecord.dispatchEvent(serviceName, autoClean.intervalSeconds, modMethodArg);
          break;
        }
      default:
        int compOp = autoCleanCase.getNumber();
        {
          return;
        }
    }
  }

  /** Data needed to close an auto-cleaned binder. */
  public static class AutoCleanCloserData {
    public final ProxyMethod proxyMethod;
    public final ProxyInvocationHandler closeHandler;

    public AutoCleanCloserData(ProxyMethod proxyMethod, ProxyInvocationHandler closeHandler) {
      this.proxyMethod = proxyMethod;
      this.closeHandler = closeHandler;
    }
  }

  /**
   * Supplies close data for an integer id; handleAutoClean passes it unchanged into each
   * AutoCleanCloser it builds.
   */
  public static interface AutoCleanCloserDataFactory {
    AutoCleanCloserData create(int id);
  }

  /**
   * Checks the method-level config first, then each parameter's in order, returning at the first
   * match; with no method config and parameter 1 set to CLOSE with intervalSeconds 3, a key of 3
   * gives true and a key of 4 gives false.
   */
  public static boolean isAutoCleanClose(ProxyMethod method, int positionToMarkAsClose) {
    if (isAutoCleanClose(method.autoClean, positionToMarkAsClose)) {
      return true;
    }

    if (method.parameters.size() != 0) {
      for (int i = 0; i < method.parameters.size(); i++) {
        if (isAutoCleanClose(method.parameters.get(i).autoClean, positionToMarkAsClose)) {
          return true;
        }
      }
    }
    return false;
  }
}
