// Stand-in for NetBare's HttpRequest (com.github.valrelia.netbare, not served).
package com.github.valrelia.netbare.http;

/** A proxied HTTP request: its method and absolute URL. */
public class HttpRequest {

    private final String mMethod;
    private final String mUrl;
    final String host;
    final int port;

    HttpRequest(String method, String url, String host, int port) {
        mMethod = method;
        mUrl = url;
        this.host = host;
        this.port = port;
    }

    public String method() {
        return mMethod;
    }

    public String url() {
        return mUrl;
    }
}
