package com.solsavia.aizahboutiquekmm

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    // The app's Koin outlives the test's Application; the next test's app must start its own.
    @After fun tearDown() { stopKoin() }

    @Test
    fun newUserLandsOnSignIn() {
        val activity = launch(MainActivity::class.java)
        settle()
        val texts = screenTexts(activity)
        assertTrue(texts.toString(), "Sign in with Google" in texts)
        // Koin's database definition was created by the start, with the app's schema
        assertTrue(activity.getDatabasePath("aizah_boutique.db").exists())
    }
}
