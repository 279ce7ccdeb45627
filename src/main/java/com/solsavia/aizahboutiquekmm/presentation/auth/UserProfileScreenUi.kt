/*
 * Draws the profile tab and its edit sheet. UserProfileScreen lays out a LazyColumn whose option
 * rows all end up in profileOptionRow. It keeps two flags, showEditState and showLogoutState,
 * which show EditProfileBottomSheet and the logout AlertDialog after the list. The sheet holds its
 * own field states, checks them on Save and passes the trimmed values to saveProfileCoroutine,
 * while savingState locks its fields and buttons. The small functions returning Any are the entry
 * points for the list builder and the Java content lambdas. They reuse the same composables the
 * screen uses, so a change to profileOptionRow reaches every row.
 */
@file:JvmName("UserProfileScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.auth

import android.content.Intent
import androidx.navigation.NavHostController
import app.navigation.NavigateAction2
import app.navigation.NavigationAction
import app.navigation.NavigationAction2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.automirrored.outlined.Help
import androidx.compose.material.icons.outlined.Backup
import androidx.compose.material.icons.outlined.CloudUpload
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.FileDownload
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.People
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.PersonAdd
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material3.Card
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import app.ui.callbacks.ProfileScreenRenderer
import com.solsavia.aizahboutiquekmm.domain.model.Subscription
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
import androidx.compose.material.icons.filled.Star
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
    // skipPartiallyExpanded makes the sheet open fully instead of stopping at a half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // The field states are remembered without keys. They take user, shopName and shopAddress only
    // when the sheet first composes, so later changes to those arguments do not overwrite what has
    // been typed.
    val displayNameState = remember { mutableStateOf(user.displayName) }
    val shopNameState = remember { mutableStateOf(shopName) }
    val shopAddressState = remember { mutableStateOf(shopAddress) }
    val phoneState = remember { mutableStateOf(user.phone) }
    // False at first and handed to saveProfileCoroutine. While it is true, every field and both
    // buttons are disabled and the sheet cannot be dismissed.
    val savingState = remember { mutableStateOf(false) }
    // Shown under the fields. It is set by a failed check below and is also handed to
    // saveProfileCoroutine.
    val errorState = remember { mutableStateOf<String?>(null) }

    // While savingState is true, a dismiss request does not call onDismiss.
    ModalBottomSheet(onDismissRequest = { if (!savingState.value) onDismiss() }, sheetState = sheetState) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("Edit Profile", style = MaterialTheme.typography.titleLarge)
            profileTextField(displayNameState, "Display Name", !savingState.value)
            profileTextField(shopNameState, "Shop Name", !savingState.value)
            // The address is the only field that may wrap onto several lines.
            profileTextField(shopAddressState, "Shop Address", !savingState.value, singleLine = false)
            // isPhone adds the leading phone icon and the phone keyboard.
            profileTextField(phoneState, "Phone Number", !savingState.value, isPhone = true)
            // Draws nothing while errorState is null.
            editProfileSheetContent(errorState)
            Spacer(modifier = Modifier.height(4.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // Cancel calls onDismiss directly and is disabled while a save runs.
                profileStateAction(onDismiss, savingState)
                // Every value is trimmed before it is checked and saved, so "  Shop  " is
                // validated and saved as "Shop". Only the shop name, address and phone go through
                // the validators; the display name is passed on after trimming alone.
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
                            // A failed check shows its message and launches nothing, so the sheet
                            // stays open for another try.
                            errorState.value = error
                        } else {
                            // The save runs in the sheet's remembered scope, which is cancelled if
                            // the sheet leaves the composition.
                            scope.launch {
                                saveProfileCoroutine(onSave, name, shop, address, phone, onDismiss, savingState, errorState)
                            }
                        }
                    },
                    enabled = !savingState.value
                ) { editProfileSheetAction(savingState) }
            }
        }
    }
}

/** A field of the edit sheet on [state]; the phone field has its icon and the phone keyboard. */
@Composable
private fun profileTextField(state: MutableState<String>, label: String, enabled: Boolean, singleLine: Boolean = true, isPhone: Boolean = false) {
    // Each keystroke is written straight back into state, so Save always reads the latest text.
    // Non-phone fields get no leading icon and the default keyboard.
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        label = { Text(label) },
        leadingIcon = if (isPhone) { { Icon(Icons.Filled.Phone, contentDescription = null) } } else null,
        singleLine = singleLine,
        enabled = enabled,
        keyboardOptions = if (isPhone) KeyboardOptions(keyboardType = KeyboardType.Phone) else KeyboardOptions.Default,
        modifier = Modifier.fillMaxWidth()
    )
}

/** The edit sheet's error ([errorState]), if Save found one. */
@Composable
fun editProfileSheetContent(errorState: MutableState<String?>): Any =
    errorState.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) } ?: Unit

/** Save's label; a spinner while the profile is saved ([savingState]). */
@Composable
fun editProfileSheetAction(savingState: MutableState<Boolean>): Any =
    if (savingState.value) CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp) else Text("Save")

/** The edit sheet's display name field on [state]. */
@Composable
fun composeEditSheetFifth(state: MutableState<String>): Any = profileTextField(state, "Display Name", true)

/** The edit sheet's phone field on [state]. */
@Composable
fun composeEditSheetSixth(state: MutableState<String>): Any = profileTextField(state, "Phone Number", true, isPhone = true)

/** The edit sheet's Cancel: closes the sheet through [onClick]; it waits while [state] (saving) is raised. */
@Composable
fun profileStateAction(onClick: () -> Unit, state: MutableState<Boolean>): Any =
    TextButton(onClick = onClick, enabled = !state.value) { Text("Cancel") }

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
    logoutStatus: String = "",
    navController: NavHostController? = null,
    stats: @Composable () -> Unit = {},
    subscription: Subscription? = null,
    onBackup: (() -> Unit)? = null,
    onCloudBackup: (() -> Unit)? = null,
    onScheduleBackup: (() -> Unit)? = null,
    onExport: (() -> Unit)? = null
) {
    // Used only to start the share chooser.
    val context = LocalContext.current
    // collectAsState gives the config flow's current value. A new config recomposes the tab, so
    // the legal titles, help number, email and app link follow it.
    val config = AppConfigHolder.configFlow.collectAsState().value
    val phoneDialer = rememberPhoneDialer()
    val emailLauncher = rememberEmailLauncher()
    val showEditState = remember { mutableStateOf(false) }
    val showLogoutState = remember { mutableStateOf(false) }
    // Keyed on config.appLink: a new link creates a fresh state holding it, and the share row
    // reads that state.
    val appLinkState = remember(config.appLink) { mutableStateOf(config.appLink) }
    // Shares its argument as plain text through the system chooser; the argument must be a String
    // or the cast throws. FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is
    // not an Activity.
    val shareText: (Any?) -> Unit = { text ->
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text as String)
        context.startActivity(Intent.createChooser(send, "Share app").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
    // Flipped by tapping the subscription card. While it is true, the card shows its details and,
    // when a navController is given, the plans row appears under it.
    val subscriptionDetailsState = remember { mutableStateOf(false) }
    LazyColumn(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The Card's ColumnScope is passed on to the header body.
        item { Card(modifier = Modifier.fillMaxWidth()) { profileHeaderCardBody(user, shopName, shopAddress, this) } }
        // The status row needs both the subscription id and the expiry; the upgrade row shows only without an id.
        if (user.subscriptionId != null && user.subscriptionExpireAt != null) {
            item { renderSubscriptionItem(subscription, user, subscriptionDetailsState, this) }
            // Even with the details open, the plans row is left out when there is no navController
            // to navigate with.
            if (navController != null && subscriptionDetailsState.value) {
                item { profileOptionRow(Icons.Filled.Star, "Subscription Plans", "See the plans and how to pay", NavigateAction2(navController, 28)) }
            }
        }
        // This is checked separately from the branch above. With an id but no expiry, neither the
        // status card nor the upgrade row appears.
        if (user.subscriptionId == null) {
            // This row shows whenever there is no id. Without a navController its tap does
            // nothing, because the action is built only inside let.
            item { profileOptionRow(Icons.Filled.Star, "Upgrade to a subscription plan", "See the plans and how to pay", { navController?.let { NavigateAction2(it, 28)() } }) }
        }
        // The stats slot defaults to an empty composable, which still takes up a list item.
        item { stats() }
        item { HorizontalDivider() }
        // Raises showEditState; the sheet itself is drawn after the list.
        item { profileHeaderItem({ showEditState.value = true }, this) }
        // The six rows in this block need navController; without one, none of them appears.
        if (navController != null) {
            item { settingsItem(NavigateAction2(navController, 26), this) }
            // Here NavigateAction2 is built during composition and used as the click handler
            // itself. The next two rows instead build their NavigationAction2 inside a lambda on
            // each tap.
            item { profileOptionRow(Icons.Outlined.CloudUpload, "Sync Status", "Records waiting to go to the cloud", NavigateAction2(navController, 25)) }
            item { profileOptionRow(Icons.Outlined.Lock, "Cost Code Cipher", "Letters for the digits of a cost", { NavigationAction2(navController, 13)() }) }
            item { profileOptionRow(Icons.Outlined.Description, "Amount Code Decoder", "Read a cost code back as an amount", { NavigationAction2(navController, 18)() }) }
            item { profileOptionRow(Icons.Outlined.Description, "Printable Product Tags", "Price tags of your products as a PDF", NavigateAction2(navController, 27)) }
            // The first commit's NavigationAction 6; nothing else in the app leads to the deleted sales.
            item { profileOptionRow(Icons.Outlined.DeleteSweep, "Deleted Sales", "Restore sales that were deleted", NavigationAction(navController, 6)) }
        }
        // As in the list builder, a null callback drops its row.
        if (onBackup != null) item { backupItem(onBackup, this) }
        // Each of these rows exists only when its callback is given; a null callback leaves no
        // gap.
        if (onCloudBackup != null) item { profileOptionRow(Icons.Outlined.CloudUpload, "Cloud Backup", "Google Drive backups", onCloudBackup) }
        if (onScheduleBackup != null) item { profileOptionRow(Icons.Outlined.Schedule, "Schedule Backup", "Automatic backups", onScheduleBackup) }
        if (onExport != null) item { exportItem(onExport, this) }
        // The title comes from the config and the subtitle is empty, so profileOptionRow draws no
        // subtitle line. The string given to onOpenLegalDocument selects the document.
        item { profileOptionRow(Icons.Outlined.Description, config.privacyPolicyTitle, "", { onOpenLegalDocument("privacy_policy") }) }
        item { profileOptionRow(Icons.Outlined.Description, config.termsTitle, "", { onOpenLegalDocument("terms_and_conditions") }) }
        // The number doubles as the subtitle. A blank number shows no subtitle, but a tap still
        // passes it to dial.
        item { profileOptionRow(Icons.Filled.Phone, "Help line", config.helpLineNumber, { phoneDialer.dial(config.helpLineNumber) }) }
        item { profileOptionRow(Icons.Outlined.Email, "Email", config.helpLineEmail, { emailLauncher.launch(config.helpLineEmail) }) }
        // shareText receives the invite text, with the link read from appLinkState.
        item { settingsItemContent(shareText, appLinkState, this) }
        // A tap only opens the confirm dialog. The row uses the error colour and ignores taps
        // while isLoggingOut is true.
        item { profileOptionRow(Icons.AutoMirrored.Filled.Logout, "Logout", "Clears the data on this device", { showLogoutState.value = true }, MaterialTheme.colorScheme.error, !isLoggingOut) }
        // Shown while logging out: a spinner beside logoutStatus, which defaults to an empty
        // string.
        if (isLoggingOut) item { Row { CircularProgressIndicator(modifier = Modifier.size(18.dp)); Text(logoutStatus) } }
    }
    // Drawn outside the list while showEditState is true. The sheet's onDismiss lowers the flag,
    // which removes the sheet from the composition.
    if (showEditState.value) {
        EditProfileBottomSheet(user, shopName, shopAddress, { showEditState.value = false }, onSaveProfile)
    }
    if (showLogoutState.value) {
        // Both buttons are disabled while isLoggingOut is true, but a dismiss request still lowers
        // the flag. Confirm lowers showLogoutState before calling onLogout, so the dialog closes
        // as logout starts.
        AlertDialog(
            onDismissRequest = { showLogoutState.value = false },
            icon = { renderLogoutErrorIcon() },
            title = { renderLogoutLabel() },
            text = { renderLogoutConfirmText() },
            confirmButton = { confirmButtonContent(onLogout, !isLoggingOut, showLogoutState) },
            dismissButton = { dismissButtonContent(!isLoggingOut, showLogoutState) }
        )
    }
}

// Pieces the list builder (app.ui.callbacks.UserProfileContent) and the Java content lambdas call.

/** The header card's content: the user and shop over the theme's gradient, and the shop's address under them. */
@Composable
private fun profileHeaderCardBody(user: User, shopName: String, shopAddress: String, scope: ColumnScope) {
    // The gradient runs left to right, from the theme's primary colour to its tertiary colour.
    composeUserHeaderCard(Brush.horizontalGradient(listOf(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.tertiary)), user, shopName, scope)
    // A blank address draws nothing below the gradient block.
    if (shopAddress.isNotBlank()) Text(shopAddress, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp))
}

/** The header card's content from the loaded user ([user]), shop name and address; nothing before the user is loaded. */
@Composable
fun profileStatesContent(user: MutableState<User?>, shopName: MutableState<String>, shopAddress: MutableState<String>, scope: ColumnScope): Any =
    user.value?.let { profileHeaderCardBody(it, shopName.value, shopAddress.value, scope) } ?: Unit

/** The logout's progress: a spinner and its step ([status]). */
@Composable
fun renderAccountSection(status: MutableState<String>, scope: RowScope): Any {
    // The spinner and the status sit side by side in the caller's Row. The Text's result is
    // returned as Any.
    CircularProgressIndicator(modifier = Modifier.size(18.dp))
    return Text(status.value)
}

/** The logout dialog's buttons in a row: Cancel closes it ([state]); Logout closes it and runs [onConfirm]. */
@Composable
fun actionRowContent(onConfirm: () -> Unit, state: MutableState<Boolean>, scope: RowScope): Any {
    // Cancel only lowers state.
    TextButton(onClick = { state.value = false }) { renderCancelTextButton(this) }
    // State is lowered before onConfirm runs, so the dialog flag is already down when logout
    // begins.
    return TextButton(onClick = { state.value = false; onConfirm() }) { renderLogoutButtonLabel(this) }
}

/** The header card's body over [brush]: display name, username, shop name and phone. */
@Composable
fun composeUserHeaderCard(brush: Brush, user: User, shopName: String, scope: ColumnScope): Any =
    Column(modifier = Modifier.fillMaxWidth().background(brush).padding(20.dp)) {
        // All text in this block is white so it reads against the gradient, whatever the theme's
        // own text colour.
        Text(user.displayName, style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold), color = Color.White)
        Text(user.username, style = MaterialTheme.typography.bodyMedium, color = Color.White)
        Spacer(modifier = Modifier.height(8.dp))
        Text(shopName, style = MaterialTheme.typography.titleMedium, color = Color.White)
        // The phone line is skipped when blank.
        if (user.phone.isNotBlank()) Text(user.phone, style = MaterialTheme.typography.bodySmall, color = Color.White)
    }

/** The subscription status card; [state] opens and closes the plan details. */
@Composable
fun renderSubscriptionItem(subscription: Subscription?, user: User, state: MutableState<Boolean>, scope: LazyItemScope): Any =
    Card(modifier = Modifier.fillMaxWidth().clickable { state.value = !state.value }) {
        // The whole card is clickable, and each tap flips state.
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.size(48.dp)) { renderSubscriptionStarBox() }
                Spacer(modifier = Modifier.width(12.dp))
                // Without a Subscription object, the title falls back to a fixed active label.
                Text(subscription?.name ?: "Subscription active", style = MaterialTheme.typography.titleMedium)
            }
            // When opened with a subscription, the card shows plan, price and expiry. When opened
            // without one, it shows only the expiry. When closed, it shows just the title row.
            if (state.value && subscription != null) {
                // A null expiry reaches subscriptionPriceContent as 0L, the start of the epoch.
                subscriptionPriceContent(subscription, user.subscriptionPlanValue, user.subscriptionExpireAt ?: 0L)
            } else if (state.value) {
                showSubscriptionDetailRow("Expires", kotlinx.datetime.Instant.fromEpochMilliseconds(user.subscriptionExpireAt ?: 0L).toString())
            }
        }
    }

/** The plan's name and type, its price ([price] when the user's record has one) and the expiry [expireAt]. */
@Composable
fun subscriptionPriceContent(subscription: Subscription, price: Double?, expireAt: Long) {
    // Name and type are joined as "name (type)".
    showSubscriptionDetailRow("Plan", "${subscription.name} (${subscription.type})")
    // The user's own plan value takes precedence over the plan's listed amount. The result is
    // printed by toString, so a value of 499.0 shows as "499.0".
    showSubscriptionDetailRow("Price", (price ?: subscription.amount).toString())
    // The expiry is milliseconds since the epoch, printed by Instant.toString as ISO-8601 text in
    // UTC rather than the device's time zone.
    showSubscriptionDetailRow("Expires", kotlinx.datetime.Instant.fromEpochMilliseconds(expireAt).toString())
}

/**
 * A label-and-value line: title at the left, value in semibold at the right edge.
 */
@Composable
fun showSubscriptionDetailRow(title: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(title, style = MaterialTheme.typography.bodyMedium)
        Text(value, style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold))
    }
}

/** The four counts (products, sales, customers, leads), each opening its screen. */
@Composable
fun statsContent(products: Int, sales: Int, customers: Int, leads: Int, onProducts: () -> Unit, onSales: () -> Unit, onCustomers: () -> Unit, onLeads: () -> Unit) {
    // Each card gets weight(1f), so the four share the row's width equally whatever their counts.
    // All four use the primary colour.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        profileCountItem(Icons.Outlined.Inventory2, "Products", products, MaterialTheme.colorScheme.primary, onProducts, Modifier.weight(1f))
        profileCountItem(Icons.Outlined.ShoppingCart, "Sales", sales, MaterialTheme.colorScheme.primary, onSales, Modifier.weight(1f))
        profileCountItem(Icons.Outlined.People, "Customers", customers, MaterialTheme.colorScheme.primary, onCustomers, Modifier.weight(1f))
        profileCountItem(Icons.Outlined.PersonAdd, "Leads", leads, MaterialTheme.colorScheme.primary, onLeads, Modifier.weight(1f))
    }
}

/** The stats row as a list item; the list builder passes the composer itself. */
fun renderProfileItems(products: Int, sales: Int, customers: Int, leads: Int, onProducts: () -> Unit, onSales: () -> Unit, onCustomers: () -> Unit, onLeads: () -> Unit, itemScope: LazyItemScope, composer: Composer, changed: Int) {
    // Passes its arguments into ProfileScreenRenderer and invokes the result with the caller's
    // composer and changed flags, so it only works inside a composition the caller is running.
    ProfileScreenRenderer(products, sales, customers, leads, onProducts, onSales, onCustomers, onLeads, changed).invoke(composer, changed)
}

/**
 * A stat card with icon, count and title centred. The caller's modifier (a weight in statsContent)
 * comes before clickable, so the whole card is the tap target.
 */
@JvmName("profileCountItem")
@Composable
fun profileCountItem(icon: ImageVector, title: String, count: Int, color: Color, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Card(modifier = modifier.clickable(onClick = onClick)) {
        Column(modifier = Modifier.fillMaxWidth().padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            profileIcon(icon, color)
            Text(count.toString(), style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold))
            Text(title, style = MaterialTheme.typography.labelSmall)
        }
    }
}

/**
 * A 24 dp icon in the given tint, with no content description, used by the stat cards.
 */
@JvmName("profileIcon")
@Composable
fun profileIcon(icon: ImageVector, tint: Color): Any = Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(24.dp))

/**
 * The 22 dp variant used by the option rows.
 */
@JvmName("profileOptionIcon")
@Composable
fun profileOptionIcon(icon: ImageVector, tint: Color): Any = Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(22.dp))

/** One option row: icon, title and subtitle; a disabled row does not react to taps. */
@JvmName("profileOptionRow")
@Composable
fun profileOptionRow(icon: ImageVector, title: String, subtitle: String, onClick: () -> Unit, iconTint: Color = MaterialTheme.colorScheme.primary, enabled: Boolean = true) {
    // clickable comes before padding, so the padded area also reacts to taps. With enabled false
    // the row looks the same but ignores taps.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(vertical = 12.dp, horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint defaults to the theme's primary colour; the logout row passes the error colour.
        profileOptionIcon(icon, iconTint)
        Spacer(modifier = Modifier.width(16.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            // Blank subtitles are skipped. subtitleText gets the current composer with changed
            // flags of 0.
            if (subtitle.isNotBlank()) subtitleText(currentComposer, 0, subtitle)
        }
    }
}

/** A row's grey subtitle; Java callers pass the composer first and the text last. */
@Suppress("UNCHECKED_CAST")
fun subtitleText(composer: Composer, changed: Int, text: String): Any =
    (@Composable { Text(text, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant) } as (Composer, Int) -> Unit)(composer, changed)

/**
 * An 18 dp icon beside its text, used for the help sheet's number and email.
 */
@Composable
fun iconLabelContent(text: String, icon: ImageVector) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(modifier = Modifier.width(8.dp))
        Text(text)
    }
}

/**
 * A single padded message in body text, for a card's column.
 */
@Composable
fun messageCardContent(text: String, scope: ColumnScope): Any = Text(text, modifier = Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium)

// The option rows of the list, by the builder's number (app.navigation.LazyItemRouter 1 to 10).
@Composable
fun profileHeaderItem(onClick: () -> Unit, scope: LazyItemScope): Any = profileOptionRow(Icons.Outlined.Edit, "Edit Profile", "Name, phone and shop details", onClick)

/**
 * Like the rows below, this pairs a fixed icon, title and subtitle with profileOptionRow, and
 * onClick is its whole action.
 */
@Composable
fun accountDetailsItem(onClick: () -> Unit, scope: LazyItemScope): Any = profileOptionRow(Icons.Outlined.Person, "Account Details", "Username and role", onClick)

@Composable
fun settingsItem(onClick: () -> Unit, scope: LazyItemScope): Any = profileOptionRow(Icons.Outlined.Settings, "Settings", "App configuration", onClick)

@Composable
fun backupItem(onClick: () -> Unit, scope: LazyItemScope): Any = profileOptionRow(Icons.Outlined.Backup, "Backup & Restore", "Local and cloud backups", onClick)

@Composable
fun exportItem(onClick: () -> Unit, scope: LazyItemScope): Any = profileOptionRow(Icons.Outlined.FileDownload, "Export Data", "Save your data as files", onClick)

@Composable
fun securityItem(onClick: () -> Unit, scope: LazyItemScope): Any = profileOptionRow(Icons.Outlined.Lock, "Security", "Codes and access", onClick)

@Composable
fun legalItem(onClick: () -> Unit, scope: LazyItemScope): Any = profileOptionRow(Icons.Outlined.Description, "Legal", "Privacy policy and terms", onClick)

@Composable
fun supportItem(onClick: () -> Unit, scope: LazyItemScope): Any = profileOptionRow(Icons.Outlined.SupportAgent, "Support", "Call or email the help line", onClick)

@Composable
fun aboutItem(onClick: () -> Unit, scope: LazyItemScope): Any = profileOptionRow(Icons.Outlined.Info, "About", "App version and details", onClick)

/**
 * Unlike the screen's own logout row, this one has no enabled flag and no dialog, so every tap
 * runs onClick straight away.
 */
@Composable
fun signOutItem(onClick: () -> Unit, scope: LazyItemScope): Any =
    profileOptionRow(Icons.AutoMirrored.Filled.Logout, "Logout", "Clears the data on this device", onClick, MaterialTheme.colorScheme.error)

/** The share-app row: [callback] gets the invite text built from the app link in [state]. */
@Composable
fun settingsItemContent(callback: (Any?) -> Unit, state: MutableState<*>, scope: LazyItemScope): Any =
    profileOptionRow(Icons.Outlined.Share, "Share App", "Invite other businesses", SettingsActions(callback, state, 0))

/** The help-line row; [state] opens the help sheet. */
@Composable
fun userProfileLazyItem(state: MutableState<Boolean>, scope: LazyItemScope): Any =
    profileOptionRow(Icons.AutoMirrored.Outlined.Help, "Help Line", "Call or email us", { state.value = true })

/** The help sheet's body: the help-line [number] and [email], and the [note] under them. */
@Composable
fun showHelpSheetContent(number: String, email: String, note: String) {
    // Each part is drawn only when not blank; with all three blank, only the title remains.
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Help", style = MaterialTheme.typography.titleLarge)
        if (number.isNotBlank()) iconLabelContent(number, Icons.Filled.Phone)
        if (email.isNotBlank()) iconLabelContent(email, Icons.Outlined.Email)
        if (note.isNotBlank()) Text(note, style = MaterialTheme.typography.bodySmall)
    }
}

/** The logout dialog's confirm button: closes the dialog through [state], then runs [onAction]. */
@Composable
fun confirmButtonContent(onAction: () -> Unit, enabled: Boolean, state: MutableState<Boolean>): Any =
    TextButton(onClick = { state.value = false; onAction() }, enabled = enabled) { renderLogoutLabel() }

/**
 * The dialog's Cancel lowers state and runs nothing else. When enabled is false, it does not react
 * to taps.
 */
@Composable
fun dismissButtonContent(enabled: Boolean, state: MutableState<Boolean>): Any =
    TextButton(onClick = { state.value = false }, enabled = enabled) { renderCancelTextButton(this) }

/** A section title with its icon, above the section's rows. */
@Composable
fun renderSectionHeader(title: String, icon: ImageVector) {
    // The 16 dp top padding separates the header from the section above. The icon and title both
    // use the primary colour.
    Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(20.dp))
        Spacer(modifier = Modifier.width(8.dp))
        Text(title, style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold), color = MaterialTheme.colorScheme.primary)
    }
}
