/*
 * Forwards each fixed part of the new sale screen to a composable content value of this package
 * and returns that call's result, typed Any. The file-level JvmName puts all these functions in
 * the class ComposableSingletons$NewSaleScreenKt, and each function's own JvmName fixes its method
 * name there. For example, newSaleSnackbar(data) compiles to snackbar and invokes snackbarContent
 * with data. The functions share no state and need no call order.
 */
@file:JvmName("ComposableSingletons\$NewSaleScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

// The new sale's fixed parts (NewSaleScreenParts.kt), under the names the app.sales dispatchers
// call (NewSaleComposableDispatch, ItemComposableDispatch, SingletonComposableRouter,
// SingletonComposeRouter). Each draws the part it names and hands back Unit.

@Composable @JvmName("backIcon") fun newSaleBackIcon(): Any = backIconContent.invoke()
/**
 * Each close-icon variant invokes its own content value, so changing one leaves the others alone.
 * The JVM name closeIconAlt goes with closeIconContent, not with a value named Alt.
 */
@Composable @JvmName("closeIconAlt") fun newSaleCloseIcon(): Any = closeIconContent.invoke()
@Composable @JvmName("closeIconPanel") fun newSaleCloseIconPanel(): Any = closeIconPanelContent.invoke()
@Composable @JvmName("closeIconDialog") fun newSaleCloseIconDialog(): Any = closeIconDialogContent.invoke()
@Composable @JvmName("closeIconSheet") fun newSaleCloseIconSheet(): Any = closeIconSheetContent.invoke()
@Composable @JvmName("enterSkuText") fun newSaleEnterSkuText(): Any = enterSkuContent.invoke()
@Composable @JvmName("checkCircleIcon") fun newSaleCheckCircleIcon(): Any = checkCircleContent.invoke()
@Composable @JvmName("checkCircleIconPadded") fun newSaleCheckCircleIconPadded(): Any = paddedCheckCircleContent.invoke()
@Composable @JvmName("productFoundText") fun newSaleProductFoundText(): Any = productFoundContent.invoke()
@Composable @JvmName("decreaseIcon") fun newSaleDecreaseIcon(): Any = decreaseIconContent.invoke()
@Composable @JvmName("increaseIcon") fun newSaleIncreaseIcon(): Any = increaseIconContent.invoke()
@Composable @JvmName("addQuickProductText") fun newSaleAddQuickProductText(): Any = addQuickProductContent.invoke()
/**
 * The names here say addToCart, but this invokes shoppingCartAddContent, while addIconLabeled
 * below invokes addToCartContent. Go by the invoked value when changing either one.
 */
@Composable @JvmName("addToCartIcon") fun newSaleAddToCartIcon(): Any = shoppingCartAddContent.invoke()
@Composable @JvmName("addIconLabeled") fun newSaleAddIconLabeled(): Any = addToCartContent.invoke()
@Composable @JvmName("searchProductsPlaceholder") fun newSaleSearchProductsPlaceholder(): Any = searchProductsContent.invoke()
@Composable @JvmName("searchIcon") fun newSaleSearchIcon(): Any = searchIconContent.invoke()
@Composable @JvmName("clearIcon") fun newSaleClearIcon(): Any = clearIconContent.invoke()
@Composable @JvmName("scanSkuCameraIcon") fun newSaleScanSkuCameraIcon(): Any = scanSkuContent.invoke()
@Composable @JvmName("allFilterText") fun newSaleAllFilterText(): Any = allFilterContent.invoke()
@Composable @JvmName("resetDateTimeIcon") fun newSaleResetDateTimeIcon(): Any = resetDateTimeContent.invoke()
@Composable @JvmName("removeIcon") fun newSaleRemoveIcon(): Any = removeIconContent.invoke()
@Composable @JvmName("cashAmountLabel") fun newSaleCashAmountLabel(): Any = cashAmountContent.invoke()
@Composable @JvmName("upiAmountLabel") fun newSaleUpiAmountLabel(): Any = upiAmountContent.invoke()

/**
 * From here on, every function takes an argument and passes it straight to its content value. Here
 * that argument is the SnackbarData.
 */
@Composable @JvmName("snackbar") fun newSaleSnackbar(data: SnackbarData): Any = snackbarContent.invoke(data)
@Composable @JvmName("itemSpacer") fun newSaleItemSpacer(scope: LazyItemScope): Any = itemSpacerContent.invoke(scope)

/**
 * The JVM names firstScopeContent to fifthScopeContent are ordinal, so only the Kotlin names tell
 * which button each draws. Callers bound to these names depend on the pairing kept here; for
 * example, secondScopeContent must stay the dismiss button.
 */
@Composable @JvmName("firstScopeContent") fun newSaleCheckoutButton(scope: RowScope): Any = checkoutButtonContent.invoke(scope)
@Composable @JvmName("secondScopeContent") fun newSaleDismissButton(scope: RowScope): Any = dismissButtonContent.invoke(scope)
@Composable @JvmName("thirdScopeContent") fun newSaleCancelDialogButton(scope: RowScope): Any = cancelDialogContent.invoke(scope)
@Composable @JvmName("fourthScopeContent") fun newSaleConfirmButton(scope: RowScope): Any = confirmButtonContent.invoke(scope)
@Composable @JvmName("fifthScopeContent") fun newSaleNextButton(scope: RowScope): Any = nextButtonContent.invoke(scope)
/**
 * The RowScope becomes the content's receiver, which lets it use row-only modifiers such as
 * weight.
 */
@Composable @JvmName("manualEntryButton") fun newSaleManualEntryButton(scope: RowScope): Any = manualEntryContent.invoke(scope)
@Composable @JvmName("cancelOutlinedButton") fun newSaleCancelOutlinedButton(scope: RowScope): Any = cancelOutlinedContent.invoke(scope)
@Composable @JvmName("searchButton") fun newSaleSearchButton(scope: RowScope): Any = searchButtonContent.invoke(scope)
@Composable @JvmName("addToCartButton") fun newSaleAddToCartButton(scope: RowScope): Any = addToCartButtonContent.invoke(scope)
@Composable @JvmName("cancelTextButton") fun newSaleCancelTextButton(scope: RowScope): Any = cancelTextContent.invoke(scope)
