// Stand-in for Cronet's org.chromium.net.UrlResponseInfo (cronet-api AAR): the URL, status code
// and protocol of a response. HttpURLConnection does not tell the protocol, so it is "" (unknown),
// as Cronet reports it when it does not know.
package org.chromium.net;

public class UrlResponseInfo {
    private final String url;
    private final int httpStatusCode;

    UrlResponseInfo(String url, int httpStatusCode) {
        this.url = url;
        this.httpStatusCode = httpStatusCode;
    }

    public String getUrl() {
        return url;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public String getNegotiatedProtocol() {
        return "";
    }
}
