/*
 * Answers one binder transaction: it reads a uid, a token binder and a callback binder, looks up
 * the window proxy handler for the token, checks that the handler belongs to that uid, and sends
 * the handler back through the callback. Each failure becomes a negative error code, which is
 * logged under its own event id and sent to the callback in a bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.WindowProxyHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.WindowProxyManager;
import com.google.common.base.Preconditions;

public final class WindowTokenServiceStub extends BinderStub implements IInterface {
    public WindowTokenServiceStub() {
        super("com.google.android.instantapps.supervisor.service.IWindowTokenService");
    }

    /**
     * Runs the task and absorbs only RemoteException, logging it as 5012; any other exception
     * reaches the caller. The int is used only in the log message.
     */
    private final void invokeCallback(int i, LoggingContext loggingContext, ThrowingRunnable throwingRunnable)
    {
        try
        {
            throwingRunnable.run();
        }
        catch(RemoteException remoteException)
        {
            logger.logException(remoteException, "Callback failed for %s", i);
            ErrorLogger2.logError(loggingContext, 5012, remoteException);
        }
    }

    /**
     * Logs the error code under an event id: -2 as 5008, -3 as 5009, -4 as 5010, -5 as 5011, and
     * anything else, -1 included, as 5006. It then sends the original code to the callback under
     * error_code; for a uid mismatch, the log records 5010 and the callback sees -4.
     */
    private final void reportError(int i, WindowTokenCallbackProxy windowTokenCallbackProxy, LoggingContext loggingContext, int uid, Throwable throwable)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("error_code", i);
        switch(i)
        {
            default:
                i = 5006;
                break;
            case -2:
                i = 5008;
                break;
            case -3:
                i = 5009;
                break;
            case -4:
                i = 5010;
                break;
            case -5:
                i = 5011;
                break;
        }
        ErrorLogger2.logError(loggingContext, i, throwable);
        invokeCallback(uid, loggingContext, new BundleSendTask(windowTokenCallbackProxy, bundle));
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
    {
        // Only transaction code 1 is handled; any other code returns false without reading the
        // parcel.
        if(code != 1)
            return false;
        // The parcel must carry the uid, the token binder and the callback binder in exactly this
        // order.
        int uid = data.readInt();
        IBinder token = data.readStrongBinder();
        IBinder callbackBinder = data.readStrongBinder();
        WindowTokenCallbackProxy callback;
        if(callbackBinder == null)
            callback = null;
        else
        {
            // A callback that is already in this process as a WindowTokenCallbackProxy is reused;
            // any other binder is wrapped in a new proxy.
            IInterface iinterface = callbackBinder.queryLocalInterface("com.google.android.instantapps.supervisor.service.IWindowTokenCallback");
            if((iinterface instanceof WindowTokenCallbackProxy))
                callback = (WindowTokenCallbackProxy)iinterface;
            else
                callback = new WindowTokenCallbackProxy(callbackBinder);
        }
        LoggingContext context = loggingContext.child();
        context.setStage(0x138b);
        context.setFlag(0x138b);
        // With no callback there is nowhere to report, so only flag 5007 is set, and true is still
        // returned.
        if(callback == null) {
            logger.logError("Received a null callback, aborting.");
            context.setFlag(5007);
        } else if(token == null) {
            logger.logError("Instant app token not provided, aborting.");
            reportError(-2, callback, context, uid, null);
        } else {
            try {
                WindowProxyHandler windowProxyHandler;
                try {
                    windowProxyHandler = windowProxyManager.getWindowProxyHandlerForToken(token);
                    // Turning a null handler into a NullPointerException routes it to the same -3
                    // error as a lookup that throws one.
                    Preconditions.checkNotNull(windowProxyHandler);
                } catch (NullPointerException e) {
                    throw new ErrorCodeException(-3, "not available", e);
                }
                try {
                    // A NullPointerException from the uid lookup becomes -5, and a differing uid
                    // becomes -4 with the expected uid in the message.
                    int expectedUid = windowProxyManager.getUidForIWindowProxy(windowProxyHandler);
                    if (uid != expectedUid) {
                        throw new ErrorCodeException(-4, Strings.concat("Expected ", expectedUid), null);
                    }
                } catch (NullPointerException e) {
                    throw new ErrorCodeException(-5, "UID not found.", e);
                }
                context.setFlag(0x138d);
                invokeCallback(uid, context, new BinderSendTask(callback, windowProxyHandler, context));
            } catch (ErrorCodeException e) {
                logger.logException(e, "Failed to get the window token for %s", uid);
                reportError(e.errorCode, callback, context, uid, e);
            } catch (Throwable e) {
                logger.logException(e, "Exception caught handling request for %s", uid);
                reportError(-1, callback, context, uid, e);
            }
        }
        return true;
    }

    @Inject
    public WindowTokenServiceStub(WindowProxyManager windowProxyManager, BaseLoggingContext baseLoggingContext) {
        super("com.google.android.instantapps.supervisor.service.IWindowTokenService");
        // getClass throws NullPointerException at once if either dependency is null.
        windowProxyManager.getClass();
        baseLoggingContext.getClass();
        this.windowProxyManager = windowProxyManager;
        loggingContext = baseLoggingContext;
        logger = new Logger("IAWindowTokenService");
    }

    private WindowProxyManager windowProxyManager;
    private BaseLoggingContext loggingContext;
    private Logger logger;
}
