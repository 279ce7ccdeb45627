/*
 * Registers a shop and its first user from a pending Google profile, updating the auth flow after
 * each outcome. Input is trimmed and validated first. The shop is then created online and saved
 * locally under the returned id. Finally the user is registered online, and a remote lookup logs
 * them in. Any failure leaves the flow on the registration screen, keeping the profile and adding
 * a message.
 */
package app.ui.callbacks

import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.domain.model.UserRole
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Clock

suspend fun shopRegistrationAction(shopname: String, shopAddress: String, mobilenumber: String, authStateHolder: AuthStateHolder, profile: GoogleAccountProfile) {
    val flow = authStateHolder.flow
    try {
        val cleanShopName = shopname.trim()
        val cleanAddress = shopAddress.trim()
        val cleanContact = mobilenumber.trim()
        // The elvis chain stops at the first error: the address is checked only if the shop name
        // passes, and the number only if both pass. Example: a name of "   " trims to "" and
        // reports the required-name message without checking the rest.
        val shopNameError = FieldValidators.validateShopName(cleanShopName)
        val addressError = shopNameError ?: FieldValidators.validateShopAddress(cleanAddress)
        val contactError = addressError ?: FieldValidators.validateMobileNumber(cleanContact)
        if (contactError != null) {
            flow.value = RegisterScreenState(profile, contactError)
        } else {
            val repo = authStateHolder.repository
            val shopId = repo.createShopOnline(cleanShopName, cleanAddress)
            // A null id means the online shop was not created, and the local save below needs that
            // id.
            if (shopId == null) {
                flow.value = RegisterScreenState(profile, "Failed to create shop. Please try again.")
            } else {
                val includes = repo.createShop(shopId, cleanShopName, cleanAddress)
                // A local result of zero or less counts as a failure.
                if (includes <= 0L) {
                    flow.value = RegisterScreenState(profile, "Failed to save shop locally. Please try again.")
                } else {
                    // The user is created as STAFF and unsynced, stamped with the current epoch
                    // milliseconds and tied to the online shop id.
                    val newUser = User(
                        username = profile.username,
                        displayName = profile.displayName,
                        phone = cleanContact,
                        role = UserRole.STAFF,
                        synced = false,
                        createdAt = Clock.System.now().toEpochMilliseconds(),
                        shopFirestoreId = shopId
                    )
                    val id = profile.profileImageUrl
                    val createdOnServer = repo.registerUserOnline(newUser, profile.email, id, profile.uid)
                    // Even when online registration reports failure, a remote lookup may still
                    // find the account, and in that case the user is logged in.
                    if (!createdOnServer) {
                        val loggedInAfterFailure = repo.getUserByUsernameWithRemote(profile.username)
                        if (loggedInAfterFailure != null) {
                            authStateHolder.pendingProfile = null
                            flow.value = LoggedIn(loggedInAfterFailure)
                        } else {
                            flow.value = RegisterScreenState(profile, "Failed to create user account. Please try again.")
                        }
                    } else {
                        val login = repo.getUserByUsernameWithRemote(profile.username)
                        if (login != null) {
                            // pendingProfile is cleared only when login succeeds; every error
                            // outcome keeps it.
                            authStateHolder.pendingProfile = null
                            flow.value = LoggedIn(login)
                        } else {
                            flow.value = RegisterScreenState(profile, "Account created, but local session could not be prepared. Please reopen the app.")
                        }
                    }
                }
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of the flow showing a
        // registration error.
        throw e
    } catch (e: Exception) {
        // Any other exception keeps the user on the registration screen with the profile intact, so the
        // form can be submitted again.
        flow.value = RegisterScreenState(profile, e.message ?: "Registration failed.")
    }
}
