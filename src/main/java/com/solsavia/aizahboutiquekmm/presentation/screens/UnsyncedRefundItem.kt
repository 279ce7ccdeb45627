/*
 * Serves a Refund list as lazy-list item content, drawing the entry at each given index as an
 * UnsyncedRefundCard; an index outside the list throws.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.solsavia.aizahboutiquekmm.domain.model.Refund

class UnsyncedRefundItem(private val list: List<Refund>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val refund = list[index]
        UnsyncedRefundCard(refund = refund)
    }
}
