// Stand-in for NetBare's HttpIndexedInterceptor (com.github.valrelia.netbare, not served).
package com.github.valrelia.netbare.http;

import java.io.IOException;
import java.nio.ByteBuffer;

/** Numbers the buffers of a request and of its response from 0 (0 holds the header). */
public abstract class HttpIndexedInterceptor implements HttpInterceptor {

    private int mRequestIndex;
    private int mResponseIndex;

    protected abstract void intercept(HttpRequestChain chain, ByteBuffer buffer, int index)
            throws IOException;

    protected abstract void intercept(HttpResponseChain chain, ByteBuffer buffer, int index)
            throws IOException;

    @Override
    public final void intercept(HttpRequestChain chain, ByteBuffer buffer) throws IOException {
        intercept(chain, buffer, mRequestIndex++);
    }

    @Override
    public final void intercept(HttpResponseChain chain, ByteBuffer buffer) throws IOException {
        intercept(chain, buffer, mResponseIndex++);
    }
}
