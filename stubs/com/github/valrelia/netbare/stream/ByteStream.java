// Stand-in for NetBare's ByteStream (com.github.valrelia.netbare, not served).
package com.github.valrelia.netbare.stream;

import java.nio.ByteBuffer;

public class ByteStream implements Stream {

    private final byte[] mBytes;

    public ByteStream(byte[] bytes) {
        mBytes = bytes;
    }

    @Override
    public ByteBuffer toBuffer() {
        return ByteBuffer.wrap(mBytes);
    }
}
