package server

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Runs the app's tests under Robolectric against the server stand-in, which it starts once per
 * JVM and points the app at through the base-URL setting. The stand-in and the native engine's
 * class stay outside the sandbox, so every test shares one server and loads libadblock once.
 */
class AppTestRunner(klass: Class<*>) : RobolectricTestRunner(klass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("server")
            .doNotAcquirePackage("com.obleren.adblock.jni")
            .build()

    companion object {
        @JvmStatic
        val server: StubServer = StubServer.start().also { System.setProperty("adblock.server.url", it.url()) }
    }

    init {
        server
    }
}
