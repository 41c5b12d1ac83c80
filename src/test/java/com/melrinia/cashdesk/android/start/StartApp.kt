package com.melrinia.cashdesk.android.start

import com.melrinia.cashdesk.android.activity.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stub.backend.StubBackend
import java.io.File

/**
 * The start command's launcher (README, "Start the app"): starts the stand-in backend on the port
 * the app's base_url names (8080, or -Dstart.port), then the app from its launcher activity, and
 * shows its screen once the login form is up: a screenshot (target/start-screen.png) and the
 * visible texts.
 */
@RunWith(StartAppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val backend = StubBackend.start(Integer.getInteger("start.port", 8080))
        try {
            val activity = StartPath.startLauncher().get()
            StartPath.waitForView(activity, R.id.loginButton)
            val png = StartPath.screenshot(activity, File("target/start-screen.png"))
            println("Screen: ${activity.javaClass.name}, screenshot ${png.absolutePath}")
            StartPath.visibleTexts(activity.window.decorView).forEach { println("  $it") }
        } finally {
            backend.stop()
        }
    }
}
