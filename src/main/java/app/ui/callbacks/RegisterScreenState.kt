/*
 * Auth state pairing a Google profile with an optional registration error message.
 */
package app.ui.callbacks

data class RegisterScreenState(
    val googleProfile: GoogleAccountProfile,
    val errorMessage: String?
) : AuthState() {
    override fun toString(): String = "RegisterScreen(googleProfile=$googleProfile, errorMessage=$errorMessage)"
}
