/*
 * Auth state carrying a failure message; toString labels it Error.
 */
package app.ui.callbacks

data class AuthError(
    val message: String
) : AuthState() {
    override fun toString(): String = "Error(message=$message)"
}
