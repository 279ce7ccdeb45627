package app.ui.callbacks

/** The signed-in Google (Firebase) account; the email doubles as the username. */
data class UserProfile(
    val id: String,
    val email: String?,
    val username: String,
    val displayName: String,
    val photoUrl: String?
)
