// Stand-in for NetBare's HttpInterceptor (com.github.valrelia.netbare, not served).
package com.github.valrelia.netbare.http;

import java.io.IOException;
import java.nio.ByteBuffer;

/** Sees each buffer of a request and of its response; calls chain.process to pass it on. */
public interface HttpInterceptor {

    void intercept(HttpRequestChain chain, ByteBuffer buffer) throws IOException;

    void intercept(HttpResponseChain chain, ByteBuffer buffer) throws IOException;
}
