/*
 * Runs the launcher activity and then each activity it hands off to, building every one from the
 * Intent the previous one started. The walk moves on only when the current activity finishes, and
 * stops at the first one that stays open or starts nothing.
 */
package start

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubserver.LocalServer
import testsupport.ensureMariaDb
import java.io.File
import java.time.Duration

/**
 * The app's start (scripts/start.sh): launches the app as Android would, with the local server and
 * MariaDB it needs, taps through the privacy dialog as a new user would, and follows the screens
 * to the home screen, writing a picture of each to target/start and printing which activity shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    /**
     * Created when the test class is built, so the folder exists before the first picture.
     */
    private val pictures = File("target/start").apply { mkdirs() }
    /**
     * Numbers pictures in the order taken, so file names sort by step.
     */
    private var count = 0

    private fun picture(view: View, name: String) {
        // Sized from the view's laid-out width and height; native graphics mode makes draw render
        // real pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // ++count before use makes the first file start with 1-, the second with 2-.
        val file = File(pictures, "${++count}-$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: $file")
    }

    private fun showing(activity: Activity) {
        println("showing: ${activity.javaClass.name}")
        picture(activity.window.decorView, activity.javaClass.simpleName)
    }

    @Test
    fun start() {
        LocalServer.ensureStarted()
        ensureMariaDb()
        val app = RuntimeEnvironment.getApplication()
        // The launch Intent declared for this package; its component class is loaded by name and
        // built as Android would start it.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        showing(activity)

        // The last dialog shown, if any; it is tapped only while still showing.
        val privacy = ShadowDialog.getLatestDialog() as Dialog?
        if (privacy != null && privacy.isShowing) {
            picture(privacy.window!!.decorView, "privacy-dialog")
            (privacy as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
            println("tapped: 同意")
        }
        // Each round idles the main looper in 200 ms steps of looper time for up to 20 s of wall
        // time, waiting for the current activity to finish.
        while (true) {
            val end = System.currentTimeMillis() + 20000
            while (!activity.isFinishing && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
            }
            // An activity still open after the wait is taken as the final screen.
            if (!activity.isFinishing) break
            showing(activity)
            // A finishing activity that started nothing also ends the walk.
            intent = shadowOf(activity).nextStartedActivity ?: break
            activity = Robolectric.buildActivity(
                Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            showing(activity)
        }
    }
}
