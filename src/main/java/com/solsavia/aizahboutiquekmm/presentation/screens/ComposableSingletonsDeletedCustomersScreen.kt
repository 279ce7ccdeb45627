package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The deleted customers' fixed pieces (title, icons, button contents, the snackbar, the empty
 * state) under the names the app's singleton dispatchers call (ComposableSingletonLambda2,
 * SingletonComposableRouter, ComposableSlotDispatcher, SnackbarComposableLambda); the screen
 * (DeletedCustomersScreen.kt) draws with them.
 */
@Suppress("ClassName")
object `ComposableSingletons$DeletedCustomersScreenKt` {
    /**
     * The object's val is built once, so every caller passes the same lambda instance into a slot instead
     * of a new one on each recomposition.
     */
    val backIcon: @Composable () -> Unit = { backIconContent() }

    /**
     * The RowScope receiver lets this be passed directly as a Button or TextButton content slot.
     */
    val selectText: @Composable RowScope.() -> Unit = { selectTextContent() }

    val clearSelectionIcon: @Composable () -> Unit = { clearSelectionIconContent() }

    val deleteButton: @Composable RowScope.() -> Unit = { deleteButtonContent() }

    val restoreIcon: @Composable () -> Unit = { restoreIconContent() }

    val permanentlyDeleteIcon: @Composable () -> Unit = { permanentlyDeleteIconContent() }

    val cancelOutlinedButton: @Composable RowScope.() -> Unit = { cancelOutlinedButtonContent() }

    val snackbar: @Composable (SnackbarData) -> Unit = { data -> snackbarContent(data) }

    val cancelWhiteButton: @Composable RowScope.() -> Unit = { cancelWhiteButtonContent() }

    val deleteForeverButton: @Composable RowScope.() -> Unit = { deleteForeverButtonContent() }

    val cancelButton: @Composable RowScope.() -> Unit = { cancelButtonContent() }

    val deleteAndRestoreButton: @Composable RowScope.() -> Unit = { deleteAndRestoreButtonContent() }

    val deletedCustomersTitle: @Composable () -> Unit = { Text("Deleted Customers") }

    val emptyState: @Composable () -> Unit = { Text("No deleted customers") }

    val permanentlyDeleteTitle: @Composable () -> Unit = { Text("Permanently Delete Customer") }

    val phoneInUseTitle: @Composable () -> Unit = { Text("Phone Number In Use") }

    val retryText: @Composable RowScope.() -> Unit = { Text("Retry") }

    @JvmStatic
    @Composable
    fun titleContent(): Any = deletedCustomersTitle()

    // Named apart in Kotlin from the screen file's backIconContent and restoreIconContent, which
    // backIcon and restoreIcon draw with.
    @JvmStatic
    @JvmName("backIconContent")
    @Composable
    fun backIconPiece(): Any = backIcon()

    @JvmStatic
    @JvmName("restoreIconContent")
    @Composable
    fun restoreIconPiece(): Any = restoreIcon()

    @JvmStatic
    @Composable
    fun emptyStateContent(): Any = emptyState()

    @JvmStatic
    @Composable
    fun firstScopeContent(scope: RowScope): Any = selectText(scope)

    @JvmStatic
    @Composable
    fun secondScopeContent(scope: RowScope): Any = deleteButton(scope)

    @JvmStatic
    @Composable
    fun thirdScopeContent(scope: RowScope): Any = cancelOutlinedButton(scope)

    @JvmStatic
    @Composable
    fun fourthScopeContent(scope: RowScope): Any = cancelWhiteButton(scope)

    @JvmStatic
    @Composable
    fun fifthScopeContent(scope: RowScope): Any = deleteForeverButton(scope)

    @JvmStatic
    @Composable
    fun sixthScopeContent(scope: RowScope): Any = cancelButton(scope)

    @JvmStatic
    @Composable
    fun deletedCustomerRowContent(scope: RowScope): Any = deleteAndRestoreButton(scope)

    @JvmStatic
    @Composable
    fun deletedCustomersSnackbar(data: SnackbarData): Any = snackbar(data)

    @JvmStatic
    @Composable
    fun deletedCustomerSnackbarContent(data: SnackbarData): Any = snackbar(data)
}
