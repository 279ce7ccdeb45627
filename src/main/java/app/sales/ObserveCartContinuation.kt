package app.sales

import app.device.AppConfigHolder

import androidx.compose.runtime.MutableState

/**
 * Mirrors the shared app config flow into the given state.
 */
internal suspend fun observeCart(state: MutableState<ConfigState>) {
    // Suspends for as long as configFlow emits; each value overwrites state.
    AppConfigHolder.configFlow.collect { state.value = it }
}
