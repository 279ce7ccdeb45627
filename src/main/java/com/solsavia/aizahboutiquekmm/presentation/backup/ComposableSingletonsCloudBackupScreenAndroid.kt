package com.solsavia.aizahboutiquekmm.presentation.backup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Held as top-level vals, each lambda is created once and shared by every composition that uses
 * it.
 */
internal val cloudBackupsTitle: @Composable () -> Unit = {
    Text("Cloud Backups", fontWeight = FontWeight.Bold)
}
/**
 * The RowScope receiver lets this fill a button's content slot.
 */
internal val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text("Cancel")
}
internal val quickBackupButtonText: @Composable RowScope.() -> Unit = {
    Text("Quick Backup")
}
internal val fullBackupButtonText: @Composable RowScope.() -> Unit = {
    Text("Full Backup")
}
internal val backIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = "Back"
    )
}
internal val createBackupButtonText: @Composable () -> Unit = {
    Text("Create Backup")
}
/**
 * Error tint comes from the theme at composition, so it follows the active color scheme.
 */
internal val signOutIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Logout,
        contentDescription = "Sign Out",
        tint = MaterialTheme.colorScheme.error
    )
}
/**
 * No content description: the text beside the icon already names the button, so screen readers say
 * it once.
 */
internal val signInWithGoogleButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.AccountBox,
        contentDescription = null,
        modifier = Modifier.size(20.dp)
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text("Sign In with Google", color = Color.Black)
}
internal val refreshIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Refresh,
        contentDescription = "Refresh"
    )
}
