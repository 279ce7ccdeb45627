package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.outlined.PictureAsPdf
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The tags screen's fixed contents (PrintableProductTagsScreenUi.kt), under the names the first
 * commit's dispatchers call (app.sales.NewSaleComposableDispatch, ItemComposableDispatch). The first
 * commit's ComposableSingletonsPrintableProductTagsScreen.kt draws the same, but stays out of the
 * build: its top-level functions clash with those of DeletedCustomersScreen.kt.
 */
@Suppress("ClassName")
object `ComposableSingletons$PrintableProductTagsScreenKt` {
    @JvmStatic @Composable fun printableTagsTitleContent(): Any = Text(text = "Printable Product Tags", fontWeight = FontWeight.Bold)

    @JvmStatic @Composable fun backIconContent(): Any = Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")

    @JvmStatic @Composable fun printSelectedIconContent(): Any =
        Icon(Icons.Filled.Print, contentDescription = "Print Selected", tint = MaterialTheme.colorScheme.primary)

    @JvmStatic @Composable fun searchPlaceholderContent(): Any = Text(text = "Search products...")

    /** Generate PDF's icon (its text names it). */
    @JvmStatic @Composable fun pdfIconContent(): Any = Icon(Icons.Outlined.PictureAsPdf, contentDescription = null)

    @JvmStatic @Composable fun generatePdfButtonContent(scope: RowScope): Any {
        pdfIconContent()
        Spacer(Modifier.width(4.dp))
        return Text("Generate PDF")
    }

    @JvmStatic @Composable fun cancelButtonContent(scope: RowScope): Any = Text(text = "Cancel")
}
