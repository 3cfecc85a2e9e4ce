// Stand-in for NetBare's SimpleHttpInjector (com.github.valrelia.netbare, not served).
package com.github.valrelia.netbare.injector;

import com.github.valrelia.netbare.http.HttpBody;
import com.github.valrelia.netbare.http.HttpRequest;
import com.github.valrelia.netbare.http.HttpRequestHeaderPart;

import java.io.IOException;

/** Sniffs nothing; the inject hooks pass each part on unchanged. */
public abstract class SimpleHttpInjector implements HttpInjector {

    @Override
    public boolean sniffRequest(HttpRequest request) {
        return false;
    }

    @Override
    public void onRequestInject(HttpRequestHeaderPart header, InjectorCallback callback)
            throws IOException {
        callback.onFinished(header);
    }

    @Override
    public void onRequestInject(HttpRequest request, HttpBody body, InjectorCallback callback)
            throws IOException {
        callback.onFinished(body);
    }
}
