package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Title block of the quick sale top bar.
 */
internal val quickSaleTitle: @Composable () -> Unit = {
    Column {
        Text(
            text = "Quick Sale",
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = "Scan products to add",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Being a top-level val, this lambda is created once and shared by every caller.
 */
internal val backIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.ArrowBack,
        contentDescription = "Back",
    )
}

/**
 * The icon has no description because the "Checkout" text beside it already names the action. Icon
 * and text are both tinted black, so they keep the same color as each other.
 */
internal val checkoutButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        Icons.Default.ShoppingCart,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = Color.Black,
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(
        text = "Checkout",
        color = Color.Black,
    )
}

// Placeholder of the manual SKU input
internal val skuPlaceholder: @Composable () -> Unit = {
    Text("Enter SKU Code")
}

/**
 * The placeholder text already says what the field expects, so the icon stays unlabelled.
 */
internal val skuLeadingIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.QrCode,
        contentDescription = null,
    )
}

internal val scanningText: @Composable () -> Unit = {
    Text(
        text = "Scanning...",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/**
 * The button shows only this icon, so "Add" is its sole accessible label.
 */
internal val addButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        Icons.Default.Add,
        contentDescription = "Add",
    )
}

/**
 * The arrow is decorative and "View All" carries the label. The RowScope receiver lets this lambda
 * be passed as Row-based button content.
 */
internal val viewAllButtonContent: @Composable RowScope.() -> Unit = {
    Text("View All")
    Spacer(modifier = Modifier.width(4.dp))
    Icon(
        Icons.Default.ArrowForward,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
    )
}

// Centered scanner icon filling the available area
internal val scannerPlaceholder: @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The icon is decorative and has no description, so screen readers skip it.
        Icon(
            Icons.Default.QrCodeScanner,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}

// Extra space at the end of a lazy list
internal val productListBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(80.dp))
}

internal val clearAllButtonContent: @Composable RowScope.() -> Unit = {
    Text("Clear All")
}

// Extra space at the end of a lazy list
internal val cartListBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(80.dp))
}

/**
 * This icon has no text beside it, so "Decrease" is the only label screen readers announce. The
 * same applies to "Increase" below.
 */
internal val decreaseIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Remove,
        contentDescription = "Decrease",
        tint = MaterialTheme.colorScheme.primary,
    )
}

internal val increaseIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Add,
        contentDescription = "Increase",
        tint = MaterialTheme.colorScheme.primary,
    )
}
