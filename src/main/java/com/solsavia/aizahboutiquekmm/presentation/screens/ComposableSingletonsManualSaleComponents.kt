/*
 * Builds the manual item dialog's fixed texts once, as top-level lambda vals set up when this
 * file's class loads, so each caller reuses the same instance. Every text comes from
 * ManualSaleStrings constants, so wording changes belong there. The functions at the end wrap each
 * val: the two RowScope ones pass their scope on as the receiver and the rest take nothing. Each
 * returns what invoke gives back, Unit, through its Any result. The file-level JvmName puts all of
 * these in one class of that name.
 */
@file:JvmName("ComposableSingletons\$ManualSaleComponentsKt")

package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// The manual item dialog's fixed parts (ManualSaleComponents.kt): its buttons' texts, its title
// and its fields' labels and placeholders, built once.

internal val manualItemAddButtonContent: @Composable RowScope.() -> Unit = { Text(ManualSaleStrings.ADD_BUTTON) }
/**
 * The RowScope receiver lets both button contents go straight into a Button's content slot, which
 * is a RowScope lambda.
 */
internal val manualItemCancelButtonContent: @Composable RowScope.() -> Unit = { Text(ManualSaleStrings.CANCEL_BUTTON) }
internal val manualItemDialogTitle: @Composable () -> Unit = { Text(ManualSaleStrings.ADD_MANUAL_ITEM_DIALOG_TITLE) }
/**
 * Each field has a label and a placeholder, for name, price, cost price and quantity in turn.
 */
internal val manualItemNameLabel: @Composable () -> Unit = { Text(ManualSaleStrings.ADD_MANUAL_ITEM_NAME_LABEL) }
internal val manualItemNamePlaceholder: @Composable () -> Unit = { Text(ManualSaleStrings.ADD_MANUAL_ITEM_NAME_PLACEHOLDER) }
internal val manualItemPriceLabel: @Composable () -> Unit = { Text(ManualSaleStrings.ADD_MANUAL_ITEM_PRICE_LABEL) }
internal val manualItemPricePlaceholder: @Composable () -> Unit = { Text(ManualSaleStrings.ADD_MANUAL_ITEM_PRICE_PLACEHOLDER) }
internal val manualItemCostPriceLabel: @Composable () -> Unit = { Text(ManualSaleStrings.ADD_MANUAL_ITEM_COST_PRICE_LABEL) }
internal val manualItemCostPricePlaceholder: @Composable () -> Unit = { Text(ManualSaleStrings.ADD_MANUAL_ITEM_COST_PRICE_PLACEHOLDER) }
internal val manualItemQuantityLabel: @Composable () -> Unit = { Text(ManualSaleStrings.ADD_MANUAL_ITEM_QUANTITY_LABEL) }
internal val manualItemQuantityPlaceholder: @Composable () -> Unit = { Text(ManualSaleStrings.ADD_MANUAL_ITEM_QUANTITY_PLACEHOLDER) }

// The same parts under the names the app.sales dispatchers call (SingletonComposableRouter,
// SingletonComposeRouter); each hands back Unit.

@Composable @JvmName("firstScopeContent") fun manualItemAddButton(scope: RowScope): Any = manualItemAddButtonContent.invoke(scope)
@Composable @JvmName("secondScopeContent") fun manualItemCancelButton(scope: RowScope): Any = manualItemCancelButtonContent.invoke(scope)
/**
 * The numbered JVM names run title first, then each field's label before its placeholder;
 * reordering or renaming them changes which text each name draws.
 */
@Composable @JvmName("firstStaticContent") fun manualItemTitle(): Any = manualItemDialogTitle.invoke()
@Composable @JvmName("secondStaticContent") fun manualItemNameLabelContent(): Any = manualItemNameLabel.invoke()
@Composable @JvmName("thirdStaticContent") fun manualItemNamePlaceholderContent(): Any = manualItemNamePlaceholder.invoke()
@Composable @JvmName("fourthStaticContent") fun manualItemPriceLabelContent(): Any = manualItemPriceLabel.invoke()
@Composable @JvmName("fifthStaticContent") fun manualItemPricePlaceholderContent(): Any = manualItemPricePlaceholder.invoke()
@Composable @JvmName("sixthStaticContent") fun manualItemCostPriceLabelContent(): Any = manualItemCostPriceLabel.invoke()
@Composable @JvmName("seventhStaticContent") fun manualItemCostPricePlaceholderContent(): Any = manualItemCostPricePlaceholder.invoke()
@Composable @JvmName("eighthStaticContent") fun manualItemQuantityLabelContent(): Any = manualItemQuantityLabel.invoke()
@Composable @JvmName("ninthStaticContent") fun manualItemQuantityPlaceholderContent(): Any = manualItemQuantityPlaceholder.invoke()
