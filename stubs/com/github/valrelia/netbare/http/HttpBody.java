// Stand-in for NetBare's HttpBody (com.github.valrelia.netbare, not served).
package com.github.valrelia.netbare.http;

import com.github.valrelia.netbare.stream.BufferStream;

import java.nio.ByteBuffer;

/** A buffer of a request's body. */
public class HttpBody extends BufferStream {

    public HttpBody(ByteBuffer buffer) {
        super(buffer);
    }
}
