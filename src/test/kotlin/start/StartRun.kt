package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.draberel.phonefinder.ui.activity.MainActivity
import com.draberel.phonefinder.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.ReplacementServer
import java.io.File
import java.time.Duration

/**
 * The start command (README): `mvn -B -q test -Dtest=StartRun -Dstart.args='type=3'` starts the replacement
 * server, puts the host online (its active network has internet, as a phone's has), launches SplashActivity by its
 * launcher intent (plus the extras `key=value` and a deep link `esame-phonefinder://...` given in start.args), runs
 * the main looper through the splash to MainActivity, and prints the activity, the fragment and the visible texts of
 * each screen and of a dialog shown over it, saved as a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {

    @Test
    fun run() {
        val server = ReplacementServer.start()
        server.settings().forEach { (key, value) -> System.setProperty(key, value) }
        try {
            online()
            val intent = launchIntent(System.getProperty("start.args", ""))
            val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
            show(splash, "1-splash")
            val mainIntent = nextStarted(MainActivity::class.java) ?: return println("SplashActivity opened no MainActivity")
            val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
            idle(Duration.ofSeconds(2))
            show(main, "2-main")
        } finally {
            server.stop()
        }
    }

    companion object {
        /** The launcher intent, with `key=value` extras (Strings, as the app's senders write them) and a deep link. */
        fun launchIntent(args: String): Intent {
            val app = RuntimeEnvironment.getApplication()
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            args.split(' ').filter { it.isNotBlank() }.forEach { arg ->
                if (arg.substringBefore('=').contains("://")) intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(arg)
                else intent.putExtra(arg.substringBefore('='), arg.substringAfter('='))
            }
            return intent
        }

        /** Gives the host's active network the internet capability, as a phone online has. */
        fun online() {
            val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            })
        }

        fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

        /**
         * Runs the main looper (up to a minute of its clock) until an activity of [type] is started. Its clock moves no
         * faster than the wall clock, as on a phone: the ad SDK loads on its own threads while the splash's timers run.
         */
        fun nextStarted(type: Class<out Activity>): Intent? {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            repeat(1200) {
                idle(Duration.ofMillis(50))
                Thread.sleep(50)
                generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == type.name }?.let { return it }
            }
            return null
        }

        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
            else -> emptyList()
        }

        fun currentFragment(activity: Activity): String? = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.firstNotNullOfOrNull { (it as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment }?.javaClass?.simpleName

        fun show(activity: Activity, name: String) {
            val root = activity.window.decorView
            println("screen $name: ${activity.javaClass.simpleName} / ${currentFragment(activity)}")
            println("  texts: ${visibleTexts(root)}")
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { println("  dialog: ${visibleTexts(it.window!!.decorView)}") }
            if (root.width > 0 && root.height > 0) {
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                val file = File(System.getProperty("screens.dir", "target/screens"), "$name.png")
                file.parentFile.mkdirs()
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("  png: $file")
            }
        }
    }
}
