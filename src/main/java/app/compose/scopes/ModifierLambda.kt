/*
 * Bundles unrelated one-argument functions, one chosen by caseIndex, each casting its single
 * captured value to the type that case needs, so a wrongly typed value makes that case throw
 * ClassCastException. Cases fill InspectorInfo for align, width and clickable, release a
 * SingleProcessDataStore's file, collect views, render collection elements, compare values,
 * convert an animated Oklab vector to a color, or set a graphics layer's alpha.
 */
package app.compose.scopes

import android.view.View
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.platform.InspectorInfo
import kotlin.jvm.internal.Lambda

/**
 * Single-argument lambdas for modifier inspectors, data store cleanup, collection printing,
 * color conversion and transitions, picked by [caseIndex].
 */
class ModifierLambda(
    val captured: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        // case 0
        0 -> {
            arg as InspectorInfo
            arg.name = "align"
            arg.value = captured as Alignment
            Unit
        }
        // case 1
        1 -> {
            arg as InspectorInfo
            arg.name = "width"
            arg.properties["intrinsicSize"] = captured as androidx.compose.foundation.layout.IntrinsicSize
            Unit
        }
        // case 2
        2 -> {
            // A non-null throwable is first published as a Final state on the store's
            // downstreamFlow; with null only the release below runs.
            val th = arg as Throwable?
            if (th != null) {
                val state = (captured as androidx.datastore.core.SingleProcessDataStore<*>).downstreamFlow
                state.value = androidx.datastore.core.Final<Any?>(th)
            }
            val lock = androidx.datastore.core.SingleProcessDataStore.activeFilesLock
            val store = captured as androidx.datastore.core.SingleProcessDataStore<*>
            // Release the file so another store can use it.
            synchronized(lock) {
                // Removal happens under activeFilesLock because activeFiles is reached through the
                // class rather than an instance. The path is removed whether or not a throwable
                // arrived.
                androidx.datastore.core.SingleProcessDataStore.activeFiles.remove(store.file.absolutePath)
            }
            Unit
        }
        // case 3
        3 -> {
            arg as Map.Entry<*, *>
            @Suppress("UNCHECKED_CAST")
            val collection = captured as MutableCollection<View>
            val view = arg.value as View?
            collection.addAll(androidx.core.view.ViewKt.getAllViews(view!!).toList())
        }
        // case 4
        4 -> if (arg === (captured as androidx.collection.ScatterSet<*>)) {
            "(this)"
        } else {
            // Returns "(this)" when the element is the collection itself, so a self-containing
            // collection is not printed by calling its own toString again.
            arg.toString()
        }
        // case 5
        5 -> if (arg === (captured as androidx.collection.ObjectList<*>)) {
            "(this)"
        } else {
            arg.toString()
        }
        // case 6
        6 -> if (arg === (captured as androidx.collection.ScatterMap<*, *>)) {
            "(this)"
        } else {
            arg.toString()
        }
        // case 7
        7 -> arg == captured
        // case 8
        8 -> {
            // The first vector component becomes alpha and the next three the Oklab channels. The
            // first channel is clamped to 0..1 and the other two to -0.5..0.5 before conversion,
            // so v2 = 1.2 is treated as 1.0.
            arg as androidx.compose.animation.core.AnimationVector4D
            // Oklab vector back to a color in the target color space.
            Color(
                red = arg.v2.coerceIn(0f, 1f),
                green = arg.v3.coerceIn(-0.5f, 0.5f),
                blue = arg.v4.coerceIn(-0.5f, 0.5f),
                alpha = arg.v1.coerceIn(0f, 1f),
                colorSpace = ColorSpaces.Oklab,
            ).convert(captured as ColorSpace)
        }
        // case 9
        9 -> arg != with(captured as Transition<*>) { d.value }
        // case 10
        10 -> {
            with(arg as GraphicsLayerScope) {
                // The State value is read each time the layer block runs, and any Number is
                // accepted, e.g. a Double 0.5 becomes alpha 0.5f.
                alpha = ((captured as State<*>).value as Number).toFloat()
            }
            Unit
        }
        // case else
        else -> {
            arg as InspectorInfo
            arg.name = "clickable"
            arg.properties["enabled"] = true
            arg.properties["onClickLabel"] = null
            arg.properties["role"] = null
            arg.properties["onClick"] = captured as Function0<*>
            Unit
        }
    }
}
