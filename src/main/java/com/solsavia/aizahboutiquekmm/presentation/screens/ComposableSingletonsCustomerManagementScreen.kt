/*
 * Supplies the customer management screen's fixed icons, labels, delete-dialog button texts and a
 * loading row. Each piece is a private composable at the bottom of the file, wrapped in a lambda
 * val on the object. Each @JvmStatic function simply invokes its lambda, so the same content is
 * reachable both as a slot value and as a static call. The two RowScope pieces take the scope as
 * an explicit argument and pass it on as the lambda's receiver. No state is shared, and the
 * members can be used in any order.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The customers screen's fixed pieces (icons, texts, the delete confirmation's buttons) under the
 * names the app's singleton dispatchers call (ComposableSingletonLambda2, ComposableSlotDispatcher);
 * the screen (CustomerManagementScreen.kt) draws with them.
 */
@Suppress("ClassName")
object `ComposableSingletons$CustomerManagementScreenKt` {
    /**
     * The object's vals are created once, so every caller that passes one of these as a slot gets the
     * same lambda instance on each recomposition.
     */
    internal val backIconLambda: @Composable () -> Unit = { backIconContentImpl() }

    /**
     * The label text here is separate from the icon below, so a button can show either or both.
     */
    internal val addCustomerTextLambda: @Composable () -> Unit = { addCustomerTextContentImpl() }

    internal val addCustomerIconLambda: @Composable () -> Unit = { addCustomerIconContentImpl() }

    internal val searchPlaceholderLambda: @Composable () -> Unit = { searchPlaceholderContentImpl() }

    internal val searchIconLambda: @Composable () -> Unit = { searchIconContentImpl() }

    internal val clearIconLambda: @Composable () -> Unit = { clearIconContentImpl() }

    internal val saveContactIconLambda: @Composable () -> Unit = { saveContactIconBoxContentImpl() }

    internal val editIconLambda: @Composable () -> Unit = { editIconBoxContentImpl() }

    internal val deleteIconLambda: @Composable () -> Unit = { deleteIconBoxContentImpl() }

    /**
     * A RowScope receiver lets this lambda be passed straight into a button's content slot, whose
     * content runs in a RowScope.
     */
    internal val cancelButtonLambda: @Composable RowScope.() -> Unit = { cancelButtonContentImpl() }

    internal val deleteButtonLambda: @Composable RowScope.() -> Unit = { deleteButtonContentImpl() }

    val deletedCustomersIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Default.Restore, contentDescription = "Deleted Customers") }

    val deleteCustomerTitle: @Composable () -> Unit = { Text("Delete Customer") }

    /**
     * Fills the width with 16dp padding and centers a 24dp spinner inside it.
     */
    val loadingMoreIndicator: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp))
        }
    }

    /**
     * The declared return type is Any, but every one of these functions returns the Unit produced
     * by its lambda.
     */
    @JvmStatic
    @Composable
    fun backIconContent(): Any = backIconLambda()

    @JvmStatic
    @Composable
    fun addCustomerTextContent(): Any = addCustomerTextLambda()

    @JvmStatic
    @Composable
    fun addCustomerIconContent(): Any = addCustomerIconLambda()

    @JvmStatic
    @Composable
    fun searchPlaceholderContent(): Any = searchPlaceholderLambda()

    @JvmStatic
    @Composable
    fun searchIconContent(): Any = searchIconLambda()

    @JvmStatic
    @Composable
    fun clearIconContent(): Any = clearIconLambda()

    @JvmStatic
    @Composable
    fun saveContactIconBoxContent(): Any = saveContactIconLambda()

    @JvmStatic
    @Composable
    fun editIconBoxContent(): Any = editIconLambda()

    @JvmStatic
    @Composable
    fun deleteIconBoxContent(): Any = deleteIconLambda()

    @JvmStatic
    @Composable
    fun cancelButtonContent(scope: RowScope): Any = cancelButtonLambda(scope)

    @JvmStatic
    @Composable
    fun deleteButtonContent(scope: RowScope): Any = deleteButtonLambda(scope)
}

/**
 * The label uses the theme's onError color instead of the default text color; its RowScope
 * receiver goes unused.
 */
@Composable
private fun RowScope.deleteButtonContentImpl() {
    Text(
        text = "Delete",
        color = MaterialTheme.colorScheme.onError
    )
}

@Composable
private fun searchIconContentImpl() {
    // A null contentDescription marks the icon as decorative, so screen readers skip it; the
    // placeholder text next to it carries the meaning.
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = null
    )
}

/**
 * The three box pieces (edit, save contact, delete) fill whatever space their parent gives them
 * and center an 18dp icon, so the icon keeps its size whatever button hosts it.
 */
@Composable
private fun editIconBoxContentImpl() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = "Edit",
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}

@Composable
private fun searchPlaceholderContentImpl() {
    Text(
        text = "Search by name, phone, or location"
    )
}

@Composable
private fun RowScope.cancelButtonContentImpl() {
    Text(
        text = "Cancel"
    )
}

@Composable
private fun addCustomerIconContentImpl() {
    Icon(
        imageVector = Icons.Default.PersonAdd,
        contentDescription = "Add Customer"
    )
}

/**
 * Uses the same PersonAdd icon as the add-customer piece, but with the secondary tint, an 18dp
 * size and a different description.
 */
@Composable
private fun saveContactIconBoxContentImpl() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Default.PersonAdd,
            contentDescription = "Save contact",
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.secondary
        )
    }
}

/**
 * Drawn in the theme's primary color.
 */
@Composable
private fun addCustomerTextContentImpl() {
    Text(
        text = "Add Customer",
        color = MaterialTheme.colorScheme.primary
    )
}

@Composable
private fun backIconContentImpl() {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = "Back"
    )
}

@Composable
private fun clearIconContentImpl() {
    Icon(
        imageVector = Icons.Default.Clear,
        contentDescription = "Clear"
    )
}

@Composable
private fun deleteIconBoxContentImpl() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = "Delete",
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.error
        )
    }
}
