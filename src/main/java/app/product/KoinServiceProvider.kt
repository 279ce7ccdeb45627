/*
 * Lazily resolves a Koin dependency for a ProductEditViewModel: serviceKind 0 yields a
 * ProductRepository and any other value a ProductSyncManager. Both come from the owner's own scope
 * when it is a KoinScopeComponent, otherwise from Koin's root scope.
 */
package app.product

import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager

import org.koin.core.component.KoinScopeComponent

class KoinServiceProvider(
    private val owner:       ProductEditViewModel,
    private val serviceKind: Int
) : () -> Any {
    override fun invoke(): Any = when (serviceKind) {
        0    -> (if (owner is KoinScopeComponent) owner.scope else owner.getKoin().scopeRegistry.rootScope)
            .get<ProductRepository>()
        else -> (if (owner is KoinScopeComponent) owner.scope else owner.getKoin().scopeRegistry.rootScope)
            .get<ProductSyncManager>()
    }
}
