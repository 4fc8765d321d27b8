/*
 * Four kinds of sandbox violation, each carrying one string resource for the warning
 * notification's text and one for its title. SandboxEnforcer formats the text resource with the
 * offending name and records the constant's name in security events.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.support.annotation.VisibleForTesting;

@VisibleForTesting
enum SandboxEnforcer$Policy {
    UNSUPPORTED_METHOD(2131624123, 2131624124),
    UNSUPPORTED_PARAMETERS(2131624125, 2131624126),
    UNSUPPORTED_BROADCAST(2131624119, 2131624120),
    UNSUPPORTED_CONTENT_PROVIDER(2131624121, 2131624122);
    
    int contentTextResource;
    int contentTitleResource;

    private SandboxEnforcer$Policy(int contentTextResource, int contentTitleResource) {
        this.contentTextResource = contentTextResource;
        this.contentTitleResource = contentTitleResource;
    }
}
