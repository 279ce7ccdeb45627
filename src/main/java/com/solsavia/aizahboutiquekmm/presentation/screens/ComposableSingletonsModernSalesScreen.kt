/*
 * Holds fixed pieces of the sales screen's UI (logo row, empty-cart state, button labels and
 * icons), each written once as a composable function. Each piece is then wrapped in a top-level
 * lambda value so callers can pass the same instance as slot content. The lambdas only forward to
 * the functions, handing on their receiver scope where they have one, and the empty-state card
 * takes its round icon from cartIconLambda. The JvmName-annotated functions at the end expose the
 * same functions under other JVM names with the result widened to Any. Nothing here keeps state;
 * colors and type come from the MaterialTheme in effect where each piece is called.
 */
@file:JvmName("ComposableSingletons\$ModernSalesScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddShoppingCart
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.CurrencyExchange
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.solsavia.aizahboutiquekmm.util.appLogoPainter

/**
 * The 12 dp spacer indents the logo from the row's start. The image is fitted inside a 40 dp box,
 * keeping its aspect ratio, and then clipped to a circle, so a non-square painter shows with empty
 * bands inside the round crop.
 */
@Composable
internal fun appLogoRow() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(modifier = Modifier.width(12.dp))
        Image(
            painter = appLogoPainter,
            contentDescription = "App Logo",
            contentScale = ContentScale.Fit,
            modifier = Modifier.size(40.dp).clip(CircleShape)
        )
    }
}

@Composable
internal fun cartIconContent() {
    // Fills the space its parent gives it and centres a 36 dp icon. Inside the 72 dp circular
    // Surface of emptyStateCardContent, that leaves (72 - 36) / 2 = 18 dp around the icon on each
    // side.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // With a null contentDescription the icon is treated as decorative, so accessibility
        // services skip it.
        Icon(
            imageVector = Icons.Outlined.ShoppingCart,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
            modifier = Modifier.size(36.dp)
        )
    }
}

@Composable
internal fun emptyStateCardContent(scope: ColumnScope) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon content comes from the shared cartIconLambda value declared lower in this file,
        // not from an inline lambda.
        Surface(
            color = MaterialTheme.colorScheme.primaryContainer,
            shape = CircleShape,
            modifier = Modifier.size(72.dp),
            content = cartIconLambda
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "No transactions yet",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
        // This uses the same onSurfaceVariant color as the title at 70% alpha, so the hint reads
        // dimmer than the heading above it.
        Text(
            text = "Start your first sale to see it here",
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
internal fun emptyStateItemContent(scope: LazyItemScope) {
    previewEmptyStateCard()
}

@Composable
internal fun viewAllButtonContent(scope: RowScope) {
    // These three children are laid out by whatever Row or button receives this content: the text,
    // a 4 dp gap, then a 16 dp arrow.
    Text("View All")
    Spacer(modifier = Modifier.width(4.dp))
    Icon(
        imageVector = Icons.Default.ArrowForward,
        contentDescription = null,
        modifier = Modifier.size(16.dp)
    )
}

@Composable
internal fun quickSaleIcon() {
    Icon(
        Icons.Default.QrCodeScanner,
        contentDescription = "Quick Sale",
        tint = MaterialTheme.colorScheme.primary
    )
}

@Composable
internal fun spacerItemContent(scope: LazyItemScope) {
    // Adds a blank item with a fixed 60 dp height to the lazy list it is placed in.
    Spacer(modifier = Modifier.height(60.dp))
}

@Composable
internal fun upgradeButtonText(scope: RowScope) {
    // The fixed black color ignores the theme, so the label stays black whatever the color scheme.
    Text("Upgrade", color = Color.Black)
}

@Composable
internal fun currencyIcon() {
    Icon(
        Icons.Default.CurrencyExchange,
        contentDescription = "Amount code decoder",
        tint = MaterialTheme.colorScheme.primary
    )
}

@Composable
internal fun newSaleText() {
    Text(text = "New Sale", color = Color.Black, fontWeight = FontWeight.SemiBold)
}

@Composable
internal fun addToCartIcon() {
    Icon(Icons.Default.AddShoppingCart, contentDescription = null)
}

/**
 * Each of these values is created once, when the file's top-level values are initialized. Every
 * caller therefore receives the same lambda instance instead of a new one on each recomposition.
 */
internal val appLogoRowLambda: @Composable () -> Unit = {
    appLogoRow()
}

internal val cartIconLambda: @Composable () -> Unit = {
    cartIconContent()
}

/**
 * The receiver `this` is passed on as the explicit scope argument, which lets one plain function
 * serve both the lambda and the JvmName entry point below.
 */
internal val emptyStateCardLambda: @Composable ColumnScope.() -> Unit = {
    emptyStateCardContent(this)
}

internal val emptyStateItemLambda: @Composable LazyItemScope.() -> Unit = {
    emptyStateItemContent(this)
}

internal val viewAllLambda: @Composable RowScope.() -> Unit = {
    viewAllButtonContent(this)
}

internal val quickSaleLambda: @Composable () -> Unit = {
    quickSaleIcon()
}

internal val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
    spacerItemContent(this)
}

internal val upgradeButtonLambda: @Composable RowScope.() -> Unit = {
    upgradeButtonText(this)
}

internal val currencyIconLambda: @Composable () -> Unit = {
    currencyIcon()
}

internal val newSaleLambda: @Composable () -> Unit = {
    newSaleText()
}

internal val addToCartIconLambda: @Composable () -> Unit = {
    addToCartIcon()
}

// The parts above under the names the app.sales dispatchers call (SingletonComposableRouter,
// SingletonComposeRouter); each hands back Unit.

@Composable @JvmName("firstStaticContent") fun modernSalesAppLogoRow(): Any = appLogoRow()
/**
 * JvmName changes only the name seen from the JVM side. Kotlin callers still use
 * modernSalesCartIcon, which draws the bare cart icon and not the card.
 */
@Composable @JvmName("showEmptyStateCard") fun modernSalesCartIcon(): Any = cartIconContent()
@Composable @JvmName("secondStaticContent") fun modernSalesQuickSaleIcon(): Any = quickSaleIcon()
@Composable @JvmName("thirdStaticContent") fun modernSalesCurrencyIcon(): Any = currencyIcon()
@Composable @JvmName("fourthStaticContent") fun modernSalesNewSaleText(): Any = newSaleText()
@Composable @JvmName("fifthStaticContent") fun modernSalesAddToCartIcon(): Any = addToCartIcon()
/**
 * Unlike the receiver lambdas above, these entry points need the caller to supply the ColumnScope,
 * RowScope or LazyItemScope as an ordinary argument.
 */
@Composable @JvmName("firstScopeContent") fun modernSalesEmptyStateCard(scope: ColumnScope): Any = emptyStateCardContent(scope)
@Composable @JvmName("secondScopeContent") fun modernSalesViewAllButton(scope: RowScope): Any = viewAllButtonContent(scope)
@Composable @JvmName("thirdScopeContent") fun modernSalesUpgradeButton(scope: RowScope): Any = upgradeButtonText(scope)
@Composable @JvmName("firstItemContent") fun modernSalesEmptyStateItem(scope: LazyItemScope): Any = emptyStateItemContent(scope)
@Composable @JvmName("secondItemContent") fun modernSalesSpacerItem(scope: LazyItemScope): Any = spacerItemContent(scope)
