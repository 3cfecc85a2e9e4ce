// Stand-in for NetBare's HttpRequestHeaderPart (com.github.valrelia.netbare, not served).
package com.github.valrelia.netbare.http;

import com.github.valrelia.netbare.stream.BufferStream;

import java.nio.ByteBuffer;

/** A request's header (request line and header lines) as it goes to the server. */
public class HttpRequestHeaderPart extends BufferStream {

    public HttpRequestHeaderPart(ByteBuffer buffer) {
        super(buffer);
    }
}
