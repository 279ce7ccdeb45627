package com.solsavia.aizahboutiquekmm.presentation.export

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Fixed items of the export list (exportList, ExportFormLambda).

/** What export does. */
val exportDescription: @Composable LazyItemScope.() -> Unit = {
    Text("Export your data as PDF, CSV or Excel files. Files are saved to Downloads.", style = MaterialTheme.typography.bodyMedium)
}

/** The formats a file can be written in, in a card. */
val cardContainer: @Composable LazyItemScope.() -> Unit = {
    Card(modifier = Modifier.fillMaxWidth()) {
        Text("Formats: PDF, CSV (comma-separated) and Excel (.xls)", modifier = Modifier.padding(16.dp), style = MaterialTheme.typography.bodySmall)
    }
}

/** The choices' heading. */
val chooseExportHeader: @Composable LazyItemScope.() -> Unit = {
    Text("Choose what to export", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
}

/** A line closing the list. */
val divider: @Composable LazyItemScope.() -> Unit = { HorizontalDivider() }
