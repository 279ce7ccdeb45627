// Stand-in for play-services-auth's GoogleSignInClient (see GoogleSignIn.kt): gives the intent that
// opens the account picker and signs the picked account out again.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInClient internal constructor(
    private val context: Context,
    private val options: GoogleSignInOptions
) {
    val signInIntent: Intent
        get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.packageName)

    fun signOut(): Task<Void> {
        GoogleSignIn.signOut()
        return Tasks.forResult(null)
    }
}
