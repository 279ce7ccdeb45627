/*
 * Builds a dialog for entering a manual sale item with a name, a price, an optional cost price and
 * a quantity. AddManualItemDialog remembers one MutableState per field plus an error message. It
 * hands the same state objects to the field column and to the Add button, so typed text reaches
 * the ManualItemSubmitAction that the button runs together with onAdd. The error text and the
 * field outlines show only while errorState is non-null. Two public wrappers expose the Add and
 * Cancel buttons on their own.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.sales.ManualItemSubmitAction

/**
 * Builds the Add button, whose click runs a ManualItemSubmitAction built over onAdd and the form's
 * shared states.
 */
@Composable
private fun addManualItemConfirmButton(
    onAdd: (String, Double, Double?, Int) -> Unit,
    priceState: MutableState<String>,
    errorState: MutableState<String?>,
    costPriceState: MutableState<String>,
    quantityState: MutableState<String>,
    nameState: MutableState<String>
) {
    // Keyed on onAdd only, because the state objects are remembered in AddManualItemDialog and
    // keep their identity across recompositions; only a new onAdd needs a new action.
    val submitAction = remember(onAdd) { ManualItemSubmitAction(onAdd, priceState, errorState, costPriceState, quantityState, nameState) }
    Button(onClick = submitAction, content = manualItemAddButtonContent)
}

/**
 * Cancel only calls onDismiss, the same callback the dialog uses for outside dismissal.
 */
@Composable
private fun addManualItemCancelButton(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss, content = manualItemCancelButtonContent)
}

@Composable
fun AddManualItemDialog(
    onDismiss: () -> Unit,
    onAdd: (String, Double, Double?, Int) -> Unit
) {
    // The field text lives here, not inside the field composables, so that the fields and the Add
    // button read and write the same objects; it is all dropped, resetting the form, when the
    // dialog leaves composition.
    val nameState = remember { mutableStateOf("") }
    val priceState = remember { mutableStateOf("") }
    val costPriceState = remember { mutableStateOf("") }
    // Quantity starts at "1", while the other fields start empty.
    val quantityState = remember { mutableStateOf("1") }
    // null while the form has no validation error
    val errorState = remember { mutableStateOf<String?>(null) }
    // Tapping outside or pressing back calls the same onDismiss as the Cancel button.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = manualItemDialogTitle,
        text = { addManualItemFields(nameState, priceState, errorState, costPriceState, quantityState) },
        confirmButton = { addManualItemConfirmButton(onAdd, priceState, errorState, costPriceState, quantityState, nameState) },
        dismissButton = { addManualItemCancelButton(onDismiss) }
    )
}

/** The dialog's Add button (its confirm button), for the first commit's dispatchers. */
@Composable
fun manualSaleFormContent(
    onAdd: (String, Double, Double?, Int) -> Unit,
    priceState: MutableState<String>,
    errorState: MutableState<String?>,
    costPriceState: MutableState<String>,
    quantityState: MutableState<String>,
    nameState: MutableState<String>
): Any = addManualItemConfirmButton(onAdd, priceState, errorState, costPriceState, quantityState, nameState)

/** The dialog's Cancel button (its dismiss button), for the first commit's dispatchers. */
@Composable
fun manualSaleActionButton(onDismiss: () -> Unit): Any = addManualItemCancelButton(onDismiss)

@Composable
private fun addManualItemFields(
    nameState: MutableState<String>,
    priceState: MutableState<String>,
    errorState: MutableState<String?>,
    costPriceState: MutableState<String>,
    quantityState: MutableState<String>
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedTextField(
            value = nameState.value,
            onValueChange = { nameState.value = it },
            label = manualItemNameLabel,
            placeholder = manualItemNamePlaceholder,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true
        )
        // Editing price, cost price or quantity clears errorState, which hides the message and
        // every outline at once; editing the name leaves the error in place. Price is outlined
        // only while an error is set and the field is blank.
        OutlinedTextField(
            value = priceState.value,
            onValueChange = {
                priceState.value = it
                errorState.value = null
            },
            label = manualItemPriceLabel,
            placeholder = manualItemPricePlaceholder,
            modifier = Modifier.fillMaxWidth(),
            isError = errorState.value != null && priceState.value.isBlank(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true
        )
        // optional field: only flagged when something non-numeric was entered
        OutlinedTextField(
            value = costPriceState.value,
            onValueChange = {
                costPriceState.value = it
                errorState.value = null
            },
            label = manualItemCostPriceLabel,
            placeholder = manualItemCostPricePlaceholder,
            modifier = Modifier.fillMaxWidth(),
            isError = errorState.value != null && !costPriceState.value.isBlank() && costPriceState.value.toDoubleOrNull() == null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true
        )
        // Like price, quantity is outlined only when an error is set and the field is blank.
        OutlinedTextField(
            value = quantityState.value,
            onValueChange = {
                quantityState.value = it
                errorState.value = null
            },
            label = manualItemQuantityLabel,
            placeholder = manualItemQuantityPlaceholder,
            modifier = Modifier.fillMaxWidth(),
            isError = errorState.value != null && quantityState.value.isBlank(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
        )
        // Whatever text errorState holds is shown as is, in the theme's error colour.
        if (errorState.value != null) {
            Text(errorState.value!!, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
        Text("* Required fields. If name is empty, a default name will be used.", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
