package app.stream

import app.flow.ForwardingCollector
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

public suspend fun FlowCollector<Any?>.observeValues(store: FileDataStore) {
  val currentState = store.state.value
  // With no value yet, a read is requested, carrying the state seen so a stale failure is not
  // retried twice.
  if (currentState !is ValueResult) {
    store.events.offer(FailedResult(currentState))
  }
  // Skip the state seen at start until it changes, unless it already holds a value.
  store.state.dropWhile { value ->
    if (currentState is ValueResult || currentState is FinalResult) {
      false
    } else {
      value === currentState
    }
  }.collect(ForwardingCollector(this, 1))
}
