package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun backIconContent() {
    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back")
}

/**
 * Top-level val is built once, so every caller passes the same lambda instance into a slot instead
 * of a new one on each recomposition.
 */
val backIcon: @Composable () -> Unit = { backIconContent() }

@Composable
fun RowScope.selectTextContent() {
    Text(text = "Select", color = MaterialTheme.colorScheme.primary)
}

/**
 * The RowScope receiver lets this be passed directly as a Button or TextButton content slot.
 */
val selectText: @Composable RowScope.() -> Unit = { selectTextContent() }

@Composable
fun clearSelectionIconContent() {
    Icon(imageVector = Icons.Default.Clear, contentDescription = "Clear Selection")
}

val clearSelectionIcon: @Composable () -> Unit = { clearSelectionIconContent() }

@Composable
fun RowScope.deleteButtonContent() {
    // contentDescription is null because the adjacent "Delete" text already labels the button; a
    // description here would be read twice by screen readers.
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = Color.Black,
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = "Delete", color = Color.Black, fontWeight = FontWeight.Bold)
}

val deleteButton: @Composable RowScope.() -> Unit = { deleteButtonContent() }

@Composable
fun restoreIconContent() {
    Icon(
        imageVector = Icons.Default.Restore,
        contentDescription = "Restore",
        modifier = Modifier.size(20.dp),
        tint = Color(0xFF4CAF50),
    )
}

val restoreIcon: @Composable () -> Unit = { restoreIconContent() }

@Composable
fun permanentlyDeleteIconContent() {
    // The tint comes from the theme's error colour, so it follows light and dark schemes.
    Icon(
        imageVector = Icons.Default.DeleteForever,
        contentDescription = "Permanently Delete",
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.error,
    )
}

val permanentlyDeleteIcon: @Composable () -> Unit = { permanentlyDeleteIconContent() }

@Composable
fun RowScope.cancelOutlinedButtonContent() {
    Text(text = "Cancel", color = Color.Black)
}

val cancelOutlinedButton: @Composable RowScope.() -> Unit = { cancelOutlinedButtonContent() }

@Composable
fun snackbarContent(data: SnackbarData) {
    // The message colour is set in snackbarMessageContent because the default snackbar content
    // colour suits a dark container, not white.
    Snackbar(containerColor = Color.White) {
        snackbarMessageContent(data)
    }
}

@Composable
fun snackbarMessageContent(data: SnackbarData) {
    // Only the message is rendered; any action label or dismiss action in data is not shown.
    Text(text = data.visuals.message, color = Color.Black)
}

val snackbar: @Composable (SnackbarData) -> Unit = { data -> snackbarContent(data) }

@Composable
fun RowScope.cancelWhiteButtonContent() {
    Text(text = "Cancel", color = Color.White)
}

val cancelWhiteButton: @Composable RowScope.() -> Unit = { cancelWhiteButtonContent() }

@Composable
fun RowScope.deleteForeverButtonContent() {
    Icon(
        imageVector = Icons.Default.DeleteForever,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = Color.Black,
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = "Delete", color = Color.Black, fontWeight = FontWeight.Bold)
}

val deleteForeverButton: @Composable RowScope.() -> Unit = { deleteForeverButtonContent() }

@Composable
fun RowScope.cancelButtonContent() {
    Text(text = "Cancel", color = Color.Black)
}

val cancelButton: @Composable RowScope.() -> Unit = { cancelButtonContent() }

@Composable
fun RowScope.deleteAndRestoreButtonContent() {
    // The null description has the same reason as in deleteButtonContent: the text below labels
    // the button.
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = Color.Black,
    )
    Text(text = "Delete & Restore", color = Color.Black, fontWeight = FontWeight.Bold)
}

val deleteAndRestoreButton: @Composable RowScope.() -> Unit = { deleteAndRestoreButtonContent() }
