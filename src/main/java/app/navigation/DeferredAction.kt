/*
 * Reinterprets four captured values by kind on each call: kind 0 casts them to a controller and
 * three mutable states and hands them, with the four call arguments, to saleDetailRoute; any other
 * kind uses them as storage manager, scope, form state and snackbar host for the image save.
 */
package app.navigation

import android.util.Log
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solsavia.aizahboutiquekmm.saleDetailRoute
import app.device.ImageStorageManager
import app.product.ProductFormState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A 4-argument callback chosen by [kind]: 0 renders a navigation destination's content through
 * [saleDetailRoute]; the other saves a product image to shared storage and reports its path.
 */
internal class DeferredAction(
    private val target: Any,
    private val context: Any,
    private val state: State<*>,
    private val extra: Any,
    private val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> return saleDetailRoute(
                target as NavHostController,
                context as MutableState<*>,
                state as MutableState<*>,
                extra as MutableState<*>,
                p1 as AnimatedContentScope,
                p2 as NavBackStackEntry,
                p3 as Composer,
                p4 as Int,
            )
            else -> {
                // These casts run outside the try, so an argument of the wrong type throws
                // ClassCastException to the caller instead of reaching the snackbar.
                val s = target as ImageStorageManager
                val scope = context as CoroutineScope
                val formState = state
                val snackbarHostState = extra as SnackbarHostState
                val idx = p1 as Long
                val imageBytes = p2 as ByteArray
                val callback = p4 as (String, String) -> Unit
                try {
                    // The form state is read at call time, so the third argument is the current
                    // number of image URLs; with two URLs already in the form it passes 2.
                    val path = s.saveProductImage(imageBytes, idx, (formState.value as ProductFormState).productImageUrls.size)
                    Log.d("StoreApp", "Image saved to shared storage: $path")
                    callback(path, "")
                } catch (e: Exception) {
                    Log.e("StoreApp", "Failed to save image to shared storage", e)
                    // showSnackbar suspends, so it runs in a coroutine on the captured scope and
                    // invoke returns before the message is dismissed.
                    scope.launch { snackbarHostState.showSnackbar(message = "Failed to save image to folder: ${e.message}", duration = SnackbarDuration.Long) }
                }
            }
        }
        return Unit
    }
}
