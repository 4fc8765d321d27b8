/*
 * Binder stub for the input method service, built by handing an InputMethodHandler to
 * MethodInvocationStub. It also holds the fixed set of method names that the handler forwards
 * without calling the sandbox enforcer. The set is filled once when the class is loaded and cannot
 * be changed afterwards.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InputMethodProxy extends MethodInvocationStub {

    /**
     * Read by InputMethodHandler.handleMethod; names are compared exactly, and any name absent
     * here goes through enforceUnsupportedMethodPolicy before being forwarded.
     */
    public static final Set WHITELISTED_METHOD_NAMES;

    static {
        List methodNames = Arrays.asList(
                "getInputMethodList",
                "getEnabledInputMethodList",
                "getEnabledInputMethodSubtypeList",
                "getLastInputMethodSubtype",
                "getShortcutInputMethodsAndSubtypes",
                "addClient",
                "removeClient",
                "startInput",
                "finishInput",
                "showSoftInput",
                "hideSoftInput",
                "startInputOrWindowGainedFocus",
                "windowGainedFocus",
                "showInputMethodPickerFromClient",
                "showInputMethodAndSubtypeEnablerFromClient",
                "setInputMethod",
                "setInputMethodAndSubtype",
                "hideMySoftInput",
                "showMySoftInput",
                "updateStatusIcon",
                "setImeWindowStatus",
                "registerSuggestionSpansForNotification",
                "notifySuggestionPicked",
                "getCurrentInputMethodSubtype",
                "setCurrentInputMethodSubtype",
                "switchToLastInputMethod",
                "switchToNextInputMethod",
                "shouldOfferSwitchingToNextInputMethod",
                "setInputMethodEnabled",
                "setAdditionalInputMethodSubtypes",
                "getInputMethodWindowVisibleHeight",
                "clearLastInputMethodWindowForTransition",
                "notifyUserAction",
                "undoMinimizeSoftInput",
                "setInputMethodSwitchDisable");
        // Capacity equals the 35 listed names and the load factor is 1.0, so every name fits
        // without the set resizing.
        Set names = new HashSet<>(methodNames.size(), 1.0F);
        names.addAll(methodNames);
        // The read-only view makes add or remove calls throw UnsupportedOperationException, so the
        // list stays as built here.
        WHITELISTED_METHOD_NAMES = Collections.unmodifiableSet(names);
    }

    public InputMethodProxy(
            InputMethodProxy$InputMethodHandler handler,
            ReflectionUtils reflectionUtils
        ) {
            // The handler and reflection helper are passed straight to MethodInvocationStub; this
            // class adds no behaviour of its own.
            super(handler, reflectionUtils);
        }
}
