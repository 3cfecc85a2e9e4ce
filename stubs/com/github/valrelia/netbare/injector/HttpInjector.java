// Stand-in for NetBare's HttpInjector (com.github.valrelia.netbare, not served).
package com.github.valrelia.netbare.injector;

import com.github.valrelia.netbare.http.HttpBody;
import com.github.valrelia.netbare.http.HttpRequest;
import com.github.valrelia.netbare.http.HttpRequestHeaderPart;

import java.io.IOException;

/** Sniffs requests; a sniffed request's parts go to onRequestInject and on only via the callback. */
public interface HttpInjector {

    boolean sniffRequest(HttpRequest request);

    void onRequestInject(HttpRequestHeaderPart header, InjectorCallback callback) throws IOException;

    void onRequestInject(HttpRequest request, HttpBody body, InjectorCallback callback)
            throws IOException;
}
