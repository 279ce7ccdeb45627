package app.product

import app.sales.SaleRefundViewModel
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import org.koin.core.component.inject

/** The new sale's product repository (Koin's, the one the view model injects), as ProductsFetcher reads it. */
internal val SaleRefundViewModel.productRepository: Lazy<ProductRepository>
    get() = inject()
