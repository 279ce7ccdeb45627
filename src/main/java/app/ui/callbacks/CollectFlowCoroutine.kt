/*
 * Mirrors each configuration emitted by AppConfigHolder.configFlow into three Compose states,
 * resetting the ads list, the dialog flag and the index together on every emission.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.domain.model.Ads
import app.device.AppConfigHolder

/** Keeps the ads states in step with the app configuration. */
suspend fun collectFlowCoroutine(
    setCurrentAds: MutableState<List<Ads>>,
    setShowAdsDialog: MutableState<Boolean>,
    setCurrentAdIndex: MutableState<Int>
) {
    AppConfigHolder.configFlow.collect { cfg ->
        setCurrentAds.value = cfg?.ads ?: emptyList()
        // A null config or an empty ads list keeps the dialog hidden.
        setShowAdsDialog.value = cfg?.ads?.isNotEmpty() == true
        setCurrentAdIndex.value = 0
    }
}
