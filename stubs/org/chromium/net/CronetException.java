// Stand-in for Cronet's org.chromium.net.CronetException (cronet-api AAR): a failed request.
package org.chromium.net;

import java.io.IOException;

public class CronetException extends IOException {
    public CronetException(String message, Throwable cause) {
        super(message, cause);
    }
}
