/*
 * Holds the customer form's fixed labels, icons and messages as composable lambdas in one object.
 * Each lambda is created once, when the object is initialised, so every reader shares the same
 * instance. Each lambdaN function is a JVM-static entry point that invokes one stored lambda and
 * returns its Unit as Any. The numbers follow the order in which the fields are declared.
 */
package com.solsavia.aizahboutiquekmm.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The customer form's fixed pieces (its fields' labels and icons, the name's message, the dismiss
 * text), numbered as the app's singleton dispatchers call them (ComposableSingletonAccessor2 and 3).
 */
@Suppress("ClassName")
object `ComposableSingletons$CustomerFormBottomSheetKt` {
    val nameLabel: @Composable () -> Unit = { Text("Name") }

    val nameRequiredText: @Composable () -> Unit = { Text("Name is required") }

    val phoneLabel: @Composable () -> Unit = { Text("Phone") }

    val locationLabel: @Composable () -> Unit = { Text("Location") }

    /**
     * A null contentDescription marks these icons as decorative, so accessibility services skip
     * them.
     */
    val nameIcon: @Composable () -> Unit = { Icon(Icons.Default.Person, contentDescription = null) }

    val phoneIcon: @Composable () -> Unit = { Icon(Icons.Default.Phone, contentDescription = null) }

    val locationIcon: @Composable () -> Unit = { Icon(Icons.Default.LocationOn, contentDescription = null) }

    /**
     * The RowScope receiver lets this lambda be passed directly as a Button's content.
     */
    val cancelText: @Composable RowScope.() -> Unit = { Text("Cancel") }

    @JvmStatic
    @Composable
    fun lambda1(): Any = nameLabel()

    @JvmStatic
    @Composable
    fun lambda2(): Any = nameRequiredText()

    @JvmStatic
    @Composable
    fun lambda3(): Any = phoneLabel()

    @JvmStatic
    @Composable
    fun lambda4(): Any = locationLabel()

    @JvmStatic
    @Composable
    fun lambda5(): Any = nameIcon()

    @JvmStatic
    @Composable
    fun lambda6(): Any = phoneIcon()

    @JvmStatic
    @Composable
    fun lambda7(): Any = locationIcon()

    /**
     * This is the only entry point that takes an argument: the scope is passed as the receiver
     * when the stored lambda is invoked like a function.
     */
    @JvmStatic
    @Composable
    fun lambda8(scope: RowScope): Any = cancelText(scope)
}
