/*
 * Resolves a Google sign-in against stored users and moves the auth flow to a logged-in,
 * signed-out, registration or error state.
 */
package app.ui.callbacks

suspend fun googleSignInAction(draft: GoogleAccountProfile, authStateHolder: AuthStateHolder, with: Boolean) {
    val flow = authStateHolder.flow
    try {
        // Usernames are matched trimmed and lowercased, so "  Alice " looks up "alice".
        val cleanUsername = draft.username.trim().lowercase()
        val user = authStateHolder.repository.getUserByUsernameWithRemote(cleanUsername)
        if (user != null) {
            authStateHolder.pendingProfile = null
            flow.value = LoggedIn(user)
        } else if (with) {
            authStateHolder.pendingProfile = null
            flow.value = SignedOutState
        } else {
            // The normalized profile is kept in pendingProfile for the registration step that
            // follows.
            val profile = GoogleAccountProfile(
                uid = draft.uid,
                username = cleanUsername,
                email = draft.email.trim().lowercase(),
                displayName = draft.displayName,
                profileImageUrl = draft.profileImageUrl
            )
            authStateHolder.pendingProfile = profile
            flow.value = RegisterScreenState(profile, null)
        }
    } catch (e: Exception) {
        flow.value = AuthError(e.message ?: "Failed to verify Google account")
    }
}
