/*
 * Wraps one MutableState and one untyped callback into a click handler; launcher picks how the
 * state's value is cast or formatted before it is passed on. Each branch casts to a fixed type, so
 * the state must hold that type, or a ClassCastException is thrown.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.Sale

/**
 * Click actions that pass the current value of a state, or text built from it, to a callback.
 */
class SettingsActions(
    private val callback: (Any?) -> Unit,
    private val state: MutableState<*>,
    private val launcher: Int,
) : () -> Unit {

    override fun invoke() {
        when (launcher) {
            0 -> {
                // The link is trimmed, and the download line includes it only when the trimmed
                // link is non-empty.
                val link = (state.value as String).trim()
                callback(
                    """
                    Upgrade your business with EasyBilling App.

                    Manage billing, product, inventory, customer, leads.

                    Track sales, revenue, profit and reports of the business faster from this app.

                    This app is almost compatible for any business like Cloth, Food, Cake, Footwear, Jewelery, etc.

                    ${if (link.isNotEmpty()) "Download now from the EasyBilling website: $link" else "Download now from the EasyBilling website"}
                    """.trimIndent()
                )
            }
            1 -> callback((state.value as Int))
            2 -> callback((state.value as String))
            3 -> {
                // This branch needs a non-null Sale with a non-null customer; if either is null, a
                // NullPointerException is thrown and the callback is not called.
                val selectedSale = (state.value as Sale?)!!
                val customer: CustomerProfile = selectedSale.customer!!
                callback(customer.id)
            }
            else -> callback((state.value as String).trim())
        }
    }
}
