package app.product

import app.device.AuthRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import org.koin.core.component.KoinScopeComponent

/**
 * Resolves one of the view model's injected dependencies, selected by [index],
 * from the view model's own Koin scope or else from the root scope.
 */
internal class DependencyResolver(
    private val viewModel: ProductEditViewModel,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        // The view model's own scope takes precedence over the root scope.
        val koin = if (viewModel is KoinScopeComponent) {
            viewModel.scope
        } else {
            viewModel.getKoin().scopeRegistry.rootScope
        }
        // 0 yields ProductRepository and 1 ProductSyncManager; every other index, negatives
        // included, yields AuthRepository.
        return when (index) {
            0 -> koin.get<ProductRepository>()
            1 -> koin.get<ProductSyncManager>()
            else -> koin.get<AuthRepository>()
        }
    }
}
