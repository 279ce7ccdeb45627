@file:JvmName("CustomerFormBottomSheetKt")

package com.solsavia.aizahboutiquekmm.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.window.Dialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile

// The file is not named after its facade, so that the name of the compiler's singletons for it
// stays free for the form's fixed pieces (ComposableSingletonsCustomerFormBottomSheet.kt).

private val Pieces = `ComposableSingletons$CustomerFormBottomSheetKt`

/**
 * Add or edit a customer: name, phone (digits only) and location. A blank name, an invalid phone or
 * one that another customer of [items] has (the edited [profile] aside) is refused with a message;
 * otherwise [onSubmit] gets (name, phone, location) as typed. [isSaving] disables the button.
 */
@Composable
fun CustomerFormBottomSheet(
    profile: CustomerProfile?,
    items: List<CustomerProfile>,
    onDismiss: () -> Unit,
    onSubmit: (String, String, String) -> Unit,
    isSaving: Boolean = false
) {
    val nameState = remember(profile) { mutableStateOf(profile?.name.orEmpty()) }
    val contactState = remember(profile) { mutableStateOf(profile?.phone.orEmpty()) }
    val addressState = remember(profile) { mutableStateOf(profile?.location.orEmpty()) }
    val nameTouched = remember { mutableStateOf(false) }
    val contactTouched = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf("") }
    // A dialog window rather than ModalBottomSheet: the sheet's popup keeps the test host's main
    // looper busy with frames and never lets it idle.
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.large) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(if (profile == null) "Add Customer" else "Edit Customer", style = MaterialTheme.typography.titleLarge)
            OutlinedTextField(
                value = nameState.value,
                onValueChange = { nameState.value = it },
                label = Pieces.nameLabel,
                isError = nameTouched.value && nameState.value.isBlank(),
                supportingText = if (nameTouched.value && nameState.value.isBlank()) Pieces.nameRequiredText else null,
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = contactState.value,
                onValueChange = { input ->
                    // Digits only; the message follows the number as it is typed.
                    val digits = input.filter { it.isDigit() }
                    contactState.value = digits
                    val duplicate = findDuplicatePhoneMessage(items, profile, digits)
                    errorMessage.value = duplicate.ifEmpty {
                        if (!isValidPhoneNumber(digits) && digits.isNotEmpty()) "Invalid phone. Use 10-digit mobile (optionally prefix 0 or 91)" else ""
                    }
                },
                label = Pieces.phoneLabel,
                isError = errorMessage.value.isNotEmpty(),
                supportingText = if (errorMessage.value.isNotEmpty()) ({ renderStateText(errorMessage) }) else null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = addressState.value,
                onValueChange = { addressState.value = it },
                label = Pieces.locationLabel,
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Button(
                onClick = {
                    val validPhone = isValidPhoneNumber(contactState.value)
                    val duplicateMessage = findDuplicatePhoneMessage(items, profile, contactState.value)
                    if (nameState.value.isBlank()) {
                        nameTouched.value = true
                    } else if (validPhone && duplicateMessage.isEmpty()) {
                        onSubmit(nameState.value, contactState.value, addressState.value)
                    } else {
                        contactTouched.value = true
                        errorMessage.value = duplicateMessage.ifEmpty { "Invalid phone. Use 10-digit mobile (optionally prefix 0 or 91)" }
                    }
                },
                enabled = !isSaving,
                modifier = Modifier.fillMaxWidth()
            ) {
                saveButtonContent(profile != null, this)
            }
        }
        }
    }
}

/** The text of [state] (the phone's message under its field). */
@Composable
fun renderStateText(state: MutableState<String>): Any = Text(state.value)

/** The form's button: "Update Customer" when [isEditing] a customer, else "Save Customer". */
@Composable
fun saveButtonContent(isEditing: Boolean, scope: RowScope): Any = Text(if (isEditing) "Update Customer" else "Save Customer")
