package com.solsavia.aizahboutiquekmm

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a phone would: `mvn -o test -Dtest=StartApp` (README). Robolectric creates AizahBoutiqueApp
 * and launches MainActivity; the texts on the screen are printed and the window is saved to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        drive.DriveServer.start() // the Drive stand-in on a loopback port, as the setting aizah.drive.url names it
        val activity = launch(MainActivity::class.java)
        settle(System.getProperty("aizah.settleMillis", "4000").toLong())
        println("== screen texts ==")
        screenTexts(activity).forEach { println(it) }
        screenshot(activity, File("target/start-screen.png"))
        println("== screenshot: target/start-screen.png ==")
    }
}
