// Stand-in for play-services-auth's GoogleSignInOptions (see GoogleSignIn.kt): what a sign-in asks
// for (ID token for a web client id, email, id, extra scopes). The web client id is taken as given,
// since the build carries no default_web_client_id resource.
package com.google.android.gms.auth.api.signin

import com.google.android.gms.common.api.Scope

class GoogleSignInOptions private constructor(
    val serverClientId: String?,
    val scopes: Set<Scope>
) {
    class Builder(options: GoogleSignInOptions) {
        private var serverClientId: String? = options.serverClientId
        private val scopes = options.scopes.toMutableSet()

        fun requestIdToken(serverClientId: String): Builder = apply { this.serverClientId = serverClientId }

        fun requestEmail(): Builder = apply { scopes.add(Scope("email")) }

        fun requestId(): Builder = apply { scopes.add(Scope("openid")) }

        fun requestScopes(scope: Scope, vararg scopes: Scope): Builder = apply {
            this.scopes.add(scope)
            this.scopes.addAll(scopes)
        }

        fun build(): GoogleSignInOptions = GoogleSignInOptions(serverClientId, scopes.toSet())
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN: GoogleSignInOptions = GoogleSignInOptions(null, setOf(Scope("profile")))
    }
}
