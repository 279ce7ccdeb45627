/*
 * Turns a callback value into writes on two shared MutableState holders, with caseIndex, fixed at
 * construction, choosing which update runs. Each numbered case casts the incoming value to the
 * type it expects, writes targetState and then resets or flags secondaryState. A value of the
 * wrong type ends in a ClassCastException. Cases 0 to 16 return Unit, while any other index takes
 * the else branch, which reads both states as numbers and returns an IntOffset.
 */
package app.navigation

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import com.solsavia.aizahboutiquekmm.data.repository.SubscriptionPlan
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import kotlinx.datetime.Instant

/**
 * caseIndex must suit the callback this instance is attached to, because it fixes the expected
 * value type and which states get cast.
 */
class StateSetterLambda(
    private val caseIndex: Int,
    private val targetState: MutableState<Any?>,
    private val secondaryState: MutableState<Any?>
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                value as CustomerProfile
                targetState.value = null
                secondaryState.value = null
            }
            1 -> {
                // all() is true on an empty map, so a result with no entries counts as granted.
                // With {"camera": true, "mic": false}, allGranted is false and secondaryState
                // becomes true.
                val permissions = value as Map<String, Boolean>
                val allGranted = permissions.values.all { it }
                targetState.value = allGranted
                if (!allGranted) secondaryState.value = true
            }
            2 -> {
                targetState.value = value as SubscriptionPlan
                secondaryState.value = false
            }
            3 -> {
                val input = value as String
                // Input over the limit is dropped, not truncated, and both states stay unchanged:
                // a 31-character string leaves the previous value in place.
                if (input.length <= 30) {
                    targetState.value = input
                    secondaryState.value = null
                }
            }
            4 -> {
                val input = value as String
                if (input.length <= 30) {
                    targetState.value = input
                    secondaryState.value = null
                }
            }
            5 -> {
                val input = value as String
                // Same rule as cases 3 and 4, with a limit of 100 characters.
                if (input.length <= 100) {
                    targetState.value = input
                    secondaryState.value = null
                }
            }
            6 -> {
                targetState.value = value as String
                secondaryState.value = false
                println("Sign in error: $value")
            }
            7 -> {
                targetState.value = value as String
                secondaryState.value = false
            }
            8 -> {
                val granted = value as Boolean
                // A denial stores the message, but a grant leaves secondaryState as it was, so an
                // earlier message is not cleared here.
                targetState.value = granted
                if (!granted) {
                    secondaryState.value = "Camera permission is required to scan barcodes."
                }
            }
            9 -> {
                val success = value as Boolean
                // targetState must already hold the capture Uri. Only a successful result with a
                // non-null target copies that Uri into secondaryState; anything else only logs.
                if (success && (targetState as State<*>).value != null) {
                    secondaryState.value = targetState.value as Uri
                } else {
                    Log.d("ImagePickerDialog", "Camera capture cancelled or failed")
                }
            }
            10 -> {
                targetState.value = value as String
                secondaryState.value = null
            }
            11 -> {
                targetState.value = value as String
                secondaryState.value = null
            }
            12 -> {
                targetState.value = value as String
                secondaryState.value = null
            }
            13 -> {
                val selectedDateTime = value as Instant
                println("🕐 DateTime selected: $selectedDateTime")
                println("🕐 Previous saleDateTime: ${targetState.value as Instant?}")
                targetState.value = selectedDateTime
                println("🕐 Updated saleDateTime: ${targetState.value as Instant?}")
                secondaryState.value = false
            }
            14 -> {
                targetState.value = value as String
                // secondaryState must already hold a String or the cast fails. It is reset to ""
                // only when non-empty; case 16 follows the same rule.
                if ((secondaryState.value as String).length > 0) secondaryState.value = ""
            }
            15 -> {
                value as String
                targetState.value = false
                secondaryState.value = false
            }
            16 -> {
                targetState.value = value as String
                if ((secondaryState.value as String).length > 0) secondaryState.value = ""
            }
            else -> {
                // Subtracts 25 from each coordinate, then truncates toward zero: x 100.7 and y 40
                // give IntOffset(75, 15), and x 10 gives -15.
                value as Density
                val offsetSize = 25f
                return IntOffset(
                    (((targetState.value as Number).toFloat()) - offsetSize).toInt(),
                    (((secondaryState.value as Number).toFloat()) - offsetSize).toInt()
                )
            }
        }
        return Unit
    }
}
