/*
 * Gives the quick sale screen's fixed parts stable JVM names in the class
 * ComposableSingletons$QuickSaleScreenKt. Each function invokes a composable content value of the
 * package, passes on the row or item scope where it takes one, and returns that result as Any. No
 * state is shared and no call order is needed.
 */
@file:JvmName("ComposableSingletons\$QuickSaleScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// The quick sale's fixed parts (QuickSaleScreenUi.kt), under the names the app.sales dispatchers
// call (NewSaleComposableDispatch, ItemComposableDispatch, SaleDetailComposableDispatch). Each
// draws the part it names and hands back Unit.

@Composable @JvmName("quickSaleHeaderContent") fun quickSaleHeader(): Any = quickSaleTitle.invoke()
/**
 * Unlike its neighbours, this calls quickSaleBackIcon() rather than calling .invoke() on a content
 * value.
 */
@Composable @JvmName("backIconContent") fun quickSaleBackIconContent(): Any = quickSaleBackIcon()
@Composable @JvmName("enterSkuTextContent") fun quickSaleEnterSkuText(): Any = skuPlaceholder.invoke()
@Composable @JvmName("qrCodeIconContent") fun quickSaleQrCodeIcon(): Any = skuLeadingIcon.invoke()
@Composable @JvmName("scanningTextContent") fun quickSaleScanningText(): Any = scanningText.invoke()
@Composable @JvmName("qrScannerBoxContent") fun quickSaleQrScannerBox(): Any = scannerPlaceholder.invoke()
@Composable @JvmName("decreaseIconContent") fun quickSaleDecreaseIcon(): Any = decreaseIcon.invoke()
@Composable @JvmName("increaseIconContent") fun quickSaleIncreaseIcon(): Any = increaseIcon.invoke()

@Composable @JvmName("addButtonIconContent") fun quickSaleAddButton(scope: RowScope): Any = addButtonContent.invoke(scope)
@Composable @JvmName("viewAllButtonContent") fun quickSaleViewAllButton(scope: RowScope): Any = viewAllButtonContent.invoke(scope)
@Composable @JvmName("clearAllButtonContent") fun quickSaleClearAllButton(scope: RowScope): Any = clearAllButtonContent.invoke(scope)
@Composable @JvmName("checkoutButtonLambdaContent") fun quickSaleCheckoutButton(scope: RowScope): Any = quickSaleCheckoutButtonContent.invoke(scope)
/**
 * The product list and the cart list each get their own spacer content value, so their gaps can be
 * changed independently.
 */
@Composable @JvmName("spacerItemContent") fun quickSaleProductListSpacer(scope: LazyItemScope): Any = productListBottomSpacer.invoke(scope)
@Composable @JvmName("spacerItemSpacing") fun quickSaleCartListSpacer(scope: LazyItemScope): Any = cartListBottomSpacer.invoke(scope)
