// Stand-in for NetBare's HttpRequestChain (com.github.valrelia.netbare, not served).
package com.github.valrelia.netbare.http;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/** Passes a request buffer to the next interceptor, after the last one to the origin server. */
public class HttpRequestChain {

    private final HttpRequest mRequest;
    private final List<HttpInterceptor> mInterceptors;
    private final int mIndex;
    private final HttpProxyServer.Sink mSink;

    HttpRequestChain(HttpRequest request, List<HttpInterceptor> interceptors, int index,
                     HttpProxyServer.Sink sink) {
        mRequest = request;
        mInterceptors = interceptors;
        mIndex = index;
        mSink = sink;
    }

    public HttpRequest request() {
        return mRequest;
    }

    public void process(ByteBuffer buffer) throws IOException {
        if (mIndex < mInterceptors.size()) {
            mInterceptors.get(mIndex).intercept(
                    new HttpRequestChain(mRequest, mInterceptors, mIndex + 1, mSink), buffer);
        } else {
            mSink.write(buffer);
        }
    }
}
