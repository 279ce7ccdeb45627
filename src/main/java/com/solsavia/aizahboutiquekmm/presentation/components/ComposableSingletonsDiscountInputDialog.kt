@file:JvmName("ComposableSingletons\$DiscountInputDialogKt")

package com.solsavia.aizahboutiquekmm.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// The discount dialog's fixed parts (DiscountInputDialogUi.kt), under the names the
// app.backup.ui accessors call (ComposableSingletonAccessor2, ComposableSingletonAccessor3).
// Each draws the part it names and hands back Unit.

@Composable @JvmName("lambda1") fun discountDialogTitleContent(): Any = discountDialogTitle.invoke()
@Composable @JvmName("lambda2") fun discountApplyButtonContent(scope: RowScope): Any = applyButtonContent.invoke(scope)
@Composable @JvmName("lambda3") fun discountCancelButtonContent(scope: RowScope): Any = cancelButtonContent.invoke(scope)
