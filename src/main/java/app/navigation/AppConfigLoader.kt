package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.device.AppConfigHolder
import com.solsavia.aizahboutiquekmm.data.repository.AppConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
private fun appConfigLoader(repository: AppConfigRepository) {
    // Keyed on Unit, so the load starts once while this stays in composition.
    LaunchedEffect(Unit) {
        // Loads the config in the effect's scope, cancelled when this leaves composition
        launch {
            // The result goes to a shared holder, not to composable state.
            AppConfigHolder.configState = repository.appConfig
        }
    }
}
