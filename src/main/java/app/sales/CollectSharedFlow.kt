/*
 * Suspends collecting the app config flow into a FunctionAction bound to targetState.
 */
package app.sales

import app.device.AppConfigHolder

suspend fun collectSharedFlow(targetState: androidx.compose.runtime.MutableState<Any?>) {
    AppConfigHolder.configFlow.collect(FunctionAction(targetState, 0))
}
