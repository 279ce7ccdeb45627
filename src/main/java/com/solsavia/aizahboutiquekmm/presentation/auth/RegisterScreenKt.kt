/*
 * Registration form for a Google-signed-in user, with a button label that switches to a spinner
 * while registration runs. RegisterScreen keeps every entered value, the consent flags, the
 * open-document key and the toast state in remembered Compose state. It either shows a
 * LegalDocumentScreen in place of the form or draws the form. The Register button checks the form
 * locally. A failed check writes validationError and the toast state. A passing check hands the
 * trimmed shop name, address and mobile to onRegister. The caller reports progress and failure
 * back through isLoading and errorMessage.
 */
@file:JvmName("RegisterScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Store
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.callbacks.GoogleAccountProfile
import com.solsavia.aizahboutiquekmm.presentation.components.PlatformToast
import app.device.getAppLogoPainter
import app.device.getAppNameComposable
import app.device.AuthRepository
import org.koin.compose.koinInject
import app.ui.ToastDuration

/**
 * Registration form shown for a Google-signed-in user: collects a shop name, address and mobile
 * number, requires accepting the privacy policy and the terms and conditions, and hands the entered
 * values to [onRegister]. [authRepository] is injected through Koin by default.
 */
@Composable
fun RegisterScreen(
    googleProfile: GoogleAccountProfile,
    privacyTitle: String = "Privacy Policy",
    privacyBody: String = "",
    privacyUrl: String = "",
    privacyFootnote: String = "",
    termsTitle: String = "Terms and Conditions",
    termsBody: String = "",
    termsUrl: String = "",
    termsFootnote: String = "",
    onRegister: (String, String, String) -> Unit,
    isLoading: Boolean = false,
    errorMessage: String? = null,
    authRepository: AuthRepository = koinInject(),
) {
    // These values are created with remember before the early return for an open document. They
    // stay in the composition while a legal document is shown, so typed text and checkbox states
    // are still there after the document is closed.
    var registeredName by remember { mutableStateOf("") }
    var registeredAddress by remember { mutableStateOf("") }
    var registeredMobile by remember { mutableStateOf("") }
    // Only the Register button writes this. Editing a field does not clear it, so an old message
    // stays visible until the next press.
    var validationError by remember { mutableStateOf<String?>(null) }
    var privacyChecked by remember { mutableStateOf(false) }
    var termsChecked by remember { mutableStateOf(false) }
    // Holds the key "privacy" or "terms" rather than a title. Null means the form is shown.
    var openDocumentTitle by remember { mutableStateOf<String?>(null) }
    // Nothing in this function sets it back to null. After the first failed press, PlatformToast
    // stays composed with the latest message.
    var toastMessage by remember { mutableStateOf<String?>(null) }
    // Starts at 0 and rises by one on each failed press, for example 0 → 1 → 2 after two rejected
    // taps. The counter is only passed along as PlatformToast's third argument.
    var toastDurationMs by remember { mutableStateOf(0L) }

    // The value is copied into a local val because Kotlin cannot smart-cast a delegated var.
    // Checking the copy lets it be used as non-null below.
    val openDocument = openDocumentTitle

    // While a legal document is open it is shown in place of the registration form.
    if (openDocument != null) {
        // Only "privacy" and "terms" are ever assigned. Any value other than "privacy" shows the
        // terms content.
        val isPrivacy = openDocument == "privacy"
        // The arguments are positional: title, body, URL, footnote, then a close callback. The
        // callback resets the key to null, which brings the form back on the next recomposition.
        LegalDocumentScreen(
            if (isPrivacy) privacyTitle else termsTitle,
            if (isPrivacy) privacyBody else termsBody,
            if (isPrivacy) privacyUrl else termsUrl,
            if (isPrivacy) privacyFootnote else termsFootnote,
            { openDocumentTitle = null },
        )
        // Returning here also skips the PlatformToast call at the end, so no toast is composed
        // while a document is open. The form's rememberScrollState leaves the composition, so the
        // form opens scrolled to the top again.
        return
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF1A1A1A)),
    ) {
        // The padded column scrolls vertically and puts 16.dp between the header, the card and the
        // spacer.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This spacer adds to the column's 16.dp spacing, pushing the header further down from
            // the top edge.
            Spacer(Modifier.height(20.dp))

            // Header: round app logo beside the title and the "Complete your <AppName> setup" subtitle.
            Row(
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The logo is scaled to fit a 60.dp square and clipped to a circle.
                Image(
                    painter = getAppLogoPainter(),
                    contentDescription = "App Logo",
                    modifier = Modifier.size(60.dp).clip(CircleShape),
                    contentScale = ContentScale.Fit,
                )
                Spacer(modifier = Modifier.size(12.dp))
                Column {
                    Text(
                        "Register",
                        style = MaterialTheme.typography.headlineLarge.copy(
                            color = Color(0xFFD4AF37),
                            fontSize = 26.sp,
                        ),
                    )
                    // getAppNameComposable is called during composition, and its result is placed
                    // into the subtitle string.
                    Text(
                        "Complete your ${getAppNameComposable()} setup",
                        style = MaterialTheme.typography.bodyMedium.copy(color = Color(0xFFB0B0B0)),
                    )
                }
            }

            // The card holds the Google identity, the three shop fields, both consents, the error
            // lines and the Register button.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color(0xFF252525)),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            ) {

                Column(
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        "Signed in with Google",
                        color = Color(0xFFD4AF37),
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // This field is read-only with a no-op onValueChange, so it only displays the
                    // Google display name. The name is not part of what onRegister receives.
                    OutlinedTextField(
                        value = googleProfile.displayName,
                        onValueChange = { },
                        modifier = Modifier.fillMaxWidth(),
                        readOnly = true,
                        label = { Text("Name") },
                        leadingIcon = {
                            Icon(
                                Icons.Filled.Person,
                                contentDescription = "Shop Name"
                            )
                        },
                        shape = RoundedCornerShape(12.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = Color.White,
                            unfocusedTextColor = Color.White,
                            disabledTextColor = Color.White,
                            focusedBorderColor = Color(0xFF404040),
                            unfocusedBorderColor = Color(0xFF404040),
                            disabledBorderColor = Color(0xFF404040),
                            disabledLabelColor = Color(0xFFB0B0B0),
                        ),
                    )

                    // The Google email is shown read-only in the same way and is also not passed
                    // to onRegister.
                    OutlinedTextField(
                        value = googleProfile.email,
                        onValueChange = {  },
                        modifier = Modifier.fillMaxWidth(),
                        readOnly = true,
                        label = { Text("Email") },
                        leadingIcon = {
                            Icon(
                                Icons.Filled.Email,
                                contentDescription = "Email"
                            )
                        },
                        shape = RoundedCornerShape(12.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = Color.White,
                            unfocusedTextColor = Color.White,
                            disabledTextColor = Color.White,
                            focusedBorderColor = Color(0xFF404040),
                            unfocusedBorderColor = Color(0xFF404040),
                            disabledBorderColor = Color(0xFF404040),
                            disabledLabelColor = Color(0xFFB0B0B0),
                        ),
                    )

                    // The raw text is stored as typed. It is trimmed only when Register is
                    // pressed.
                    OutlinedTextField(
                        value = registeredName,
                        onValueChange = { registeredName = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Shop Name") },
                        leadingIcon = {
                            Icon(
                                Icons.Filled.Store,
                                contentDescription = "Shop Name"
                            )
                        },
                        singleLine = true,
                        shape = RoundedCornerShape(12.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = Color.White,
                            unfocusedTextColor = Color.White,
                            cursorColor = Color(0xFFD4AF37),
                            focusedBorderColor = Color(0xFFD4AF37),
                            unfocusedBorderColor = Color(0xFF404040),
                        ),
                    )

                    // The address field is not singleLine, so it may hold line breaks, shown in up
                    // to 3 lines. At submit, only the ends are trimmed, for example "  12 Main
                    // St\n" becomes "12 Main St", while inner line breaks remain.
                    OutlinedTextField(
                        value = registeredAddress,
                        onValueChange = { registeredAddress = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Shop Address") },
                        leadingIcon = {
                            Icon(
                                Icons.Filled.Store,
                                contentDescription = "Shop Address"
                            )
                        },
                        maxLines = 3,
                        shape = RoundedCornerShape(12.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = Color.White,
                            unfocusedTextColor = Color.White,
                            cursorColor = Color(0xFFD4AF37),
                            focusedBorderColor = Color(0xFFD4AF37),
                            unfocusedBorderColor = Color(0xFF404040),
                        ),
                    )

                    // The phone keyboard type is only an input hint. At submit this value is
                    // checked just for emptiness after trimming, with no digit or length check.
                    OutlinedTextField(
                        value = registeredMobile,
                        onValueChange = { registeredMobile = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Mobile Number") },
                        leadingIcon = {
                            Icon(
                                Icons.Filled.Phone,
                                contentDescription = "Mobile"
                            )
                        },
                        supportingText = { Text("Registered mobile number") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        singleLine = true,
                        shape = RoundedCornerShape(12.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = Color.White,
                            unfocusedTextColor = Color.White,
                            cursorColor = Color(0xFFD4AF37),
                            focusedBorderColor = Color(0xFFD4AF37),
                            unfocusedBorderColor = Color(0xFF404040),
                        ),
                    )

                    // Tapping a row toggles its checkbox; tapping the label opens the matching document.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { privacyChecked = !privacyChecked },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Both the checkbox itself and the row's clickable write the same flag, so
                        // either one toggles it.
                        Checkbox(
                            checked = privacyChecked,
                            onCheckedChange = { privacyChecked = it },
                        )
                        // The label's own clickable takes the tap, so tapping the text opens the
                        // document without toggling the checkbox.
                        Text(
                            text = "I accept Privacy Policy",
                            modifier = Modifier.clickable { openDocumentTitle = "privacy" },
                            color = Color(0xFFD4AF37),
                        )
                    }
                    // The terms row mirrors the privacy row and writes termsChecked instead.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { termsChecked = !termsChecked },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Checkbox(
                            checked = termsChecked,
                            onCheckedChange = { termsChecked = it },
                        )
                        Text(
                            text = "I accept Terms and Conditions",
                            modifier = Modifier.clickable { openDocumentTitle = "terms" },
                            color = Color(0xFFD4AF37),
                        )
                    }

                    // The `!!` below is needed because the delegated var cannot be smart-cast
                    // after the null check.
                    if (validationError != null) {
                        Text(
                            text = validationError!!,
                            modifier = Modifier.padding(horizontal = 4.dp),
                            color = Color(0xFFDD4141),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // This message comes from the caller and is independent of validationError.
                    // Both lines can show at once.
                    if (errorMessage != null) {
                        Text(
                            text = errorMessage,
                            modifier = Modifier.padding(horizontal = 4.dp),
                            color = Color(0xFFDD4141),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }

                    Spacer(modifier = Modifier.height(8.dp))
                    // The button is disabled while isLoading is true, so a second tap cannot call
                    // onRegister again during a running registration. On a passing check,
                    // validationError is set to null before onRegister is called, which clears any
                    // earlier local message.
                    Button(
                        onClick = {
                            val shopName = registeredName.trim()
                            val shopAddress = registeredAddress.trim()
                            val mobile = registeredMobile.trim()
                            val error = when {
                                // The when takes the first matching branch, so missing fields are
                                // reported before missing consent. For example, a shop name of "
                                // " with both boxes checked gives "Please fill in all fields".
                                shopName.isEmpty() || shopAddress.isEmpty() || mobile.isEmpty() ->
                                    "Please fill in all fields"
                                // This branch is reached only when all three trimmed values are
                                // non-empty. Checking only the privacy box yields the consent
                                // message.
                                !privacyChecked || !termsChecked ->
                                    "Please accept the Privacy Policy and Terms and Conditions"
                                else -> null
                            }
                            validationError = error
                            if (error != null) {
                                // The same text goes to both the inline error line and the toast.
                                toastMessage = error
                                // Changing the value lets the same message be shown again.
                                toastDurationMs += 1
                            } else {
                                // The arguments are passed in the order shop name, address,
                                // mobile, all trimmed. This screen does not change isLoading
                                // itself.
                                onRegister(shopName, shopAddress, mobile)
                            }
                        },
                        modifier = Modifier.fillMaxWidth().height(56.dp),
                        enabled = !isLoading,
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(0xFFD4AF37),
                            disabledContainerColor = Color(0xFF704020),
                        ),
                    ) { registerButtonContent(isLoading, this) }
                }
            }
        }
    }

    // PlatformToast is composed after the form's Box on every recomposition while a message
    // exists. It receives the message, a short duration and the press counter.
    toastMessage?.let { PlatformToast(it, ToastDuration.Short, toastDurationMs) }
}

/** REGISTER's label; the spinner replaces it while the registration runs ([isLoading]). */
@Composable
fun registerButtonContent(isLoading: Boolean, scope: RowScope): Any {
    // The spinner and the label use the same dark color as the screen background, drawn on the
    // gold button.
    if (isLoading) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = Color(0xFF1A1A1A),
            strokeWidth = 2.dp,
        )
    } else {
        Text(
            text = "REGISTER",
            color = Color(0xFF1A1A1A),
            style = MaterialTheme.typography.labelLarge
        )
    }
    // The Button's content lambda ignores this returned value.
    return Unit
}
