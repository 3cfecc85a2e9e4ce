// Stand-in for NetBare's Stream (com.github.valrelia.netbare, not served).
package com.github.valrelia.netbare.stream;

import java.nio.ByteBuffer;

public interface Stream {

    ByteBuffer toBuffer();
}
