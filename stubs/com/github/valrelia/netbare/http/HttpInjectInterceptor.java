// Stand-in for NetBare's HttpInjectInterceptor (com.github.valrelia.netbare, not served).
package com.github.valrelia.netbare.http;

import com.github.valrelia.netbare.injector.HttpInjector;
import com.github.valrelia.netbare.injector.InjectorCallback;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Hands a request the injector sniffs to its onRequestInject hooks; the request goes on only
 * when the injector releases it through the callback. Other requests and responses pass unchanged.
 */
public class HttpInjectInterceptor extends HttpIndexedInterceptor {

    private final HttpInjector mInjector;
    private boolean mSniffed;

    private HttpInjectInterceptor(HttpInjector injector) {
        mInjector = injector;
    }

    public static HttpInterceptorFactory createFactory(HttpInjector injector) {
        return () -> new HttpInjectInterceptor(injector);
    }

    @Override
    protected void intercept(HttpRequestChain chain, ByteBuffer buffer, int index)
            throws IOException {
        if (index == 0) {
            mSniffed = mInjector.sniffRequest(chain.request());
        }
        if (!mSniffed) {
            chain.process(buffer);
            return;
        }
        InjectorCallback callback = stream -> chain.process(stream.toBuffer());
        if (index == 0) {
            mInjector.onRequestInject(new HttpRequestHeaderPart(buffer), callback);
        } else {
            mInjector.onRequestInject(chain.request(), new HttpBody(buffer), callback);
        }
    }

    @Override
    protected void intercept(HttpResponseChain chain, ByteBuffer buffer, int index)
            throws IOException {
        chain.process(buffer);
    }
}
