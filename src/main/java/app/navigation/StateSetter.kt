/*
 * Adapts one MutableState into a one-argument callback, where kind chooses how the incoming value
 * is cast, filtered or formatted before it is written. Every kind except 23 needs a non-null
 * holder.
 */
package app.navigation

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import app.text.SubstitutionValue
import com.solsavia.aizahboutiquekmm.data.repository.SubscriptionPlan
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.MovementType

class StateSetter(
    private val stateHolder: MutableState<Any?>?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> stateHolder!!.value = value as CipherMapping
            1, 2 -> stateHolder!!.value = value as CustomerProfile
            // A throwable with a null message stores the fixed fallback text instead.
            3 -> stateHolder!!.value = (value as Throwable).message ?: "Failed to scan barcode."
            4, 18, 19 -> stateHolder!!.value = value as Boolean
            15 -> {
                val error = value as String
                println("❌ Firebase authentication failed: $error")
                stateHolder!!.value = "Authentication failed: $error"
            }
            16 -> {
                val text = value as String
                // Input longer than 100 characters is dropped and the previous text stays; kind 20
                // applies the same rule with a limit of 30.
                if (text.length <= 100) stateHolder!!.value = text
            }
            // Keeps digits only, so "12-3a4" is stored as "1234".
            17 -> stateHolder!!.value = (value as String).filter { it.isDigit() }
            20 -> {
                val text = value as String
                if (text.length <= 30) stateHolder!!.value = text
            }
            21 -> stateHolder!!.value = value as SubscriptionPlan
            22 -> {
                val choice = value as SubstitutionValue
                // Stores whichever of the two strings the choice currently shows.
                stateHolder!!.value = if (choice.isShowingSubstitution) choice.substitution else choice.original
            }
            // This state holder may be absent
            23 -> stateHolder?.value = value as List<*>?
            26 -> {
                val uri = value as Uri?
                if (uri != null) {
                    // A null Uri leaves the state unchanged and is only logged.
                    stateHolder!!.value = uri
                } else {
                    Log.d("ImagePickerDialog", "Gallery picker cancelled or failed")
                }
            }
            28 -> stateHolder!!.value = value as MovementType
            else -> stateHolder!!.value = value as String
        }
    }
}
