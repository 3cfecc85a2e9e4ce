// Stand-in for NetBare's NetBareConfig (com.github.valrelia.netbare, not served): the certificate
// and the interceptor factories the service's proxy uses.
package com.github.valrelia.netbare;

import com.github.valrelia.netbare.http.HttpInterceptorFactory;
import com.github.valrelia.netbare.ssl.JKS;

import java.util.List;

public final class NetBareConfig {

    private final JKS mJKS;
    private final List<HttpInterceptorFactory> mFactories;

    private NetBareConfig(JKS jks, List<HttpInterceptorFactory> factories) {
        mJKS = jks;
        mFactories = factories;
    }

    public static NetBareConfig defaultHttpConfig(JKS jks, List<HttpInterceptorFactory> factories) {
        return new NetBareConfig(jks, factories);
    }

    List<HttpInterceptorFactory> interceptorFactories() {
        return mFactories;
    }
}
