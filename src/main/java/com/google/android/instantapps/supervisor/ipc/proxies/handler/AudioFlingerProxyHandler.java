/*
 * Handles one kind of CloseHandler callback: the id is validated with Preconditions2, then the
 * stored argument and the pid are passed to invokeMethod in that order.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import android.os.Process;
import android.os.RemoteException;

import com.google.android.instantapps.config.api.ProxyInvocationHandler;

import unnamed.CloseHandler;
import unnamed.Preconditions2;

/**
 * Method handler for the {@link android.media.IAudioFlinger} proxy.
 * Closes auto-cleaned audio sessions using the current process ID.
 */
public class AudioFlingerProxyHandler implements CloseHandler {
    public static final int AUTO_CLEAN_OUTPUT_ID = 1;
    public static final int AUTO_CLEAN_INPUT_ID = 2;
    public static final int AUTO_CLEAN_AUDIO_SESSION_ID = 3;

    @Override
    public void handleClose(ProxyInvocationHandler handler, int id, Object arg)
            throws RemoteException {

        // Only AUTO_CLEAN_AUDIO_SESSION_ID passes this check; the output and input ids declared
        // above are not handled here.
        Preconditions2.check(
                id == AUTO_CLEAN_AUDIO_SESSION_ID,
                "Unexpected AudioFlinger @AutoClose ID %s",
                id);
        // Process.myPid() is read at close time and is the pid of the process running this
        // handler.
        handler.invokeMethod(arg, Process.myPid());
    }
}
