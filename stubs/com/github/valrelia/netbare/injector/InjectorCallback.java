// Stand-in for NetBare's InjectorCallback (com.github.valrelia.netbare, not served).
package com.github.valrelia.netbare.injector;

import com.github.valrelia.netbare.stream.Stream;

import java.io.IOException;

/** Releases an injected part: it goes on to the next interceptor. */
public interface InjectorCallback {

    void onFinished(Stream stream) throws IOException;
}
