package app.sales

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.device.ContactSaver
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository

/**
 * The customer at [index] of the list in [state] as a lazy list item: the item content
 * [CustomerManagementContent2] draws, called with this item's scope and index.
 */
@Composable
fun LazyItemScope.CustomerManagementContent2(
    callback: (Any?) -> Unit,
    contactSaver: ContactSaver,
    firstState: MutableState<*>,
    secondState: MutableState<*>,
    thirdState: MutableState<*>,
    fourthState: MutableState<*>,
    state: State<*>,
    saleRepository: SaleRepository,
    index: Int
) {
    @Suppress("UNCHECKED_CAST")
    val content = CustomerManagementContent2(callback, contactSaver, firstState, secondState, thirdState, fourthState, state, saleRepository)
        as (LazyItemScope, Int, Composer, Int) -> Any?
    content(this, index, currentComposer, 0)
}
