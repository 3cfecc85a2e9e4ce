// Stand-in for NetBare's HttpResponseChain (com.github.valrelia.netbare, not served).
package com.github.valrelia.netbare.http;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/** Passes a response buffer to the next interceptor, after the last one to the client. */
public class HttpResponseChain {

    private final List<HttpInterceptor> mInterceptors;
    private final int mIndex;
    private final HttpProxyServer.Sink mSink;

    HttpResponseChain(List<HttpInterceptor> interceptors, int index, HttpProxyServer.Sink sink) {
        mInterceptors = interceptors;
        mIndex = index;
        mSink = sink;
    }

    public void process(ByteBuffer buffer) throws IOException {
        if (mIndex < mInterceptors.size()) {
            mInterceptors.get(mIndex).intercept(
                    new HttpResponseChain(mInterceptors, mIndex + 1, mSink), buffer);
        } else {
            mSink.write(buffer);
        }
    }
}
