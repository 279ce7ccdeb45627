package app.sales

import app.device.AuthRepository
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * What the new-sale screen works with besides its own state: the product list's view model (made
 * when first asked for), and the repositories and sync managers that recording a sale needs.
 */
class NewSaleScreenHandler : KoinComponent {
    val viewModel: SaleRefundViewModel by inject()
    val saleRepository: SaleRepository by inject()
    val productRepository: ProductRepository by inject()
    val movementRepository: InventoryMovementRepository by inject()
    val authRepository: AuthRepository by inject()
    val saleSyncManager: SaleSyncManager by inject()
    val productSyncManager: ProductSyncManager by inject()
    val movementSyncManager: MovementSyncManager by inject()
}
