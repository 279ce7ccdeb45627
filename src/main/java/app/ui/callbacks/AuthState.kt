package app.ui.callbacks

/**
 * State of the auth gate shown by AuthNavGraph: EmptyHolder (not decided yet), RegisterScreenState,
 * SignedOutState, LoggedIn or AuthError.
 */
abstract class AuthState

/** The Google account is not registered and new registrations are stopped. */
object SignedOutState : AuthState() {
    override fun toString(): String = "SignedOut"
}
