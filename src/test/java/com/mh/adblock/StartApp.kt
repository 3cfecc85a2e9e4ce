/*
 * Robolectric builds the launcher screen at a fixed 360×640 dp xhdpi size with native graphics, so
 * the picture has real pixels and a known size. Any dialog is drawn centred over a dimmed copy of
 * the screen.
 */
package com.mh.adblock

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.mh.adblock.ui.activity.login.LaunchActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.AppTestRunner

/**
 * The README's start command (`mvn test -Dtest=StartApp`): the app is created against the server
 * stand-in, the launcher intent opens its first screen, and that screen, with any dialog it shows,
 * is written to target/screenshots/launch.png.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // visible() attaches the window, so the views are laid out with real sizes before they are
        // drawn.
        val activity = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().visible().get()
        // A condition that is already true pumps the main looper once, which runs posted work such
        // as showing the first-run dialog.
        idleUntil("first frame") { true }
        val root = activity.window.decorView
        // At xhdpi, 2 px per dp, the 360 dp width is 720 px.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shot)
        root.draw(canvas)
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { dialog ->
            canvas.drawColor(Color.argb(120, 0, 0, 0))
            canvas.save()
            // This centres the dialog: for a 720 px root and a 600 px dialog the x offset is 60.
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screenshots/launch.png")
        file.parentFile.mkdirs()
        // PNG is lossless, so Android ignores the quality of 100.
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
