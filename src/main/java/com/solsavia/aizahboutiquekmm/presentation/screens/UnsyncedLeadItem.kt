/*
 * Serves a Lead list as lazy-list item content, drawing the entry at each given index as an
 * UnsyncedLeadCard; an index outside the list throws.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.solsavia.aizahboutiquekmm.domain.model.Lead

class UnsyncedLeadItem(private val list: List<Lead>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val lead = list[index]
        UnsyncedLeadCard(lead = lead)
    }
}
