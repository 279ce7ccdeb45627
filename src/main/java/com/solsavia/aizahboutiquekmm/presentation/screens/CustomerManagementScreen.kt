package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Top-level vals are created once, so every caller that passes one of these as a slot gets the
 * same lambda instance on each recomposition.
 */
internal val backIconLambda: @Composable () -> Unit = { backIconContentImpl() }

internal val addCustomerTextLambda: @Composable () -> Unit = { addCustomerTextContentImpl() }

internal val addCustomerIconLambda: @Composable () -> Unit = { addCustomerIconContentImpl() }

internal val searchPlaceholderLambda: @Composable () -> Unit = { searchPlaceholderContentImpl() }

internal val searchIconLambda: @Composable () -> Unit = { searchIconContentImpl() }

internal val clearIconLambda: @Composable () -> Unit = { clearIconContentImpl() }

internal val saveContactIconLambda: @Composable () -> Unit = { saveContactIconBoxContentImpl() }

internal val editIconLambda: @Composable () -> Unit = { editIconBoxContentImpl() }

internal val deleteIconLambda: @Composable () -> Unit = { deleteIconBoxContentImpl() }

/**
 * The RowScope receiver lets these fit Row-scoped slots such as a button's content parameter.
 */
internal val cancelButtonLambda: @Composable RowScope.() -> Unit = { cancelButtonContentImpl() }

internal val deleteButtonLambda: @Composable RowScope.() -> Unit = { deleteButtonContentImpl() }

@Composable
private fun RowScope.deleteButtonContentImpl() {
    // onError is the scheme's content colour for error-coloured surfaces, so this text is readable
    // only on such a background.
    Text(
        text = "Delete",
        color = MaterialTheme.colorScheme.onError
    )
}

@Composable
private fun searchIconContentImpl() {
    // A null description makes accessibility services skip the icon as decorative.
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = null
    )
}

@Composable
private fun editIconBoxContentImpl() {
    // The Box takes whatever size the caller gives and centres a fixed 18dp icon, so the icon
    // never scales with its container.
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

@Composable
private fun saveContactIconBoxContentImpl() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // This uses the same PersonAdd icon as the add-customer action. Only the description and
        // the secondary tint set it apart.
        Icon(
            imageVector = Icons.Default.PersonAdd,
            contentDescription = "Save contact",
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.secondary
        )
    }
}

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
