@file:JvmName("ComposableSingletons\$RegisterScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.auth

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Store
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// The registration form's labels and icons (RegisterScreenKt.kt draws them), under the names
// app.ui.callbacks.SingletonComposableLambda calls; each draws its part and hands back Unit.

@Composable @JvmName("displayNameLabelContent") fun registerNameLabel(): Any = Text("Name")
@Composable @JvmName("emailLabelContent") fun registerEmailLabel(): Any = Text("Email")
@Composable @JvmName("shopNameLabelContent") fun registerShopNameLabel(): Any = Text("Shop Name")
@Composable @JvmName("shopAddressLabelContent") fun registerShopAddressLabel(): Any = Text("Shop Address")
@Composable @JvmName("mobileNumberLabelContent") fun registerMobileNumberLabel(): Any = Text("Mobile Number")
@Composable @JvmName("phoneHelperTextContent") fun registerPhoneHelperText(): Any = Text("Registered mobile number")

@Composable @JvmName("displayNameIconContent")
fun registerNameIcon(): Any {
    Icon(
        Icons.Filled.Person,
        contentDescription = "Shop Name"
    )
    return Unit
}

@Composable @JvmName("emailIconContent")
fun registerEmailIcon(): Any {
    Icon(
        Icons.Filled.Email,
        contentDescription = "Email"
    )
    return Unit
}

@Composable @JvmName("shopNameIconContent")
fun registerShopNameIcon(): Any {
    Icon(
        Icons.Filled.Store,
        contentDescription = "Shop Name"
    )
    return Unit
}

@Composable @JvmName("addressIconContent")
fun registerAddressIcon(): Any {
    Icon(
        Icons.Filled.Store,
        contentDescription = "Shop Address"
    )
    return Unit
}

@Composable @JvmName("mobileIconContent")
fun registerMobileIcon(): Any {
    Icon(
        Icons.Filled.Phone,
        contentDescription = "Mobile"
    )
    return Unit
}
