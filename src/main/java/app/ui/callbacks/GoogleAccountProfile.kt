package app.ui.callbacks

/** Profile data of a Google account. */
data class GoogleAccountProfile(
    val uid: String,
    val username: String,
    val email: String,
    val displayName: String,
    val profileImageUrl: String?,
)
