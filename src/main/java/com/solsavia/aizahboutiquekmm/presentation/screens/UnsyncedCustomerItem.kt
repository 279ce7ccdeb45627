/*
 * Serves a CustomerProfile list as lazy-list item content, drawing the entry at each given index
 * as an UnsyncedCustomerCard; an index outside the list throws.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile

class UnsyncedCustomerItem(private val list: List<CustomerProfile>) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val customer = list[index]
        UnsyncedCustomerCard(customer = customer)
    }
}
