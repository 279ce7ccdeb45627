@file:JvmName("DiscountInputDialogKt")

package com.solsavia.aizahboutiquekmm.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.solsavia.aizahboutiquekmm.domain.model.DiscountInfo
import com.solsavia.aizahboutiquekmm.domain.model.DiscountType
import com.solsavia.aizahboutiquekmm.presentation.screens.formatAmount

internal val discountDialogTitle: @Composable () -> Unit = { Text("Apply Discount") }

internal val applyButtonContent: @Composable RowScope.() -> Unit = { Text("Apply", color = Color.Black) }

internal val cancelButtonContent: @Composable RowScope.() -> Unit = { Text("Cancel") }

/**
 * The discount of the cart line at [index], whose total is [amount]: a fixed rupee amount or a
 * percentage, kept only when DiscountInfo.isValid for that amount.
 */
@Composable
fun DiscountInputDialog(
    amount: Double,
    index: Int,
    discount: DiscountInfo? = null,
    onConfirm: (DiscountInfo) -> Unit,
    onDismiss: () -> Unit
) {
    val type = remember(index) { mutableStateOf(discount?.type ?: DiscountType.FIXED) }
    val value = remember(index) { mutableStateOf(discount?.value?.takeIf { it > 0 }?.toString() ?: "") }
    val error = remember(index) { mutableStateOf<String?>(null) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = discountDialogTitle,
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                itemSummaryContent(amount, index, this)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    FilterChip(selected = type.value == DiscountType.FIXED, onClick = { type.value = DiscountType.FIXED; error.value = null }, label = { Text("Amount (₹)") })
                    FilterChip(selected = type.value == DiscountType.PERCENTAGE, onClick = { type.value = DiscountType.PERCENTAGE; error.value = null }, label = { Text("Percent (%)") })
                }
                OutlinedTextField(
                    value = value.value,
                    onValueChange = { value.value = it; error.value = null },
                    label = { discountInputLabel(type) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    isError = error.value != null,
                    singleLine = true
                )
                error.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
                val preview = value.value.toDoubleOrNull()?.let { DiscountInfo(type.value, it) }
                if (preview != null && preview.isValid(amount)) {
                    Text("Final price: ₹${formatAmount(preview.calculateFinalPrice(amount))}")
                }
            }
        },
        confirmButton = {
            Button(onClick = {
                val info = value.value.toDoubleOrNull()?.let { DiscountInfo(type.value, it) }
                when {
                    info == null -> error.value = "Enter a valid number"
                    !info.isValid(amount) -> error.value =
                        if (info.type == DiscountType.PERCENTAGE) "Percentage must be between 0 and 100"
                        else "Discount cannot exceed ₹${formatAmount(amount)}"
                    else -> onConfirm(info)
                }
            }, content = applyButtonContent)
        },
        dismissButton = { TextButton(onClick = onDismiss, content = cancelButtonContent) }
    )
}

/** The line the discount is for: its place in the cart ([index], from 0) and its total [amount]. */
@Composable
fun itemSummaryContent(amount: Double, index: Int, scope: ColumnScope): Any =
    Text("Item ${index + 1} total: ₹${formatAmount(amount)}")

/** The discount field's label, naming the unit of the [type] picked. */
@Composable
fun discountInputLabel(type: MutableState<DiscountType>): Any =
    Text(if (type.value == DiscountType.PERCENTAGE) "Discount (%)" else "Discount (₹)")

/** A percentage preset's button text. */
@Composable
fun dialogRowContent(percent: Int, scope: RowScope): Any = Text("$percent%")

/** A fixed-amount preset's button text. */
@Composable
fun dialogSecondaryRowContent(amount: Int, scope: RowScope): Any = Text("₹$amount")

/** Common percentages (5, 10, 15, 20) that fill the discount field ([value]) when picked. */
@Composable
fun renderQuickPresets(value: MutableState<String>, scope: AnimatedVisibilityScope): Any =
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        listOf(5, 10, 15, 20).forEach { percent ->
            TextButton(onClick = { value.value = percent.toString() }) { dialogRowContent(percent, this) }
        }
    }
