package app.sales

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.domain.model.AppConfig
import kotlinx.coroutines.flow.FlowCollector

/** The collector that stores each emitted app configuration in [state] (ConfigStateCollector). */
fun FunctionAction(state: MutableState<Any?>, kind: Int): FlowCollector<AppConfig> =
    ConfigStateCollector(state, kind)
