// Stand-in for Firebase Auth, a sign-in service that can't be had here. The account comes from the
// system property "aizah.account" (an email; optional display name in "aizah.account.name"): when it
// is set, that account is the signed-in user and signInWithCredential signs it in again; when it is
// not set, nobody is signed in and signing in fails.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {

    @Volatile
    var currentUser: FirebaseUser? = configuredUser()
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val user = configuredUser()
            ?: return Tasks.forException(IllegalStateException("Sign-in failed: no account is set (system property $ACCOUNT_PROPERTY)"))
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private const val ACCOUNT_PROPERTY = "aizah.account"
        private const val NAME_PROPERTY = "aizah.account.name"
        private val defaultInstance by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = defaultInstance

        private fun configuredUser(): FirebaseUser? {
            val email = System.getProperty(ACCOUNT_PROPERTY)?.trim()?.takeIf { it.isNotEmpty() } ?: return null
            // The uid is derived from the email, so the same account always gets the same uid.
            val uid = UUID.nameUUIDFromBytes(email.lowercase().toByteArray()).toString().replace("-", "")
            return FirebaseUser(uid, email, System.getProperty(NAME_PROPERTY))
        }
    }
}
