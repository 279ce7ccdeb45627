@file:JvmName("ComposableSingletons\$CloudBackupScreenAndroidKt")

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

// The parts above under the names the app.backup.ui dispatchers call (ComposableSingletonAccessor2
// and 3); each draws its part and hands back Unit.

@Composable @JvmName("lambda1") fun cloudBackupTitleContent(): Any = cloudBackupsTitle()
@Composable @JvmName("lambda2") fun cloudBackupBackIcon(): Any = backIcon()
@Composable @JvmName("lambda3") fun cloudBackupCreateBackupButtonText(): Any = createBackupButtonText()
@Composable @JvmName("lambda4") fun cloudBackupSignOutIcon(): Any = signOutIcon()
@Composable @JvmName("lambda5") fun cloudBackupRefreshIcon(): Any = refreshIcon()
@Composable @JvmName("lambda6") fun cloudBackupCancelButtonText(scope: RowScope): Any = cancelButtonText.invoke(scope)
@Composable @JvmName("lambda7") fun cloudBackupQuickBackupButtonText(scope: RowScope): Any = quickBackupButtonText.invoke(scope)
@Composable @JvmName("lambda8") fun cloudBackupFullBackupButtonText(scope: RowScope): Any = fullBackupButtonText.invoke(scope)
@Composable @JvmName("lambda9") fun cloudBackupSignInWithGoogleButtonContent(scope: RowScope): Any = signInWithGoogleButtonContent.invoke(scope)
