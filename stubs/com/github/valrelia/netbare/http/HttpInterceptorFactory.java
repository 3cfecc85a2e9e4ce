// Stand-in for NetBare's HttpInterceptorFactory (com.github.valrelia.netbare, not served).
package com.github.valrelia.netbare.http;

/** Makes one interceptor for each proxied request. */
@FunctionalInterface
public interface HttpInterceptorFactory {

    HttpInterceptor create();
}
