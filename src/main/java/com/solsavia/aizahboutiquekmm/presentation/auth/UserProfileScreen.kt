package com.solsavia.aizahboutiquekmm.presentation.auth

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.device.AppConfigHolder
import app.device.rememberEmailLauncher
import app.device.rememberPhoneDialer
import app.ui.callbacks.FieldValidators
import app.ui.callbacks.SettingsActions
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

/**
 * The profile tab: the user and shop, the subscription status (or the way to upgrade when there is
 * none), edit profile, the legal documents, the help line, sharing the app and logout (asks first).
 */
@Composable
fun UserProfileScreen(
    user: User,
    shopName: String,
    shopAddress: String,
    onSaveProfile: suspend (displayName: String, shopName: String, shopAddress: String, phone: String) -> Boolean,
    onOpenLegalDocument: (docType: String) -> Unit,
    onLogout: () -> Unit,
    isLoggingOut: Boolean = false,
    logoutStatus: String = ""
) {
    val context = LocalContext.current
    val config = AppConfigHolder.configFlow.collectAsState().value
    val phoneDialer = rememberPhoneDialer()
    val emailLauncher = rememberEmailLauncher()
    val showEditState = remember { mutableStateOf(false) }
    val showLogoutState = remember { mutableStateOf(false) }
    val appLinkState = remember(config.appLink) { mutableStateOf(config.appLink) }
    val shareApp = SettingsActions({ text ->
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text as String)
        context.startActivity(Intent.createChooser(send, "Share app").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }, appLinkState, 0)
    LazyColumn(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            Text(user.displayName, style = MaterialTheme.typography.titleLarge)
            Text(user.username, style = MaterialTheme.typography.bodyMedium)
            Text(shopName, style = MaterialTheme.typography.titleMedium)
            if (shopAddress.isNotBlank()) Text(shopAddress, style = MaterialTheme.typography.bodySmall)
        }
        // The status row needs both the subscription id and the expiry; the upgrade row shows only without an id.
        if (user.subscriptionId != null && user.subscriptionExpireAt != null) {
            item { Text("Subscription active until ${kotlinx.datetime.Instant.fromEpochMilliseconds(user.subscriptionExpireAt)}") }
        }
        if (user.subscriptionId == null) {
            item { Text("Upgrade to a subscription plan", modifier = Modifier.clickable { if (config.helpLineNumber.isNotBlank()) phoneDialer.dial(config.helpLineNumber) }) }
        }
        item { HorizontalDivider() }
        val rows = listOf(
            "Edit Profile" to { showEditState.value = true },
            config.privacyPolicyTitle to { onOpenLegalDocument("privacy_policy") },
            config.termsTitle to { onOpenLegalDocument("terms_and_conditions") },
            "Help line ${config.helpLineNumber}".trim() to { phoneDialer.dial(config.helpLineNumber) },
            "Email ${config.helpLineEmail}".trim() to { emailLauncher.launch(config.helpLineEmail) },
            "Share App" to shareApp,
            "Logout" to { showLogoutState.value = true }
        )
        rows.forEach { (label, action) ->
            item { TextButton(onClick = action, enabled = !isLoggingOut, modifier = Modifier.fillMaxWidth()) { Text(label) } }
        }
        if (isLoggingOut) item { Row { CircularProgressIndicator(modifier = Modifier.size(18.dp)); Text(logoutStatus) } }
    }
    if (showEditState.value) {
        EditProfileBottomSheet(user, shopName, shopAddress, { showEditState.value = false }, onSaveProfile)
    }
    if (showLogoutState.value) {
        AlertDialog(
            onDismissRequest = { showLogoutState.value = false },
            title = { Text("Logout") },
            text = { Text("Logging out deletes the data stored on this device. Continue?") },
            confirmButton = { TextButton(onClick = { showLogoutState.value = false; onLogout() }) { Text("Logout") } },
            dismissButton = { TextButton(onClick = { showLogoutState.value = false }) { Text("Cancel") } }
        )
    }
}
