/*
 * Lets one class stand in for many one-argument callbacks by picking a lambda body from kind. Most
 * branches first cast the argument to the type they expect, so a wrong type throws
 * ClassCastException. Some branches return a value derived from the argument, some return Unit
 * after the cast or a side effect, and the rest hand the argument to Compose library helpers and
 * return their result.
 */
package app.sales

import android.util.Log
import androidx.compose.material3.carousel.CarouselKt
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.snapshots.GlobalSnapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.ImeAction
import app.common.Cancellable
import com.google.mlkit.vision.text.Text
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.Lead
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

// Single-argument function whose behaviour is selected by [kind].
class FunctionAdapter(private val kind: Int) : Function1<Any?, Any?> {
    /**
     * kind is fixed at construction, so an instance always takes the same branch; any kind outside
     * 0 to 28, including negatives, falls to the last branch.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                // Branches that only cast and return Unit still check the argument: another type
                // throws ClassCastException, and so does null unless the cast type is nullable.
                val r = o as Lead
                Unit
            }
            1 -> {
                val r = o as CustomerProfile
                Unit
            }
            2 -> {
                val r = o as Sale
                // Returns the sale's id; kind 7 does the same.
                r.id
            }
            3 -> {
                // Negates the value, e.g. 5 gives -5 and -3 gives 3; kind 4 is identical, and
                // Int.MIN_VALUE stays unchanged because its negation overflows.
                val r = o as Int
                -r
            }
            4 -> {
                val r = o as Int
                -r
            }
            5 -> {
                // Returns the argument unchanged once it is known to be an Int.
                val r = o as Int
                r
            }
            6 -> {
                val r = o as Int
                -30
            }
            7 -> {
                val r = o as Sale
                r.id
            }
            8 -> {
                val r = o as CartItem
                // A product with a null id yields 0L, so this branch never returns null.
                r.product.id ?: 0L
            }
            9 -> {
                // The cast checks only that the value is a List; element types are not checked at
                // runtime.
                val r = o as List<*>
                Unit
            }
            10 -> {
                val r = o as Long
                Unit
            }
            11 -> {
                val r = o as CustomerProfile
                Unit
            }
            12 -> {
                // Returns the element when it is a CoroutineDispatcher, and null for any other
                // element or a null input.
                val r = o as CoroutineContext.Element?
                r as? CoroutineDispatcher
            }
            13 -> {
                // Logs the value at error level under a fixed tag.
                val r = o as String?
                Log.e("AndroidCameraPreview", r)
                Unit
            }
            14 -> {
                val r = o as Text.TextBlock
                // Returns the text that ML Kit recognised for this block.
                r.text
            }
            // Ignores its argument and always returns 300L.
            15 -> 300L
            // Returns the argument as given, including null.
            16 -> o
            17 -> {
                val r = o as Cancellable
                // Cancels the object, passing null, then returns Unit.
                r.cancel(null)
                Unit
            }
            18 -> {
                // Nullable cast: null passes, and only a non-List value throws.
                val r = o as List<*>?
                Unit
            }
            19 -> {
                val r = o as ImeAction?
                Unit
            }
            20 -> {
                // True exactly when the rectangle is null, e.g. null gives true and any Rect gives
                // false.
                val r = o as Rect?
                r == null
            }
            21 -> {
                val r = o as SemanticsPropertyReceiver
                // Branches 21 to 27 pass the cast argument to a Compose helper and return its
                // result unchanged.
                CarouselKt.h(r)
            }
            22 -> {
                val r = o as SemanticsPropertyReceiver
                CarouselKt.k(r)
            }
            23 -> {
                val r = o as Placeable.PlacementScope
                CarouselKt.f(r)
            }
            24 -> {
                val r = o as List<*>
                CarouselPagerState.j(r)
            }
            25 -> {
                val r = o as List<*>
                CarouselState.a(r)
            }
            26 -> {
                val r = o as ContentDrawScope
                PullToRefreshDefaults.c(r)
            }
            27 -> {
                val r = o as Float
                PullToRefreshStateImpl.b(r)
            }
            28 -> {
                val r = o
                // No cast here, so a value of any type, including null, reaches the helper.
                GlobalSnapshot.a(r)
            }
            else -> {
                // Every kind not matched above lands here, so an unexpected kind with a
                // non-SnapshotIdSet argument throws ClassCastException.
                val r = o as SnapshotIdSet
                SnapshotKt.d(r)
            }
        }
    }
}
