/*
 * Small stateless composables each emit one fixed piece of the profile screen: a label, an icon, a
 * section header, a spacer or a line of logout dialog text. None holds or shares state, so call
 * order matters only for where each element lands in the caller's layout. The functions that take
 * a RowScope or LazyItemScope are called from inside those scopes, but their bodies do not read
 * the scope.
 */
package com.solsavia.aizahboutiquekmm.presentation.auth

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.automirrored.outlined.Help
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.FolderOpen
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope

@Composable
fun renderPhoneNumberLabel() {
    Text("Phone Number *")
}

@Composable
fun renderCancelTextButtonAlt(buttonScope: RowScope) {
    Text("Cancel")
}

@Composable
fun renderPhoneIcon() {
    // Passing null as the content description marks the icon as decorative, so accessibility
    // services skip it and rely on the nearby text.
    Icon(Icons.Default.Phone, null)
}

@Composable
fun renderShopNameLabel() {
    Text("Shop Name")
}

@Composable
fun renderSystemItem(itemScope: LazyItemScope) {
    // The header text and icon are handed to renderSectionHeader, which decides how the pair is
    // laid out.
    renderSectionHeader("System", Icons.Outlined.Settings)
}

@Composable
fun renderEditProfileIcon() {
    // The "Edit Profile" string is the icon's accessibility description, and the tint follows the
    // current theme's primary colour.
    Icon(
        Icons.Outlined.Edit, "Edit Profile",
        tint = MaterialTheme.colorScheme.primary
    )
}

@Composable
fun renderShopAddressLabel() {
    Text("Shop Address")
}

@Composable
fun renderLogoutIcon() {
    Icon(
        Icons.AutoMirrored.Filled.Logout, "Logout",
        tint = MaterialTheme.colorScheme.primary
    )
}

@Composable
fun renderDataManagementItem(itemScope: LazyItemScope) {
    renderSectionHeader("Data Management", Icons.Outlined.FolderOpen)
}

@Composable
fun renderSubscriptionStarBox() {
    // Wrapping fillMaxSize in then gives the same result as applying it directly, so the box fills
    // whatever bounds its parent allows.
    Box(
        modifier = Modifier.then(
            Modifier.fillMaxSize()
        ),
        contentAlignment = Alignment.Center
    ) {
        // The arguments are positional: icon, description, a fixed 28.dp size modifier, and a tint
        // given as an ARGB colour literal.
        Icon(
            Icons.Filled.Star, "Subscription",
            Modifier.size(
                28.dp
            ),
            Color(0xFFFFD700)
        )
    }
}

@Composable
fun renderSpacer(itemScope: LazyItemScope) {
    // The fixed 70.dp height adds blank space to the list.
    Spacer(Modifier.height(70.dp))
}

@Composable
fun renderCancelTextButton(buttonScope: RowScope) {
    Text("Cancel")
}

@Composable
fun renderLogoutConfirmText() {
    // The newline splits the message onto two lines.
    Text("Are you sure you want to logout?\nAll local data will be cleared from this device.")
}

@Composable
fun renderLogoutErrorIcon() {
    // The error colour sets this icon apart from the primary-tinted logout icon.
    Icon(
        Icons.AutoMirrored.Filled.Logout,
        null,
        tint = MaterialTheme.colorScheme.error
    )
}

@Composable
fun renderLogoutLabel() {
    Text("Logout")
}

@Composable
fun renderDisplayNameLabel() {
    Text("Display Name")
}

@Composable
fun renderLogoutButtonLabel(buttonScope: RowScope) {
    Text("Logout")
}

@Composable
fun renderDeletedRecordsItem(itemScope: LazyItemScope) {
    renderSectionHeader("Deleted Records", Icons.Outlined.DeleteSweep)
}

@Composable
fun renderHelpItem(itemScope: LazyItemScope) {
    renderSectionHeader("Help", Icons.AutoMirrored.Outlined.Help)
}

@Composable
fun renderProfileTitle() {
    // copy keeps the rest of the titleLarge style and overrides only the weight.
    Text(
        "Profile",
        style = MaterialTheme.typography.titleLarge.copy(
            fontWeight = FontWeight.Bold
        )
    )
}
