package com.solsavia.aizahboutiquekmm.products

import com.solsavia.aizahboutiquekmm.seedShopUser
import com.solsavia.aizahboutiquekmm.signInOnline
import com.solsavia.aizahboutiquekmm.signOutAndStop
import com.solsavia.aizahboutiquekmm.windowNodes
import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.solsavia.aizahboutiquekmm.MainActivity
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.launch
import com.solsavia.aizahboutiquekmm.settle
import org.junit.After
import org.junit.Before
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext

/** What the product tests share: a subscribed user started from MainActivity, and reading and driving its screens. */
abstract class ProductUi {
    /**
     * Compose's AndroidUiDispatcher.Main lives for the whole JVM. When an earlier test ends with a
     * dispatch posted, Robolectric drops the post at its reset but the dispatcher stays marked as
     * scheduled and never runs anything again: clear the marks (the queued work runs on the next post).
     */
    @Before fun freeComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
            dispatcher.javaClass.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
    }

    @After fun tearDown() {
        signOutAndStop()
    }

    /** As the shop's administrator would: a shop and a subscribed user; then the app starts online, signed in. */
    protected fun start(account: String = "shop@example.in"): Activity {
        seedShopUser(account, role = "ADMIN")
        signInOnline(account)
        val activity = launch(MainActivity::class.java).also { settle() }
        // Sign-in and the session start run on background threads, some waiting in real time: wait for the bottom bar.
        until { "Stock" in it }
        return activity
    }

    protected val products get() = GlobalContext.get().get<ProductRepository>()

    protected fun nodes() = windowNodes()

    protected fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    protected fun SemanticsNode.says(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text }

    /** Clicks the last clickable node showing [text] ([first]: the first, e.g. a filter chip above the list). */
    protected fun click(text: String, first: Boolean = false) {
        nodes().filter { it.says(text) && SemanticsActions.OnClick in it.config }.let { if (first) it.first() else it.last() }.config[SemanticsActions.OnClick].action!!()
        settle(1500)
    }

    protected fun type(label: String, value: String) {
        fun SemanticsNode.holds(): Boolean = says(label) || children.any { it.holds() }
        nodes().first { SemanticsActions.SetText in it.config && it.holds() }.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        settle(1000)
    }

    /** Lets the app run until [shown] holds (database reads run on background threads), up to 9 s of its clock. */
    protected fun until(shown: (List<String>) -> Boolean): Boolean {
        repeat(30) { if (shown(texts())) return true; settle(300); Thread.sleep(100) }
        return shown(texts())
    }

    /** Asserts that the screen comes to show what [shown] asks for. */
    protected fun expect(shown: (List<String>) -> Boolean) {
        val ok = until(shown)
        assertTrue(texts().toString(), ok)
    }

    /** The list's search field (its placeholder goes once it holds text). */
    protected fun search(value: String) {
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        settle(1000)
    }
}
