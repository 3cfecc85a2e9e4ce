package com.mh.adblock

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until [done] holds; the app's work on Dispatchers.IO runs meanwhile. */
fun idleUntil(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(20)
    }
}

fun waitForToast(text: String) = idleUntil("toast \"$text\" (last: ${ShadowToast.getTextOfLatestToast()})") {
    ShadowToast.getTextOfLatestToast() == text
}

/** The next activity the app started, which must be of [type]. */
fun nextStarted(type: Class<out Activity>): Intent {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        ?: throw AssertionError("no activity started, expected ${type.simpleName}")
    assertEquals(type.name, intent.component?.className)
    return intent
}

/** Starts the screen that [intent] names, as the system would. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> launch(intent: Intent): T =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

fun <T : Activity> launch(type: Class<T>): T =
    launch(Intent(RuntimeEnvironment.getApplication(), type))
