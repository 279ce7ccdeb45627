package app.ui.callbacks

import androidx.compose.runtime.MutableState

/** Saves the profile changes, keeping the saving flag and the error message up to date. */
suspend fun saveProfileCoroutine(
    saveAction: suspend (
        displayName: String,
        shopName: String,
        shopAddress: String,
        phone: String
    ) -> Boolean,
    displayName: String,
    shopName: String,
    shopAddress: String,
    phone: String,
    onSaved: () -> Unit,
    setSaving: MutableState<Boolean>,
    setErrorMsg: MutableState<String?>
) {
    // The old error is cleared first, so it doesn't show while the save runs.
    setSaving.value = true
    setErrorMsg.value = null
    val success = saveAction(displayName, shopName, shopAddress, phone)
    setSaving.value = false
    // onSaved runs only when saveAction returns true. A false result shows one fixed message.
    if (success) onSaved() else setErrorMsg.value = "Failed to save profile changes"
}
