package com.solsavia.aizahboutiquekmm.backup

import com.solsavia.aizahboutiquekmm.openTab
import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.solsavia.aizahboutiquekmm.MainActivity
import com.solsavia.aizahboutiquekmm.launch
import com.solsavia.aizahboutiquekmm.seedShopUser
import com.solsavia.aizahboutiquekmm.settle
import com.solsavia.aizahboutiquekmm.signInOnline
import com.solsavia.aizahboutiquekmm.windowNodes
import org.junit.Assert.assertTrue

/** Starting the app for a seeded user and driving its screens through semantics nodes, for the backup and export tests. */
object BackupUi {
    /** As the shop's administrator would on the server: the trial config, a shop and a user inside the trial. */
    fun seedAndStart(account: String): Activity {
        shopId = seedShopUser(account, subscriptionDays = null, trial = true)
        signInOnline(account)
        return launch(MainActivity::class.java).also { activity ->
            settle()
            waitFor("Profile")
            openTab(activity, "Profile")
        }
    }

    /** The shop of the last seeded user. */
    var shopId = ""

    /** Semantics nodes of the activity's window and the dialogs opened since, merged as a user sees them. */
    fun nodes(): List<SemanticsNode> = windowNodes()

    fun texts(): List<String> = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun SemanticsNode.says(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text }

    private fun clickable(text: String) = nodes().lastOrNull { it.says(text) && SemanticsActions.OnClick in it.config }

    /** Clicks the last node showing [text] (or described so), scrolling the screen's list down to it if needed. */
    fun click(text: String, first: Boolean = false) {
        repeat(12) {
            val node = if (first) nodes().firstOrNull { it.says(text) && SemanticsActions.OnClick in it.config } else clickable(text)
            if (node != null) {
                node.config[SemanticsActions.OnClick].action!!()
                settle(1000)
                return
            }
            val list = nodes().lastOrNull { SemanticsActions.ScrollBy in it.config } ?: error("no '$text' in ${texts()}")
            list.config[SemanticsActions.ScrollBy].action!!(0f, 400f)
            settle(300)
        }
        error("no '$text' in ${texts()}")
    }

    /** Lets the app work until a text starting with [prefix] shows, and returns it. */
    fun waitFor(prefix: String, seconds: Int = 20): String {
        repeat(seconds * 4) {
            texts().firstOrNull { it.startsWith(prefix) }?.let { return it }
            settle(200)
            Thread.sleep(50)
        }
        assertTrue("no '$prefix' in ${texts()}", false)
        return ""
    }
}
