package app.sales

import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// The row of filters in use above a list (SalesListContent): a leading chip that clears them all,
// then a chip for each filter set, which clears that one.

/** Whether the filter [state] holds is set: a value other than none, an empty text or false. */
private fun isSet(state: MutableState<Any?>): Boolean = when (val value = state.value) {
    null -> false
    is Boolean -> value
    is String -> value.isNotBlank()
    else -> true
}

/** Clears the filter [state] holds, keeping the kind of value it holds. */
private fun clear(state: MutableState<Any?>) {
    state.value = when (state.value) {
        is Boolean -> false
        is String -> ""
        else -> null
    }
}

/** The leading chip (kind 1): how many of the filters are set; a tap clears them all. */
@Composable
fun LeadingRowItem(
    kind: Int,
    first: MutableState<Any?>,
    second: MutableState<Any?>,
    third: MutableState<Any?>,
    fourth: MutableState<Any?>,
    fifth: MutableState<Any?>,
    sixth: MutableState<Any?>,
    seventh: MutableState<Any?>
) {
    val filters = listOf(first, second, third, fourth, fifth, sixth, seventh)
    AssistChip(onClick = { filters.forEach(::clear) }, label = { Text("Clear filters (${filters.count(::isSet)})") })
}

/** A filter in use (kinds 7 to 11): its value; a tap clears it. Nothing shows while it isn't set. */
@Composable
fun StateRowItem(state: MutableState<Any?>, kind: Int) {
    if (isSet(state)) {
        AssistChip(onClick = { clear(state) }, label = { Text(state.value.toString()) })
    }
}
