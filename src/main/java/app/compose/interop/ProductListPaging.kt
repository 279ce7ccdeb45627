package app.compose.interop

import app.product.ProductListState
import com.solsavia.aizahboutiquekmm.data.paging.PagingState
import com.solsavia.aizahboutiquekmm.domain.model.Product

/** The product list's paging state, under the name the list's key function reads. */
val ProductListState.paging: PagingState<Product>
    get() = pagingState
