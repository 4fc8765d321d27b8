/*
 * Serves split-install requests from client packages. Each supported entry point builds a
 * per-request LoggingContext, marks it with a request-kind flag and checks the caller with
 * validateRequest, all on the incoming binder thread, because both steps read
 * Binder.getCallingUid(). Accepted requests take token or session futures from the lazily resolved
 * WindowTokenManager, transform them on the injected executor, and pass the outcome to a callback
 * bound to the client's SplitInstallCallbackProxy. Exceptions thrown while wiring a request reach
 * sendError, which picks a code for notifyError.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.pm.atom.PackageInfoWrapper;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.Lazy;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.regex.PatternSyntaxException;

/**
 * Implements the core of the SplitInstall APIs.
 */
public final class SplitInstallService2 extends SplitInstallServiceImpl {

  public static final Logger logger = new Logger("SplitInstallService");

  private final BaseLoggingContext baseLoggingContext;
  /**
   * Supplies the list of regular expressions that isBlacklisted matches package names against.
   */
  private final SafePhenotypeFlag blacklistFlag;
  /**
   * The same executor runs both the future transforms and the callbacks, and is fetched through
   * Lazy.get() on each request.
   */
  private final Lazy executorLazy;
  /**
   * Lazy source of the WindowTokenManager that answers session and token queries. It is touched
   * only after a request passes validation.
   */
  public final Lazy installServiceLazy;
  /**
   * Provides package info by calling uid and per-app logging contexts by package name.
   */
  private final Lazy packageDataManagerLazy;

  @InjectedConstructor
  public SplitInstallService2(
      BaseLoggingContext baseLoggingContext,
      Lazy installServiceLazy,
      Lazy executorLazy,
      SafePhenotypeFlag blacklistFlag,
      Lazy packageDataManagerLazy) {
    this.baseLoggingContext = baseLoggingContext;
    this.installServiceLazy = installServiceLazy;
    this.executorLazy = executorLazy;
    this.blacklistFlag = blacklistFlag;
    this.packageDataManagerLazy = packageDataManagerLazy;
  }

  /**
   * Builds the per-request LoggingContext. It is a child of the app's own context when the package
   * data manager has one for packageName, otherwise a child of the base context. It carries an
   * EventRecord with the package name and, when the calling uid resolves to a package, that
   * package's version code. It must run on the binder thread, since it reads
   * Binder.getCallingUid().
   */
  private final LoggingContext createLoggingContext(String packageName) {
    LoggingContext loggingContext =
        ((PackageDataManager) packageDataManagerLazy.get()).getAppLoggingContext(packageName);
    LoggingContext splitInstallLoggingContext =
        (loggingContext != null ? loggingContext : baseLoggingContext).child();
    // Starts a fresh builder from the default instance. Each field set below is also marked
    // present by a bit in bitField.
    EventRecordBuilder eventRecord = EventRecord.DEFAULT_INSTANCE.newBuilder();

    // Before every write, the builder leaves the built state through copyOnWrite. The message is
    // read again after each check so the write lands on the object the builder holds at that
    // point.
    if (eventRecord.built) {
      eventRecord.copyOnWrite();
      eventRecord.built = false;
    }
    EventRecord packageRecord = (EventRecord) eventRecord.message;
    // A null packageName throws NullPointerException here. Every caller invokes this method
    // outside its try block, so the exception reaches the binder caller instead of becoming a
    // client error callback.
    Preconditions.checkNotNull(packageName);
    // Bit 1 marks packageName as set.
    packageRecord.bitField |= 1;
    packageRecord.packageName = packageName;

    if (eventRecord.built) {
      eventRecord.copyOnWrite();
      eventRecord.built = false;
    }
    EventRecord callingRecord = (EventRecord) eventRecord.message;
    Preconditions.checkNotNull(packageName);
    // Bit 8 marks callingPackage, which also receives the requested packageName. validateRequest
    // separately checks that this name matches the caller's package.
    callingRecord.bitField |= 8;
    callingRecord.callingPackage = packageName;

    // Looks up the caller's package by uid. When none is found, the record simply lacks both
    // version fields.
    PackageInfoWrapper wrapper = ((PackageDataManager) packageDataManagerLazy.get())
        .getPackageInfoForUid(Binder.getCallingUid());
    if (wrapper != null) {
      int versionCode = wrapper.getPackageInfo().versionCode;
      if (eventRecord.built) {
        eventRecord.copyOnWrite();
        eventRecord.built = false;
      }
      EventRecord eventRecordValue = (EventRecord) eventRecord.message;

      // Bits 2 and 16 mark versionCode and packageVersionCode. Both take the caller package's
      // versionCode, so a caller at version 42 gets 42 in each.
      eventRecordValue.bitField |= 2;
      eventRecordValue.versionCode = versionCode;

      if (eventRecord.built) {
        eventRecord.copyOnWrite();
        eventRecord.built = false;
      }
      EventRecord eventRecordValue2 = (EventRecord) eventRecord.message;

      eventRecordValue2.bitField |= 16;
      eventRecordValue2.packageVersionCode = versionCode;
    }
    splitInstallLoggingContext.setEventRecord((EventRecord) eventRecord.build());
    return splitInstallLoggingContext;
  }

  /**
   * Returns a future for the status of sessionId. The token future from getTokenForUid(sessionId)
   * is mapped on the injected executor by SessionLookupFunction, which also receives packageName.
   */
  private final ListenableFuture fetchSessionStatus(String packageName, int sessionId) {
    return FutureChains.transform(((WindowTokenManager) installServiceLazy.get())
        .getTokenForUid(sessionId), new SessionLookupFunction(sessionId, packageName),
        (Executor) executorLazy.get());
  }

  /**
   * Tests packageName against each regex from blacklistFlag with String.matches, which requires
   * the whole name to match. For example, the pattern com\.example\..* matches com.example.app,
   * while the pattern example alone does not. An empty list yields false.
   */
  private final boolean isBlacklisted(String packageName) {
    Iterator it = ((List) blacklistFlag.get()).iterator();
    while (it.hasNext()) {
      String regex = (String) it.next();
      try {
        if (packageName.matches(regex)) {
          return true;
        }
      } catch (PatternSyntaxException e) {
        // A malformed pattern is logged and skipped, so the remaining patterns are still tried
        // instead of the whole check throwing.
        logger.error(e, "Wrong package blacklist regex %s", regex);
      }
    }
    return false;
  }

  /**
   * Reports errorCode to the client in two steps. It first records a logging flag per code: -5 to
   * 2815, -4 to 2814, -3 to 2813, -2 to 2812, -1 to 2810, and any other value, such as -100 or 0,
   * to 2817. It then sends a Bundle holding error_code.
   */
  private static void notifyError(LoggingContext loggingContext,
      int errorCode, String packageName, SplitInstallCallbackProxy splitInstallCallbackProxy) {
    switch (errorCode) {
      case -5:
        loggingContext.setFlag(2815);
        break;
      case -4:
        loggingContext.setFlag(2814);
        break;
      case -3:
        loggingContext.setFlag(2813);
        break;
      case -2:
        loggingContext.setFlag(2812);
        break;
      case -1:
        loggingContext.setFlag(2810);
        break;
      default:
        loggingContext.setFlag(2817);
        break;
    }
    Bundle bundle = new Bundle();
    bundle.putInt("error_code", errorCode);
    try {
      // The bundle is written into the proxy's data parcel and sent through transactOneway with
      // transaction code 6.
      Parcel parcel = splitInstallCallbackProxy.obtainData();
      ParcelCodecs.writeParcelable(parcel, bundle);
      splitInstallCallbackProxy.transactOneway(6, parcel);
    } catch (RemoteException e) {
      // A RemoteException is only logged and not rethrown, so a failed delivery does not propagate
      // to whoever called notifyError.
      logger.error(e, "onError failed. Package: %s", packageName);
    }
  }

  /** Returns true if the request must not be processed further. */
  private final boolean validateRequest(LoggingContext loggingContext,
      String packageName, SplitInstallCallbackProxy splitInstallCallbackProxy) {
    // Gates each request on the calling uid. The caller must have package info, its package name
    // must equal packageName, and packageName must match no blacklist pattern. Only the blacklist
    // case notifies the client, with error -5. The other two rejections return true without a
    // callback, and the first also records flag 2816.
    int callingUid = Binder.getCallingUid();
    PackageInfoWrapper wrapper = ((PackageDataManager) packageDataManagerLazy.get())
        .getPackageInfoForUid(callingUid);
    if (wrapper == null) {
      logger.warn("PackageInfo is not found for uid %d", callingUid);
      loggingContext.setFlag(2816);
      return true;
    } else if (!TextUtils.equals(wrapper.getPackageInfo().packageName, packageName)) {
      // A caller asking about another package is refused with neither a client callback nor a
      // logging flag.
      logger.warn("Package %s is requesting splits for package %s", packageName,
          wrapper.getPackageInfo().packageName);
      return true;
    } else if (!isBlacklisted(packageName)) {
      return false;
    } else {
      logger.warn("Split install API is disabled. Package %s", packageName);
      notifyError(loggingContext, -5, packageName, splitInstallCallbackProxy);
      return true;
    }
  }

  /**
   * Shared body for getSessionStatesForUid and querySessionStates. It sets flag 2808, validates
   * the caller, then feeds the status future for sessionId to GetSessionStateCallback on the
   * executor. Only exceptions thrown synchronously while building this chain reach the catch.
   */
  private final void getSessionStates(String packageName, int sessionId,
      SplitInstallCallbackProxy splitInstallCallbackProxy) {
    LoggingContext createLoggingContext = createLoggingContext(packageName);
    createLoggingContext.setFlag(2808);
    if (!validateRequest(createLoggingContext, packageName, splitInstallCallbackProxy)) {
      try {
        AsyncCallbacks.addCallback(fetchSessionStatus(packageName, sessionId),
            new GetSessionStateCallback(splitInstallCallbackProxy, sessionId,
                createLoggingContext, packageName),
            (Executor) executorLazy.get());
      } catch (Exception e) {
        sendError(createLoggingContext, e, packageName, splitInstallCallbackProxy);
      }
    }
  }

  /**
   * Lists the package's sessions. The future from getTokensByName(packageName) is mapped by
   * SessionListFunction, and the result goes to GetSessionStatesCallback, with both steps on the
   * same executor. Flag 2828 marks the request.
   */
  public final void getSplitInfo(String packageName,
      SplitInstallCallbackProxy splitInstallCallbackProxy) {
    LoggingContext createLoggingContext = createLoggingContext(packageName);
    createLoggingContext.setFlag(2828);
    if (!validateRequest(createLoggingContext, packageName, splitInstallCallbackProxy)) {
      try {
        AsyncCallbacks.addCallback(
            FutureChains
                .transform(((WindowTokenManager) installServiceLazy.get()).getTokensByName(packageName),
                    new SessionListFunction(packageName),
                    (Executor) executorLazy.get()),
            new GetSessionStatesCallback(splitInstallCallbackProxy, createLoggingContext,
                packageName),
            (Executor) executorLazy.get());
      } catch (Exception e) {
        sendError(createLoggingContext, e, packageName, splitInstallCallbackProxy);
      }
    }
  }

  // The following calls are not supported by this service.

  @Override
  public final void rejectedCall() {
    // This call and the five after it are refused by throwing UnsupportedOperationException
    // straight to the caller. None of them creates a logging context or a client callback.
    throw new UnsupportedOperationException();
  }

  @Override
  public final void refusedCall() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void blockedCall() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void disabledCall() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void unavailableCall() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void unimplementedCall() {
    throw new UnsupportedOperationException();
  }

  /**
   * Handled exactly like querySessionStates: both go through getSessionStates with flag 2808.
   */
  @Override
  public final void getSessionStatesForUid(String packageName, int sessionId,
      SplitInstallCallbackProxy splitInstallCallbackProxy) {
    Bundle bundle = new Bundle();
    getSessionStates(packageName, sessionId, splitInstallCallbackProxy);
  }

  /**
   * Handled exactly like getSplitInfo, including flag 2828.
   */
  @Override
  public final void getSplitInfoForUid(String packageName,
      SplitInstallCallbackProxy splitInstallCallbackProxy) {
    Bundle bundle = new Bundle();
    getSplitInfo(packageName, splitInstallCallbackProxy);
  }

  @Override
  public final void querySessionStates(String packageName, int sessionId,
      SplitInstallCallbackProxy splitInstallCallbackProxy) {
    getSessionStates(packageName, sessionId, splitInstallCallbackProxy);
  }

  @Override
  public final void querySplitInfo(String packageName,
      SplitInstallCallbackProxy splitInstallCallbackProxy) {
    // Repeats getSplitInfo's flow step for step, including flag 2828 and GetSessionStatesCallback,
    // so the two entry points behave identically.
    LoggingContext createLoggingContext = createLoggingContext(packageName);
    createLoggingContext.setFlag(2828);
    if (!validateRequest(createLoggingContext, packageName, splitInstallCallbackProxy)) {
      try {
        AsyncCallbacks.addCallback(
            FutureChains
                .transform(((WindowTokenManager) installServiceLazy.get()).getTokensByName(packageName),
                    new SessionListFunction(packageName),
                    (Executor) executorLazy.get()),
            new GetSessionStatesCallback(splitInstallCallbackProxy, createLoggingContext,
                packageName),
            (Executor) executorLazy.get());
      } catch (Exception e) {
        sendError(createLoggingContext, e, packageName, splitInstallCallbackProxy);
      }
    }
  }

  @Override
  public final void requestSessionStates(String packageName, int sessionId,
      SplitInstallCallbackProxy splitInstallCallbackProxy) {
    // Flag 2806 marks this request. The status of sessionId is looked up first and then passed to
    // SessionCancelFunction, which holds this service and the session id. The chained result is
    // delivered to CancelInstallCallback.
    LoggingContext createLoggingContext = createLoggingContext(packageName);
    createLoggingContext.setFlag(2806);
    if (!validateRequest(createLoggingContext, packageName, splitInstallCallbackProxy)) {
      try {
        new RemoteFutureChain(fetchSessionStatus(packageName, sessionId),
            (Executor) executorLazy.get()).chain(new SessionCancelFunction(this, sessionId))
            .addCallback(new CancelInstallCallback(splitInstallCallbackProxy,
                sessionId, createLoggingContext,
                packageName));
      } catch (Exception e) {
        sendError(createLoggingContext, e, packageName, splitInstallCallbackProxy);
      }
    }
  }

  @Override
  public final void getSessionInfo(String packageName, int sessionId,
      SplitInstallCallbackProxy splitInstallCallbackProxy) {
    // Flag 2804 marks this request. The lookup is the same fetchSessionStatus used by
    // getSessionStates; only the callback differs, here CompleteInstallCallback.
    LoggingContext createLoggingContext = createLoggingContext(packageName);
    createLoggingContext.setFlag(2804);
    if (!validateRequest(createLoggingContext, packageName, splitInstallCallbackProxy)) {
      try {
        AsyncCallbacks.addCallback(fetchSessionStatus(packageName, sessionId),
            new CompleteInstallCallback(splitInstallCallbackProxy, sessionId,
                createLoggingContext, packageName),
            (Executor) executorLazy.get());
      } catch (Exception e) {
        sendError(createLoggingContext, e, packageName, splitInstallCallbackProxy);
      }
    }
  }

  @Override
  public final void startInstall(String packageName, List moduleBundles,
      SplitInstallCallbackProxy splitInstallCallbackProxy) {
    // Turns the client's module bundles into an InstallRequest and asks the WindowTokenManager for
    // tokens, with StartInstallCallback reporting the outcome. Flag 2802 marks the request. Any
    // exception in between, including a null moduleBundles list failing at size() or the builder's
    // missing-property checks, reaches sendError and is reported as -100.
    LoggingContext createLoggingContext = createLoggingContext(packageName);
    createLoggingContext.setFlag(2802);
    if (!validateRequest(createLoggingContext, packageName, splitInstallCallbackProxy)) {
      try {
        InstallRequestBuilder installRequestBuilder = new InstallRequestBuilder();
        installRequestBuilder.loggingContext = createLoggingContext;
        if (packageName == null) {
          throw new NullPointerException("Null packageName");
        }
        installRequestBuilder.packageName = packageName;
        // Every bundle must carry a module_name string. With bundles {module_name=a} and {}, the
        // first queues module a and the second stops the whole request with error -3, so no
        // install request is sent. An empty list passes the loop and leads to a request with no
        // modules.
        for (int i = 0; i < moduleBundles.size(); i++) {
          String string = ((Bundle) moduleBundles.get(i)).getString("module_name");
          if (string != null) {
            ImmutableList.Builder builder;
            // The list builder is created on the first valid name, so it stays null when
            // moduleBundles is empty.
            if (installRequestBuilder.moduleBuilder == null) {
              installRequestBuilder.moduleBuilder = ImmutableList.builder();
            }
            builder = installRequestBuilder.moduleBuilder;
            PackageName packageNameBuilder = new PackageName();
            packageNameBuilder.name = string;
            String str = packageNameBuilder.name;
            if (str == null) {
              throw new IllegalStateException("Missing required properties: name");
            }
            builder.add(new ModuleName(str));
          } else {
            // The warning names the failing index, for example 1 for the second bundle. Modules
            // already collected are dropped along with the builder.
            logger.warn("Module name is expected at index %d, package %s", i, packageName);
            notifyError(createLoggingContext, -3, packageName, splitInstallCallbackProxy);
            return;
          }
        }

        WindowTokenManager windowTokenManager = (WindowTokenManager) installServiceLazy.get();
        if (installRequestBuilder.moduleBuilder != null) {
          installRequestBuilder.modules = installRequestBuilder.moduleBuilder.build();
        } else if (installRequestBuilder.modules == null) {
          // With no module names, the request carries an empty immutable list rather than null.
          installRequestBuilder.modules = ImmutableList.of();
        }
        // The message is built from the absent properties: a null packageName, for example, gives
        // Missing required properties: packageName. The capacity 28 is the length of that fixed
        // prefix.
        if (installRequestBuilder.packageName == null || installRequestBuilder.loggingContext == null) {
          StringBuilder stringBuilder2 = new StringBuilder();
          if (installRequestBuilder.packageName == null) {
            stringBuilder2.append(" packageName");
          }
          if (installRequestBuilder.loggingContext == null) {
            stringBuilder2.append(" loggingContext");
          }
          String valueOf = String.valueOf(stringBuilder2);
          throw new IllegalStateException(new StringBuilder(28 + String.valueOf(valueOf).length())
              .append("Missing required properties:").append(valueOf).toString());
        }
        // The InstallRequest takes the package name, the module list and the logging context. The
        // token future it yields is answered by StartInstallCallback on the executor.
        AsyncCallbacks.addCallback(windowTokenManager
                .getTokensForRequest(new InstallRequest(installRequestBuilder.packageName,
                    installRequestBuilder.modules, installRequestBuilder.loggingContext)),
            new StartInstallCallback(createLoggingContext, splitInstallCallbackProxy, packageName),
            (Executor) executorLazy.get());
      } catch (Exception e) {
        sendError(createLoggingContext, e, packageName, splitInstallCallbackProxy);
      }
    }
  }

  /**
   * Logs throwable and reports it to the client through notifyError, choosing the code by type. A
   * WindowTokenException's own errorCode goes through SplitInstallStateMapper.toErrorCode, a
   * SessionNotFoundException becomes -4, and every other throwable becomes -100. For example, a
   * WindowTokenException with errorCode 3 sends -100 and records flag 2817. Being static, it needs
   * no service state.
   */
  public static void sendError(LoggingContext loggingContext, Throwable throwable, String packageName,
      SplitInstallCallbackProxy splitInstallCallbackProxy) {
    logger.error(throwable, "Sending error to client. Package: %s", packageName);
    notifyError(loggingContext,
        throwable instanceof WindowTokenException ? SplitInstallStateMapper
            .toErrorCode(((WindowTokenException) throwable).errorCode)
            : throwable instanceof SessionNotFoundException ? -4 : -100,
        packageName, splitInstallCallbackProxy);
  }
}
