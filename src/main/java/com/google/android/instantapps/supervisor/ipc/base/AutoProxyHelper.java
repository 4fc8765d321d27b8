/*
 * Swaps IBinder arguments for wrapper binders built by per-service factories. It can also remember
 * original and wrapper pairs so that later calls can look up or drop the counterpart.
 * handleAutoProxy reads the operation from AutoProxy.mode and the factory key from
 * AutoProxy.target. Every access to the shared pair map happens inside a block synchronized on
 * this instance.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import android.os.IBinder;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.proto.AutoProxy;

import java.util.Map;

import unnamed.ArrayMap2;
import unnamed.Inject;
import unnamed.Preconditions2;
import unnamed.StoreAction;

public class AutoProxyHelper {

  private static final Logger sLogger = new Logger("AutoProxyHelper");

  /** Map of service names to the factory creating their binder wrappers. */
  private final Map nameToBinderWrapperFactory;
  
  /**
   * Created lazily on first use; keys and values are both IBinders, stored in the direction the
   * forward flag chose when the pair was added.
   */
  private Map binderWrapperMap;

  @Inject
  public AutoProxyHelper(
      Map nameToBinderWrapperFactory) {
    this.nameToBinderWrapperFactory = nameToBinderWrapperFactory;
  }

  /**
   * Not synchronized itself; its only caller here invokes it while holding this instance's lock.
   */
  private Map getBinderWrapperMap() {
    if (binderWrapperMap == null) {
      binderWrapperMap = new ArrayMap2();
    }
    return binderWrapperMap;
  }

  /**
   * Automatic IBinder wrapping protocol. Depending on the AutoProxy operation, a wrapper is
   * created (and optionally tracked), a tracked counterpart is looked up, or it is removed. The
   * forward param decides in which direction a tracked pair is stored.
   */
  public Object handleAutoProxy(
      Object auto,
      AutoProxy autoProxy,
      boolean forward) {

    // With no AutoProxy config the argument passes through unchanged, while a null argument maps
    // to null.
    if (autoProxy == null) {
      return auto;
    }

    if (auto == null) {
      return null;
    }

    Preconditions2.checkArgument(
        auto instanceof IBinder, "Trying to use @AutoProxy on a non-IBinder arg: %s", auto);

    IBinder binder = (IBinder) auto;
    synchronized (this) {
      Map binderWrapperMap = getBinderWrapperMap();

      StoreAction autoProxyMode = StoreAction.UNKNOWN;

      autoProxyMode = StoreAction.forNumber(autoProxy.mode);
      if (autoProxyMode == null) {
        autoProxyMode = StoreAction.UNRECOGNIZED;
      }

      // Ordinals 1 and 2 both create a wrapper; only CREATE_AND_TRACK also stores the pair.
      switch (autoProxyMode.ordinal()) {
        case 1:
        case 2:
          {
            // A stored counterpart is returned before any new wrapper is built, so a binder
            // already tracked as a key gets the same wrapper back.
            IBinder otherCopy = (IBinder) binderWrapperMap.get(auto);
            if (otherCopy != null) {
              return otherCopy;
            }
  
            BinderWrapperFactory wrapperFactory =
                (BinderWrapperFactory) nameToBinderWrapperFactory.get(autoProxy.target);
            if (wrapperFactory == null) {
              sLogger.error("Unable to find BinderWrapperFactory for service %s", autoProxy.target);
              return null;
            }
  
            IBinder copyBinder = wrapperFactory.create(binder);
            if (copyBinder == null) {
              sLogger.error("Unable to create proxy for service %s", autoProxy.target);
              return null;
            }
  
            StoreAction autoProxyCreateMode = StoreAction.forNumber(autoProxy.mode);
            if ((autoProxyCreateMode == null
                    ? StoreAction.UNRECOGNIZED
                    : autoProxyCreateMode)
                == StoreAction.CREATE_AND_TRACK) {
              // Forward stores original to wrapper; otherwise wrapper to original, so a later
              // lookup keyed by the wrapper yields the original binder.
              if (forward) {
                binderWrapperMap.put(binder, copyBinder);
              } else {
                binderWrapperMap.put(copyBinder, binder);
              }
            }
  
            return copyBinder;
          }
        case 3:
          {
            // Lookup only, so the pair stays tracked; an unknown key is logged and yields null.
            IBinder wrapper = (IBinder) binderWrapperMap.get(auto);
            if (wrapper == null) {
              sLogger.error("@AutoProxy received a replace operation but didn't know about the IBinder");
            }
            return wrapper;
          }
        case 4:
          {
            // Removes the pair and returns the counterpart, or null with an error log if the key
            // was never tracked.
            IBinder wrapper = (IBinder) binderWrapperMap.remove(auto);
            if (wrapper == null) {
              sLogger.error("@AutoProxy received a remove operation but didn't know about the IBinder");
            }
            return wrapper;
          }
        // An unknown mode is logged and yields null instead of throwing.
        default:
          StoreAction eeCase = StoreAction.forNumber(autoProxy.mode);
          if (eeCase == null) {
            eeCase = StoreAction.UNRECOGNIZED;
          }
          int eeCaseNum = eeCase.getNumber();
          sLogger.error("Received unknown AutoProxy operation: %s", eeCaseNum);
          return null;
      }
    }
  }
}
