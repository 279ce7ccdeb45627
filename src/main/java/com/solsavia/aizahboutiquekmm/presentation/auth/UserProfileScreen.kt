package com.solsavia.aizahboutiquekmm.presentation.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.callbacks.FieldValidators
import app.ui.callbacks.saveProfileCoroutine
import com.solsavia.aizahboutiquekmm.domain.model.User
import kotlinx.coroutines.launch

/**
 * Bottom sheet to edit the user's display name and phone and the shop's name and address. The
 * fields start from [user], [shopName] and [shopAddress]; Save checks them with the registration
 * validators, then runs [onSave] (display name, shop name, shop address, phone) and closes the
 * sheet through [onDismiss] when it returns true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditProfileBottomSheet(
    user: User,
    shopName: String,
    shopAddress: String,
    onDismiss: () -> Unit,
    onSave: suspend (displayName: String, shopName: String, shopAddress: String, phone: String) -> Boolean
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val displayNameState = remember { mutableStateOf(user.displayName) }
    val shopNameState = remember { mutableStateOf(shopName) }
    val shopAddressState = remember { mutableStateOf(shopAddress) }
    val phoneState = remember { mutableStateOf(user.phone) }
    val savingState = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf<String?>(null) }

    ModalBottomSheet(onDismissRequest = { if (!savingState.value) onDismiss() }, sheetState = sheetState) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("Edit Profile", style = MaterialTheme.typography.titleLarge)
            OutlinedTextField(
                value = displayNameState.value,
                onValueChange = { displayNameState.value = it },
                label = { Text("Display Name") },
                singleLine = true,
                enabled = !savingState.value,
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = shopNameState.value,
                onValueChange = { shopNameState.value = it },
                label = { Text("Shop Name") },
                singleLine = true,
                enabled = !savingState.value,
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = shopAddressState.value,
                onValueChange = { shopAddressState.value = it },
                label = { Text("Shop Address") },
                enabled = !savingState.value,
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = phoneState.value,
                onValueChange = { phoneState.value = it },
                label = { Text("Phone Number") },
                leadingIcon = { Icon(Icons.Filled.Phone, contentDescription = null) },
                singleLine = true,
                enabled = !savingState.value,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                modifier = Modifier.fillMaxWidth()
            )
            errorState.value?.let {
                Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss, enabled = !savingState.value) { Text("Cancel") }
                Button(
                    onClick = {
                        val name = displayNameState.value.trim()
                        val shop = shopNameState.value.trim()
                        val address = shopAddressState.value.trim()
                        val phone = phoneState.value.trim()
                        // The first failing field is reported, as on the registration screen.
                        val error = FieldValidators.validateShopName(shop)
                            ?: FieldValidators.validateShopAddress(address)
                            ?: FieldValidators.validatePhone(phone)
                        if (error != null) {
                            errorState.value = error
                        } else {
                            scope.launch {
                                saveProfileCoroutine(onSave, name, shop, address, phone, onDismiss, savingState, errorState)
                            }
                        }
                    },
                    enabled = !savingState.value
                ) {
                    if (savingState.value) {
                        CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                    } else {
                        Text("Save")
                    }
                }
            }
        }
    }
}
