package com.solsavia.aizahboutiquekmm.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.solsavia.aizahboutiquekmm.domain.model.DiscountInfo
import com.solsavia.aizahboutiquekmm.domain.model.DiscountType
import com.solsavia.aizahboutiquekmm.presentation.screens.formatAmount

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
        title = { Text("Apply Discount") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Item total: ₹${formatAmount(amount)}")
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    FilterChip(selected = type.value == DiscountType.FIXED, onClick = { type.value = DiscountType.FIXED; error.value = null }, label = { Text("Amount (₹)") })
                    FilterChip(selected = type.value == DiscountType.PERCENTAGE, onClick = { type.value = DiscountType.PERCENTAGE; error.value = null }, label = { Text("Percent (%)") })
                }
                OutlinedTextField(
                    value = value.value,
                    onValueChange = { value.value = it; error.value = null },
                    label = { Text("Discount") },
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
            }) { Text("Apply", color = Color.Black) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }
    )
}
