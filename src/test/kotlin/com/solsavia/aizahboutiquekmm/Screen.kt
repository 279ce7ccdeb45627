package com.solsavia.aizahboutiquekmm

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.solsavia.aizahboutiquekmm.data.session.SessionManager
import network.ChannelFactory
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/** The host's part of a start: launches [cls] in the Application that Robolectric made from the manifest. */
fun <T : Activity> launch(cls: Class<T>): T {
    beforeStart()
    return Robolectric.buildActivity(cls).setup().get()
}

/** The windows of activities started before the last start (a test that opens the app again): [windowNodes] leaves them out. */
private val earlierWindows = java.util.Collections.newSetFromMap(java.util.IdentityHashMap<View, Boolean>())

private fun windows(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    return (global.getDeclaredField("mViews").apply { isAccessible = true }
        .get(global.getMethod("getInstance").invoke(null)) as List<*>).filterIsInstance<View>()
}

/**
 * The host's part, before an app start. The windows of an earlier start in the same test are set aside. And
 * Robolectric empties the main looper between tests while Compose's dispatcher for the main thread lives on: a
 * dispatch that an earlier test left posted is dropped with the looper, and the dispatcher, still marked as
 * scheduled, never posts again, so nothing queued on it (the global snapshot's apply loop, the effects of the next
 * start) would run. Clears the marks and posts its queues again.
 */
fun beforeStart() {
    earlierWindows += windows()
    val dispatcher = AndroidUiDispatcher.CurrentThread[ContinuationInterceptor] as AndroidUiDispatcher
    val type = AndroidUiDispatcher::class.java
    fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }
    synchronized(field("lock").get(dispatcher)) {
        field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
        field("scheduledFrameDispatch").setBoolean(dispatcher, false)
    }
    dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    type.getMethod("postFrameCallback\$ui_release", Choreographer.FrameCallback::class.java).invoke(dispatcher, Choreographer.FrameCallback {})
}

/** Lets the main looper run (frames and posted work) while background coroutines finish, for about [millis] ms. */
fun settle(millis: Long = 3000) {
    repeat((millis / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/** The texts that the Compose content of [activity] shows, in semantics order. */
fun screenTexts(activity: Activity): List<String> {
    val roots = mutableListOf<RootForTest>()
    fun walk(v: View) {
        if (v is RootForTest) roots += v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(activity.window.decorView)
    return roots.flatMap { root ->
        root.semanticsOwner.rootSemanticsNode.let { node ->
            val out = mutableListOf<String>()
            fun visit(n: androidx.compose.ui.semantics.SemanticsNode) {
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
                n.children.forEach(::visit)
            }
            visit(node)
            out
        }
    }
}

/** Draws the window into a PNG file. */
fun screenshot(activity: Activity, file: File) {
    val v = activity.window.decorView
    val bmp = Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    v.draw(Canvas(bmp))
    file.parentFile?.mkdirs()
    file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** Clicks the bottom bar's tab labelled [label] (the app opens on the product list), then lets the screen settle. */
fun openTab(activity: Activity, label: String) {
    val roots = mutableListOf<RootForTest>()
    fun walk(v: View) { if (v is RootForTest) roots += v; if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
    walk(activity.window.decorView)
    val nodes = mutableListOf<androidx.compose.ui.semantics.SemanticsNode>()
    fun visit(n: androidx.compose.ui.semantics.SemanticsNode) { nodes += n; n.children.forEach(::visit) }
    roots.forEach { visit(it.semanticsOwner.rootSemanticsNode) }
    nodes.last { n -> androidx.compose.ui.semantics.SemanticsActions.OnClick in n.config &&
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
    settle(1500)
}

/** Semantics nodes of every window (dialogs too) of the app as last started, merged as a user sees them. */
fun windowNodes(): List<androidx.compose.ui.semantics.SemanticsNode> {
    val roots = mutableListOf<RootForTest>()
    fun walk(v: View) { if (v is RootForTest) roots += v; if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
    windows().filter { it !in earlierWindows }.forEach(::walk)
    val out = mutableListOf<androidx.compose.ui.semantics.SemanticsNode>()
    fun visit(n: androidx.compose.ui.semantics.SemanticsNode) { out += n; n.children.forEach(::visit) }
    roots.forEach { visit(it.semanticsOwner.rootSemanticsNode) }
    return out
}

/**
 * As the shop's administrator would on the server: the app config ([trial], [trialDays]), a shop, and the user
 * [account] of [role], made [ageDays] days ago and subscribed for [subscriptionDays] more days (null: not
 * subscribed). Returns the shop's id.
 */
fun seedShopUser(
    account: String, role: String = "STAFF", subscriptionDays: Long? = 30, trial: Boolean = false, trialDays: Long = 5,
    ageDays: Long = 1
): String {
    val store = FirebaseFirestore.getInstance()
    val now = System.currentTimeMillis()
    val day = 24L * 60 * 60 * 1000
    store.collection("config").document("app").set(mapOf("is_trial_version" to trial, "trial_days" to trialDays))
    val shop = store.collection("shops").document()
    shop.set(mapOf("name" to "Noor Store", "address" to "Pune", "createdAt" to now))
    store.collection("users").document().set(mapOf(
        "username" to account, "email" to account, "displayName" to "Noor", "phone" to "9876543210",
        "role" to role, "isActive" to true, "isDeleted" to false, "createdAt" to now - ageDays * day,
        "shopFirestoreId" to shop.id, "subscriptionId" to subscriptionDays?.let { 1L },
        "subscriptionExpireAt" to subscriptionDays?.let { now + it * day }
    ))
    return shop.id
}

/** The phone online and [account] signed in with Google (the sign-in stand-ins read the setting `aizah.account`). */
fun signInOnline(account: String) {
    val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
    shadowOf(network).setNetworkCapabilities(network.activeNetwork, internet)
    System.setProperty("aizah.account", account)
    FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(null, null))
}

/** After a test: signed out, no account setting or app settings, Koin stopped, so that the next test starts afresh. */
fun signOutAndStop() {
    System.clearProperty("aizah.account")
    FirebaseAuth.getInstance().signOut()
    SessionManager.logout() // held in memory, as a process holds it until it ends; else the next start pulls this test's shop
    ChannelFactory.settings = null
    stopKoin()
}
