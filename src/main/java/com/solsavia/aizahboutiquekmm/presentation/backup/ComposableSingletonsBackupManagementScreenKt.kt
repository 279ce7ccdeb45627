/*
 * Holds the fixed, parameterless pieces of the backup management screen as composable lambdas in
 * one object: titles, icons, button labels, dialog texts, list items and progress bars. Because
 * none of them captures state, each lambda instance is created once, when the object initializes,
 * and every caller reuses it. The top-level functions at the end expose each piece under a plain
 * function name. Each one invokes the matching lambda, passing a receiver scope through when the
 * lambda needs one, and returns the lambda's Unit result typed as Any. The file annotation sets
 * the JVM class that holds those top-level functions, so renaming it moves them for JVM callers.
 */
@file:JvmName("ComposableSingletons\$BackupManagementScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.backup

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Composable lambdas without captured state, shared by the backup management screen.
object ComposableSingletonsBackupManagementScreenKt {

    val topBarTitle: @Composable () -> Unit = {
        Text(text = "Backup Management")
    }

    val backIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }

    /**
     * Needs a LazyItemScope receiver, so it can only run as a lazy list item. The receiver is not
     * used; the body just calls showEmptyBackupState.
     */
    val emptyBackupStateItem: @Composable LazyItemScope.() -> Unit = {
        showEmptyBackupState()
    }

    val backupListFooterItem: @Composable LazyItemScope.() -> Unit = {
        BackupListFooter()
    }

    /**
     * Adds 16dp of fixed bottom padding as its own list item rather than as list content padding.
     */
    val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    /**
     * Same "OK" text as successDialogOkButtonContent, but a separate instance, so editing one does
     * not change the other.
     */
    val errorDialogOkButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "OK")
    }

    val errorDialogIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Warning, contentDescription = "Error")
    }

    val errorDialogTitle: @Composable () -> Unit = {
        Text(text = "Error")
    }

    val successDialogOkButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "OK")
    }

    val successDialogTitle: @Composable () -> Unit = {
        Text(text = "Success")
    }

    /**
     * Same icon, spacing and text as backupItemRestoreButtonContent. The two are kept separate, so
     * a change must be made in both to keep them alike. Black text at 12sp is fixed and ignores
     * the theme.
     */
    val lastBackupRestoreButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.FileDownload,
            contentDescription = "Restore",
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = "Restore", color = Color.Black, fontSize = 12.sp)
    }

    /**
     * The tint is onPrimaryContainer, while backupItemShareIcon uses primary. The last-backup card
     * presumably sits on a primary container.
     */
    val lastBackupShareIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Share,
            contentDescription = "Share",
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }

    val lastBackupDeleteIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = "Delete",
            tint = MaterialTheme.colorScheme.error
        )
    }

    /**
     * The AnimatedVisibilityScope receiver limits use to AnimatedVisibility content. It is
     * indeterminate, with no progress value, and colored onPrimaryContainer to match the share
     * icon above.
     */
    val lastBackupProgressIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
        LinearProgressIndicator(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            strokeCap = StrokeCap.Round
        )
    }

    val lastBackupConfirmDeleteButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "Delete")
    }

    val lastBackupCancelDeleteButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "Cancel")
    }

    val deleteLastBackupDialogIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Warning, contentDescription = "Delete")
    }

    val deleteLastBackupDialogTitle: @Composable () -> Unit = {
        Text(text = "Delete Last Backup?")
    }

    /**
     * Identical wording to deleteBackupDialogText; the two dialogs differ only in their titles.
     */
    val deleteLastBackupDialogText: @Composable () -> Unit = {
        Text(text = "This cannot be undone. Delete this backup?")
    }

    /**
     * The 18dp icon and 8dp gap are larger than the 16dp and 4dp used by the restore buttons.
     */
    val backupNowButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.FileDownload,
            contentDescription = "Full Backup",
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "Backup Now", color = Color.Black)
    }

    val backupItemRestoreButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.FileDownload,
            contentDescription = "Restore",
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = "Restore", color = Color.Black, fontSize = 12.sp)
    }

    val backupItemShareIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Share,
            contentDescription = "Share",
            tint = MaterialTheme.colorScheme.primary
        )
    }

    val backupItemDeleteIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = "Delete",
            tint = MaterialTheme.colorScheme.error
        )
    }

    /**
     * Unlike lastBackupProgressIndicator, it sets no color, so it uses the indicator's default
     * color.
     */
    val backupItemProgressIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
        LinearProgressIndicator(
            modifier = Modifier.fillMaxWidth(),
            strokeCap = StrokeCap.Round
        )
    }

    val backupItemConfirmDeleteButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "Delete")
    }

    val backupItemCancelDeleteButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "Cancel")
    }

    val deleteBackupDialogIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Warning, contentDescription = "Delete")
    }

    val deleteBackupDialogTitle: @Composable () -> Unit = {
        Text(text = "Delete Backup?")
    }

    val deleteBackupDialogText: @Composable () -> Unit = {
        Text(text = "This cannot be undone. Delete this backup?")
    }
}

// The object's parts under the names the app.backup.ui and navigation dispatchers call
// (ComposableSingletonAccessor2/3, SingletonComposableLambda); each draws its part and hands back Unit.

private val parts = ComposableSingletonsBackupManagementScreenKt

/**
 * The declared type is Any, but the value returned is the Unit produced by the lambda.
 */
@Composable fun backupTitleContent(): Any = parts.topBarTitle()
@Composable fun backupIconContent(): Any = parts.backIcon()
/**
 * Draws the error dialog's warning icon, whatever the function name suggests.
 */
@Composable fun backupActionsContent(): Any = parts.errorDialogIcon()
/**
 * Draws the "Error" dialog title.
 */
@Composable fun backupActionContent(): Any = parts.errorDialogTitle()
/**
 * The JvmName annotations (lambda1 to lambda19) fix the JVM method names independently of the
 * Kotlin names. Renaming the Kotlin function keeps the JVM name, and changing the annotation
 * changes it.
 */
@Composable @JvmName("lambda1") fun backupScreenSuccessDialogTitle(): Any = parts.successDialogTitle()
@Composable @JvmName("lambda2") fun backupScreenLastBackupShareIcon(): Any = parts.lastBackupShareIcon()
@Composable @JvmName("lambda3") fun backupScreenLastBackupDeleteIcon(): Any = parts.lastBackupDeleteIcon()
@Composable @JvmName("lambda4") fun backupScreenDeleteLastBackupDialogIcon(): Any = parts.deleteLastBackupDialogIcon()
@Composable @JvmName("lambda5") fun backupScreenDeleteLastBackupDialogTitle(): Any = parts.deleteLastBackupDialogTitle()
@Composable @JvmName("lambda6") fun backupScreenDeleteLastBackupDialogText(): Any = parts.deleteLastBackupDialogText()
@Composable @JvmName("lambda7") fun backupScreenBackupItemShareIcon(): Any = parts.backupItemShareIcon()
@Composable @JvmName("lambda8") fun backupScreenBackupItemDeleteIcon(): Any = parts.backupItemDeleteIcon()
@Composable @JvmName("lambda9") fun backupScreenDeleteBackupDialogIcon(): Any = parts.deleteBackupDialogIcon()
@Composable @JvmName("lambda10") fun backupScreenDeleteBackupDialogTitle(): Any = parts.deleteBackupDialogTitle()
@Composable @JvmName("lambda11") fun backupScreenDeleteBackupDialogText(): Any = parts.deleteBackupDialogText()
/**
 * invoke(scope) supplies the LazyItemScope as the lambda's receiver. The caller must already be
 * inside a lazy list item to have one.
 */
@Composable @JvmName("lambda12") fun backupScreenEmptyBackupStateItem(scope: LazyItemScope): Any = parts.emptyBackupStateItem.invoke(scope)
@Composable @JvmName("lambda13") fun backupScreenBackupListFooterItem(scope: LazyItemScope): Any = parts.backupListFooterItem.invoke(scope)
@Composable @JvmName("lambda14") fun backupScreenBottomSpacerItem(scope: LazyItemScope): Any = parts.bottomSpacerItem.invoke(scope)
/**
 * The RowScope is passed straight through, so the icon, spacer and text lay out horizontally in
 * the caller's row.
 */
@Composable @JvmName("lambda15") fun backupScreenBackupNowButtonContent(scope: RowScope): Any = parts.backupNowButtonContent.invoke(scope)
@Composable @JvmName("lambda16") fun backupScreenBackupItemRestoreButtonContent(scope: RowScope): Any = parts.backupItemRestoreButtonContent.invoke(scope)
/**
 * The caller supplies the AnimatedVisibilityScope, so this must be called from AnimatedVisibility
 * content.
 */
@Composable @JvmName("lambda17") fun backupScreenBackupItemProgressIndicator(scope: AnimatedVisibilityScope): Any = parts.backupItemProgressIndicator.invoke(scope)
@Composable @JvmName("lambda18") fun backupScreenBackupItemConfirmDeleteButtonContent(scope: RowScope): Any = parts.backupItemConfirmDeleteButtonContent.invoke(scope)
@Composable @JvmName("lambda19") fun backupScreenBackupItemCancelDeleteButtonContent(scope: RowScope): Any = parts.backupItemCancelDeleteButtonContent.invoke(scope)
/**
 * Draws the error dialog's "OK" button text, not anything about a destination.
 */
@Composable fun backupDestinationLabel(scope: RowScope): Any = parts.errorDialogOkButtonContent.invoke(scope)
/**
 * Draws the success dialog's "OK" button text.
 */
@Composable fun backupFrequencyLabel(scope: RowScope): Any = parts.successDialogOkButtonContent.invoke(scope)
/**
 * Draws the last-backup card's Restore icon and label inside the caller's row.
 */
@Composable fun lastBackupOutlinedButtonContent(scope: RowScope): Any = parts.lastBackupRestoreButtonContent.invoke(scope)
/**
 * Draws the "Delete" confirm text of the last-backup delete dialog.
 */
@Composable fun backupOptionRowItem(scope: RowScope): Any = parts.lastBackupConfirmDeleteButtonContent.invoke(scope)
/**
 * Draws the "Cancel" text of the last-backup delete dialog.
 */
@Composable fun backupRowItem(scope: RowScope): Any = parts.lastBackupCancelDeleteButtonContent.invoke(scope)
/**
 * Draws the last-backup progress bar and needs the AnimatedVisibilityScope of its caller.
 */
@Composable fun backupDialogContent(scope: AnimatedVisibilityScope): Any = parts.lastBackupProgressIndicator.invoke(scope)
