/*
 * Suspends collecting the app config flow, passing each emission to a ConfigStateUpdater built
 * from the three states and the value 1; it returns only if that flow completes.
 */
package app.sales

import androidx.compose.runtime.MutableState
import app.device.AppConfigHolder
import app.ui.callbacks.ConfigStateUpdater
import kotlinx.coroutines.CoroutineScope

internal class CollectCustomerStates(
    private val firstState: MutableState<OwnerDetails?>,
    private val secondState: MutableState<WhatsAppBranchConfig?>,
    private val thirdState: MutableState<DriveFolderConfig?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppConfigHolder.configFlow.collect(ConfigStateUpdater(firstState, secondState, thirdState, 1))
    }
}
