/*
 * Supplies the customer picker's fixed icons and texts as lambda vals on one object, and six
 * @JvmStatic functions each invoke one of those lambdas. personAvatar builds on personIconLambda,
 * placing it in a 40dp circle filled with primaryContainer, so the icon's onPrimaryContainer tint
 * stands out against that fill. searchPlaceholderText and personAvatar have no static function and
 * are reached only as values. Nothing is shared, so nothing needs calling in any order.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The customer picker's fixed pieces (icons and texts) under the names the app's singleton
 * dispatcher calls (ComposableSingletonLambda2); the picker (CustomerSelectionScreen.kt) draws with
 * them.
 */
@Suppress("ClassName")
object `ComposableSingletons$CustomerSelectionScreenKt` {
    /**
     * Kept as the object's values so every caller reuses one lambda instance instead of building a new
     * one on each recomposition.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back"
        )
    }
    /**
     * The text color is a fixed black, not taken from the theme.
     */
    val addCustomerTextLambda: @Composable () -> Unit = {
        Text("Add Customer", color = Color.Black)
    }
    val addCustomerIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.PersonAdd,
            contentDescription = "Add Customer"
        )
    }
    /**
     * Sized to 18dp, smaller than the default icon size, so it fits inside the search field.
     */
    val clearIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Clear",
            modifier = Modifier.size(18.dp)
        )
    }
    /**
     * The null description makes the person icon decorative; it is centered, which matters once a
     * parent such as personAvatar gives it a larger box.
     */
    val personIconLambda: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Icon(Icons.Filled.Person, null, tint = MaterialTheme.colorScheme.onPrimaryContainer)
        }
    }
    /**
     * Uses the same PersonAdd icon as the add-customer piece, but tinted primary and described as
     * saving to contacts.
     */
    val saveToContactsIconLambda: @Composable () -> Unit = {
        Icon(Icons.Filled.PersonAdd, "Save to contacts", tint = MaterialTheme.colorScheme.primary)
    }

    /**
     * The placeholder names only name and phone as search keys.
     */
    val searchPlaceholderText: @Composable () -> Unit = { Text("Search by name or phone") }

    /** The person icon in a 40dp circle, a customer's avatar on the picker. */
    val personAvatar: @Composable () -> Unit = {
        Box(modifier = Modifier.size(40.dp).background(MaterialTheme.colorScheme.primaryContainer, CircleShape), contentAlignment = Alignment.Center) { personIconLambda() }
    }

    /**
     * The declared return type is Any, but each of these functions returns the Unit produced by
     * its lambda.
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
    fun clearIconContent(): Any = clearIconLambda()

    @JvmStatic
    @Composable
    fun personIconContent(): Any = personIconLambda()

    @JvmStatic
    @Composable
    fun saveToContactsIconContent(): Any = saveToContactsIconLambda()
}
