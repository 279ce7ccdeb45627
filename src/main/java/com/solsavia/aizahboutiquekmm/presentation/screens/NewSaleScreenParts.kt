/*
 * Defines the new sale screen's fixed slot content as top-level composable lambdas: icons, labels
 * and button bodies. Because each is a top-level val, it is built once at class initialization and
 * passed by reference, so the same instance is reused on every recomposition. Lambdas typed with a
 * RowScope receiver fit Row-based slots such as button content, and plain ones fit icon or label
 * slots. The two file annotations put these declarations into the JVM class NewSaleScreenKt, which
 * any other file declaring that same name also shares.
 */
@file:JvmMultifileClass
@file:JvmName("NewSaleScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AddShoppingCart
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The back icon carries a content description so accessibility services can announce it.
 * Decorative icons below pass null instead.
 */
val backIconContent: @Composable () -> Unit = { Icon(Icons.Default.ArrowBack, contentDescription = "Back") }

/**
 * Icon and text sit side by side in the caller's Row, with an 8 dp gap between them. The icon has
 * no description because the "Checkout" text already labels the button. Both are tinted black
 * rather than taking colors from the theme.
 */
val checkoutButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.ShoppingCart,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = Color.Black
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text("Checkout",color = Color.Black)
}

/**
 * Receives the SnackbarData from the host that shows it, so its message and action come from
 * there. The container and action colors are read from the current MaterialTheme each time it
 * composes, while the text stays black.
 */
val snackbarContent: @Composable (androidx.compose.material3.SnackbarData) -> Unit = { snackbarData ->
    Snackbar(
        snackbarData = snackbarData,
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = Color.Black,
        actionColor = MaterialTheme.colorScheme.primary
    )
}

val addQuickProductContent: @Composable () -> Unit = { Text("Add Quick Product", color = Color.Black) }

val shoppingCartAddContent: @Composable () -> Unit = { Icon(Icons.Default.AddShoppingCart, contentDescription = null, tint = Color.Black) }

val searchProductsContent: @Composable () -> Unit = { Text("Search products...") }

val searchIconContent: @Composable () -> Unit = { Icon(Icons.Default.Search, contentDescription = null) }

val clearIconContent: @Composable () -> Unit = { Icon(Icons.Default.Clear, contentDescription = "Clear") }

val scanSkuContent: @Composable () -> Unit = { Icon(Icons.Default.CameraAlt, contentDescription = "Scan SKU with Camera") }

val allFilterContent: @Composable () -> Unit = { Text("All") }

/**
 * The icon is set to 18 dp and has no content description, so any label must come from the
 * surrounding slot.
 */
val checkCircleContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.CheckCircle,
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
}

val paddedCheckCircleContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.CheckCircle,
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
}

/**
 * The tint follows the theme's onSurfaceVariant color, so it changes with the active color scheme.
 */
val resetDateTimeContent: @Composable () -> Unit = {
    Icon(
        Icons.Default.Refresh,
        contentDescription = "Reset date/time",
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

/**
 * The LazyItemScope receiver means this runs as the body of a lazy list item. It adds an empty
 * item 86 dp tall.
 */
val itemSpacerContent: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(86.dp)) }

/**
 * This icon reads the theme's primary color as its tint, unlike addToCartContent, which keeps the
 * slot's default.
 */
val removeIconContent: @Composable () -> Unit = { Icon(Icons.Default.Remove, contentDescription = "Remove", tint = MaterialTheme.colorScheme.primary) }

val addToCartContent: @Composable () -> Unit = { Icon(Icons.Default.Add, contentDescription = "Add to cart") }

val closeIconSheetContent: @Composable () -> Unit = { Icon(Icons.Default.Close, contentDescription = "Close") }

/**
 * The rupee sign in the label marks the unit of the amount field. It uses the small label style in
 * light gray.
 */
val cashAmountContent: @Composable () -> Unit = { Text("CASH Amount (₹)", color = Color.LightGray, style = MaterialTheme.typography.labelSmall) }

val upiAmountContent: @Composable () -> Unit = { Text("UPI Amount (₹)", color = Color.LightGray, style = MaterialTheme.typography.labelSmall) }

val dismissButtonContent: @Composable RowScope.() -> Unit = { Text("Cancel", color = Color.White) }

val closeIconContent: @Composable () -> Unit = { Icon(Icons.Default.Close, contentDescription = "Close") }

val cancelDialogContent: @Composable RowScope.() -> Unit = { Text("Cancel") }

val confirmButtonContent: @Composable RowScope.() -> Unit = { Text("Confirm", color = Color.Black) }

/**
 * The arrow is part of the text string itself, not a separate icon.
 */
val nextButtonContent: @Composable RowScope.() -> Unit = { Text("Next →", color = Color.Black) }

val closeIconPanelContent: @Composable () -> Unit = { Icon(Icons.Default.Close, contentDescription = "Close") }

val manualEntryContent: @Composable RowScope.() -> Unit = { Text("Use Manual Entry") }

val closeIconDialogContent: @Composable () -> Unit = { Icon(Icons.Default.Close, contentDescription = "Close") }

val enterSkuContent: @Composable () -> Unit = { Text("Enter SKU") }

val cancelOutlinedContent: @Composable RowScope.() -> Unit = { Text("Cancel") }

val searchButtonContent: @Composable RowScope.() -> Unit = { Text("Search") }

val addToCartButtonContent: @Composable RowScope.() -> Unit = { Text("Add to Cart", color = Color.Black) }

val cancelTextContent: @Composable RowScope.() -> Unit = { Text("Cancel") }

/**
 * The bold weight is applied on top of the headlineSmall style.
 */
val productFoundContent: @Composable () -> Unit = { Text("Product Found", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall) }

/**
 * These two icons come as a pair for a quantity stepper, and their descriptions tell assistive
 * tools which way each one changes the value.
 */
val decreaseIconContent: @Composable () -> Unit = { Icon(Icons.Default.Remove, contentDescription = "Decrease") }

val increaseIconContent: @Composable () -> Unit = { Icon(Icons.Default.Add, contentDescription = "Increase") }
