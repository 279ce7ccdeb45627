/*
 * Draws one customer row for renderDeletedCustomerCard from shared Compose state. It takes the
 * profile at the index, that profile's purchase count, and whether the profile's id is in the
 * selected set, then adds the selection-mode flag and three CustomerToggleAction callbacks.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.sales.CustomerToggleAction
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile

class DeletedCustomersItemContent(private val profiles: List<CustomerProfile>, private val counts: MutableState<Map<String, Int>>, private val selectedIds: MutableState<Set<String>>, private val selectionMode: MutableState<Boolean>, private val pendingRestore: MutableState<Set<String>>, private val pendingPurge: MutableState<Set<String>>) {
    @Composable
    operator fun invoke(LazyItem: LazyItemScope, idx: Int) {
        // idx must lie within profiles. Reading the MutableState values here makes the row
        // recompose when any of them changes.
        val customer = profiles[idx]
        val count = counts.value[customer.id] ?: 0
        val isSelected = selectedIds.value.contains(customer.id)
        val inSelectionMode = selectionMode.value
        // The three actions share the customer and differ only in the state set they receive
        // (selected, pending restore, pending purge) and the code 0, 1 or 2.
        renderDeletedCustomerCard(customer = customer, purchaseCount = count, isSelected = isSelected, isSelectionMode = inSelectionMode, onSelect = CustomerToggleAction(customer, selectedIds, 0), onRestore = CustomerToggleAction(customer, pendingRestore, 1), onPurge = CustomerToggleAction(customer, pendingPurge, 2))
    }
}
