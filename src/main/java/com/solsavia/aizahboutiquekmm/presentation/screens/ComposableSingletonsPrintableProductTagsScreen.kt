/*
 * Holds the fixed pieces of a printable product tags screen: back and print icons, a title, a
 * search placeholder, a PDF icon, and Cancel and Generate PDF button labels. Each piece appears
 * twice, as a top-level ComposableLambda built once when the file loads, with its own key and an
 * index-based dispatcher block, and as a plain composable that draws it. None takes parameters,
 * and the only state any of them reads is the Material theme.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.outlined.PictureAsPdf
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope
import app.sales.ItemComposableDispatch
import app.sales.NewSaleComposableDispatch
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size

/**
 * With tracked = false the lambda does not record the scopes that call it for invalidation, and
 * the key gives it a stable group identity in the composition.
 */
val backIconLambda: ComposableLambda = composableLambdaInstance(
    key = -890674861,
    tracked = false,
    block = NewSaleComposableDispatch(i = 23),
)

@Composable
fun backIconContent() {
    // The content description gives screen readers a label, since no visible text sits beside the
    // arrow.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back"
    )
}

val printSelectedIconLambda: ComposableLambda = composableLambdaInstance(
    key = 1041785285,
    tracked = false,
    block = NewSaleComposableDispatch(i = 24),
)

@Composable
fun printSelectedIconContent() {
    // The tint is taken from the theme's primary colour, so it changes with the active colour
    // scheme.
    Icon(
        imageVector = Icons.Filled.Print,
        contentDescription = "Print Selected",
        tint = MaterialTheme.colorScheme.primary
    )
}

val printableTagsTitleLambda: ComposableLambda = composableLambdaInstance(
    key = 431892659,
    tracked = false,
    block = NewSaleComposableDispatch(i = 22),
)

@Composable
fun printableTagsTitleContent() {
    Text(text = "Printable Product Tags", fontWeight = FontWeight.Bold)
}

val cancelButtonLambda: ComposableLambda = composableLambdaInstance(
    key = 1009420802,
    tracked = false,
    block = ItemComposableDispatch(i = 8),
)

/**
 * Declared on RowScope so it can be placed as a child inside a button's row content.
 */
@Composable
fun RowScope.cancelButtonContent() {
    Text(text = "Cancel")
}

val pdfIconLambda: ComposableLambda = composableLambdaInstance(
    key = 64469502,
    tracked = false,
    block = NewSaleComposableDispatch(i = 26),
)

@Composable
fun pdfIconContent() {
    // A null content description marks the icon as decorative for accessibility services.
    Icon(
        imageVector = Icons.Outlined.PictureAsPdf,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.primary
    )
}

val searchPlaceholderLambda: ComposableLambda = composableLambdaInstance(
    key = -305853484,
    tracked = false,
    block = NewSaleComposableDispatch(i = 25),
)

@Composable
fun searchPlaceholderContent() {
    Text(text = "Search products...")
}

val generatePdfButtonLambda: ComposableLambda = composableLambdaInstance(
    key = -1552674127,
    tracked = false,
    block = ItemComposableDispatch(i = 7),
)

@Composable
fun RowScope.generatePdfButtonContent() {
    // Also decorative, because the "Generate PDF" text beside it labels the button. The icon
    // is sized to 18.dp so it sits compactly beside the label in the row.
    Icon(
        imageVector = Icons.Outlined.PictureAsPdf,
        modifier = Modifier.size(18.dp),
        contentDescription = null
    )
    // The 4.dp spacer keeps a small gap between the icon and its label.
    Spacer(Modifier.width(4.dp))
    // The label colour is fixed to black and does not follow the theme.
    Text("Generate PDF", color = Color.Black)
}
