/*
 * Resolves one of two Koin dependencies for a SaleRefundViewModel, picked by factoryIndex on each
 * invoke.
 */
package app.sales

class KoinLookup(val owner: SaleRefundViewModel, val factoryIndex: Int) : () -> Any? {
    /**
     * Uses the owner's own scope when it is a KoinScopeComponent, otherwise its Koin root scope;
     * re-evaluated on every access.
     */
    private val repositoryScope: org.koin.core.scope.Scope
        get() = if (owner is org.koin.core.component.KoinScopeComponent) owner.scope else owner.getKoin().scopeRegistry.rootScope
    override fun invoke(): Any? {
        // 0 resolves the product repository, any other index the product sync manager
        return when (factoryIndex) {
            0 -> repositoryScope.get<com.solsavia.aizahboutiquekmm.data.repository.ProductRepository>()
            else -> repositoryScope.get<com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager>()
        }
    }
}
