package app.sales

import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import org.koin.core.component.get
import org.koin.core.component.inject

/** The product repository the view model pages from (Koin's, the one it injects). */
internal val SaleRefundViewModel.productRepository: ProductRepository
    get() = get()

/** The product sync manager, resolved on first use of the lazy. */
internal val SaleRefundViewModel.productSyncManagerLazy: Lazy<ProductSyncManager>
    get() = inject()
