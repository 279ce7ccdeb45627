package app.ui.callbacks

/** Why an auth check runs: a restored Firebase session, a session check, or an interactive sign-in. */
enum class AuthMode {
    RestoredSession,
    SessionCheck,
    InteractiveSignIn
}
