/*
 * Resolves a SaleSyncManager from Koin each time it is invoked. It uses the component's own scope
 * when the component is a KoinScopeComponent and the Koin root scope otherwise, and passes the
 * given qualifier and parameters through.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class SyncManagerInject(
    private val _this: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SaleSyncManager {

    override fun invoke(): SaleSyncManager {
        val component: KoinComponent = _this
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<SaleSyncManager>(SaleSyncManager::class, qualifier, parameters)
    }
}
