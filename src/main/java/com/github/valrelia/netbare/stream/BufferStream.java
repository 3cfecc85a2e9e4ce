/*
 * Adapts a ByteBuffer to Stream; toBuffer returns the very buffer passed in, so position and limit
 * changes are shared.
 */
package com.github.valrelia.netbare.stream;

import java.nio.ByteBuffer;

public class BufferStream implements Stream {

    private ByteBuffer mBuffer;

    public BufferStream(ByteBuffer buffer) {
        mBuffer = buffer;
    }

    @Override
    public ByteBuffer toBuffer() {
        return mBuffer;
    }

}
