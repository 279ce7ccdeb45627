/*
 * Adapts a Compose State into a one-argument function, and every call reads state.value afresh, so
 * a change to the state shows up on the next call. Kinds 0 to 2 treat the value as a function and
 * forward a Float or an Offset to it. Kinds 3 and above look up a Product by index in a paged list
 * and return its id.
 */
package app.compose.interop

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import app.product.ProductListState
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import com.solsavia.aizahboutiquekmm.domain.model.Product

/** One-argument function that reads the current value of [state]; [kind] picks the behaviour. */
class StateFunction1 : (Any?) -> Any? {
    val kind: Int
    val state: State<*>

    constructor(state: State<*>, kind: Int) {
        this.kind = kind
        this.state = state
    }

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val delta = p1 as Float
                (state.value as (Any?) -> Any?).invoke(delta)
                return Unit
            }
            1 -> {
                val delta = p1 as Float
                // The forwarded function may return any Number, and it is narrowed to Float here.
                return ((state.value as (Any?) -> Any?).invoke(delta) as Number).toFloat()
            }
            2 -> {
                val offset = p1 as Offset
                (state.value as (Any?) -> Any?).invoke(offset)
                return Unit
            }
            3 -> {
                val index = p1 as Int
                // Kind 3 reaches the items through ProductListState.paging and throws when the id
                // is null.
                val id = ((state.value as ProductListState).paging.items.get(index) as Product).id
                return id!!
            }
            else -> {
                val index = p1 as Int
                val id = ((state.value as PagingState<*>).items.get(index) as Product).id
                // Falls back to the index when the product has no id yet.
                return id ?: index
            }
        }
    }
}
