package com.solsavia.aizahboutiquekmm

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The host's part of a start: launches [cls] in the Application that Robolectric made from the manifest. */
fun <T : Activity> launch(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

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

/** Semantics nodes of every window (dialogs too), merged as a user sees them. */
fun windowNodes(): List<androidx.compose.ui.semantics.SemanticsNode> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }
        .get(global.getMethod("getInstance").invoke(null)) as List<*>
    val roots = mutableListOf<RootForTest>()
    fun walk(v: View) { if (v is RootForTest) roots += v; if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
    views.filterIsInstance<View>().forEach(::walk)
    val out = mutableListOf<androidx.compose.ui.semantics.SemanticsNode>()
    fun visit(n: androidx.compose.ui.semantics.SemanticsNode) { out += n; n.children.forEach(::visit) }
    roots.forEach { visit(it.semanticsOwner.rootSemanticsNode) }
    return out
}
