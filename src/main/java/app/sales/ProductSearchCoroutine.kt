/*
 * Rebuilds product search results for a new stock filter: run restarts a background count into
 * label, publishes a new Pager through holder and streams that pager's state to the collector.
 * debounce forwards an upstream flow only after it pauses.
 */
package app.sales

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.paging.Pager
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

class ProductSearchCoroutine(
    private val scope: CoroutineScope,
    private val repository: ProductRepository,
    private val label: MutableState<Long>,
    private val holder: MutableState<Any?>
) {
    /**
     * Keeps the last count job so that each run cancels it before starting the next one.
     */
    private var countJob: Job? = null
    // Refreshes the product count in the background, publishes a new pager
    // for the filter and forwards the pager's state downstream.
    suspend fun run(collector: FlowCollector<Any?>, filter: StockFilter) {
        countJob?.cancel()
        countJob = scope.launch { ProductCountLoader(repository, filter, label).invoke(this) }
        val pager = Pager(20, scope, PagedFetchLambda(filter, repository))
        holder.value = pager
        // Suspends for as long as the pager's state flow keeps emitting, so run does not return
        // while results are being forwarded.
        collector.emitAll(pager.state)
    }

    @OptIn(FlowPreview::class)
    suspend fun debounce(flow: Flow<Any?>, collector: FlowCollector<Any?>) {
        // A value is forwarded only after 300 ms with no newer value, e.g. a burst of quick
        // updates passes on only the last one.
        flow.debounce(300L).collect(collector)
    }
}
