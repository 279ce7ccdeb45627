/*
 * Auth state for a signed-in session, holding the logged-in User.
 */
package app.ui.callbacks

import com.solsavia.aizahboutiquekmm.domain.model.User

data class LoggedIn(
    val user: User
) : AuthState()
