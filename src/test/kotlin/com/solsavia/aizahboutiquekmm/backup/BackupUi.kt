package com.solsavia.aizahboutiquekmm.backup

import com.solsavia.aizahboutiquekmm.openTab
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.solsavia.aizahboutiquekmm.MainActivity
import com.solsavia.aizahboutiquekmm.launch
import com.solsavia.aizahboutiquekmm.seedShopUser
import com.solsavia.aizahboutiquekmm.settle
import com.solsavia.aizahboutiquekmm.signInOnline
import org.junit.Assert.assertTrue

/** Starting the app for a seeded user and driving its screens through semantics nodes, for the backup and export tests. */
object BackupUi {
    /** As the shop's administrator would on the server: the trial config, a shop and a user inside the trial. */
    fun seedAndStart(account: String): Activity {
        shopId = seedShopUser(account, subscriptionDays = null, trial = true)
        signInOnline(account)
        return launch(MainActivity::class.java).also { activity ->
            firstWindow = windows().indexOf(activity.window.decorView)
            settle()
            waitFor("Profile")
            openTab(activity, "Profile")
        }
    }

    /** The shop of the last seeded user. */
    var shopId = ""

    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        return (global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>).filterIsInstance<View>()
    }

    /** The activity's window among all; those before it are of earlier tests' activities. */
    private var firstWindow = 0

    /** Semantics nodes of the activity's window and the dialogs opened since, merged as a user sees them. */
    fun nodes(): List<SemanticsNode> {
        val roots = mutableListOf<RootForTest>()
        fun walk(v: View) { if (v is RootForTest) roots += v; if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        windows().drop(firstWindow).forEach(::walk)
        val out = mutableListOf<SemanticsNode>()
        fun visit(n: SemanticsNode) { out += n; n.children.forEach(::visit) }
        roots.forEach { visit(it.semanticsOwner.rootSemanticsNode) }
        return out
    }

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
