package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.sales.SyncSection
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement
import com.solsavia.aizahboutiquekmm.domain.model.Lead
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.Sale

// The sync status list by section (SyncStatusSections): a section's header and its records' cards, the
// cards the sync status screen draws.

/** A section's header: its kind of records. */
@Composable
fun SyncSectionHeader(section: SyncSection) {
    Text("Unsynced ${section.title}", style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
}

@Composable
fun ProductsRowContent(item: Any?) = UnsyncedProductCard(item as Product)

@Composable
fun MovementsRowContent(item: Any?) = UnsyncedMovementCard(item as InventoryMovement)

@Composable
fun SalesRowContent(item: Any?) = UnsyncedSaleCard(item as Sale)

@Composable
fun RefundsRowContent(item: Any?) = UnsyncedRefundCard(item as Refund)

@Composable
fun CustomersRowContent(item: Any?) = UnsyncedCustomerCard(item as CustomerProfile)

@Composable
fun LeadsRowContent(item: Any?) = UnsyncedLeadCard(item as Lead)

/** What a search that matches no waiting record shows. */
@Composable
fun SyncEmptyResults() {
    Text("No unsynced records match the search", modifier = Modifier.padding(vertical = 24.dp))
}
