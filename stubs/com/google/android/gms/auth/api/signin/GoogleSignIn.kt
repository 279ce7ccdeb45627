// Stand-in for Google Sign-In's entry point (play-services-auth GoogleSignIn), whose account picker
// is an activity of Google Play services that can't be had here. The picked account is the one of the
// setting "aizah.account" (system property, the same one the Firebase Auth stand-in reads): a result
// intent from the picker yields that account, a missing result (null intent) counts as cancelled,
// and without the setting signing in fails. Signing out through the client forgets the account.
// The OAuth access token Play services would hand GoogleAccountCredential for the account comes from
// requestInitializer: a bearer token naming the account, which the Drive stand-in (stubs/drive) keys on.
package com.google.android.gms.auth.api.signin

import android.accounts.Account
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.api.client.http.HttpRequestInitializer

object GoogleSignIn {

    private const val ACCOUNT_PROPERTY = "aizah.account"
    private const val SIGN_IN_CANCELLED = 12501
    private const val SIGN_IN_FAILED = 12500

    /** Starts as the account of the setting, like a device where it signed in before. */
    @Volatile
    private var lastSignedIn: GoogleSignInAccount? = configuredAccount()

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(context, options)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        if (data == null) return Tasks.forException(ApiException(Status(SIGN_IN_CANCELLED)))
        val account = configuredAccount()
            ?: return Tasks.forException(ApiException(Status(SIGN_IN_FAILED, "No account is set (system property $ACCOUNT_PROPERTY)")))
        lastSignedIn = account
        return Tasks.forResult(account)
    }

    @JvmStatic
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? = lastSignedIn

    /** Signs each request with [account]'s access token, as GoogleAccountCredential does with the one of Play services. */
    @JvmStatic
    fun requestInitializer(account: GoogleSignInAccount): HttpRequestInitializer =
        HttpRequestInitializer { request -> request.headers.authorization = "Bearer stand-in.${account.email}" }

    internal fun signOut() {
        lastSignedIn = null
    }

    private fun configuredAccount(): GoogleSignInAccount? {
        val email = System.getProperty(ACCOUNT_PROPERTY)?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        return GoogleSignInAccount.fromAccount(Account(email, "com.google"))
    }
}
