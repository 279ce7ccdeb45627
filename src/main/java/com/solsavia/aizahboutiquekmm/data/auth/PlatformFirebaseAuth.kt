/*
 * Android side of the shared auth API, built on one FirebaseAuth instance held for the object's
 * lifetime. Sign-out ends the Google Sign-In session first and then the Firebase session. The
 * query methods read currentUser on every call, so they follow the latest auth state and give
 * false or null when nobody is signed in.
 */
package com.solsavia.aizahboutiquekmm.data.auth

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await

/**
 * Platform-specific Firebase authentication implementation for Android
 */
actual class PlatformFirebaseAuth {

    private val auth = FirebaseAuth.getInstance()

    actual suspend fun signOut() {
        val context = FirebaseApp.getInstance().applicationContext
        try {
            // getIdentifier returns 0 when no string resource has this name, so the lookup works
            // whether or not the app defines it.
            val resId = context.resources.getIdentifier(
                "default_web_client_id",
                "string",
                context.packageName
            )
            // An ID token is requested only when the client ID resource was found; otherwise only
            // email is requested.
            val gso = if (resId != 0) {
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken(context.getString(resId))
                    .build()
            } else {
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build()
            }
            val client = GoogleSignIn.getClient(context, gso)
            // await suspends until the Google task finishes, and a failed task throws into the
            // catch below.
            client.signOut().await()
        } catch (e: Exception) {
            // Non-fatal: continue with Firebase sign-out
            println("Google sign-out failed: ${e.message}")
        } finally {
            // Being in finally, Firebase sign-out runs even when building the client or the Google
            // sign-out throws.
            auth.signOut()
        }
    }

    actual fun isUserAuthenticated(): Boolean {
        return auth.currentUser != null
    }

    actual fun getCurrentUserId(): String? {
        return auth.currentUser?.uid
    }

    actual fun getCurrentUserEmail(): String? {
        return auth.currentUser?.email
    }

    actual fun getCurrentUserDisplayName(): String? {
        return auth.currentUser?.displayName
    }

    actual fun getCurrentUserPhotoUrl(): String? {
        // photoUrl is a Uri, turned into text here; the result is null when there is no user or no
        // photo.
        return auth.currentUser?.photoUrl?.toString()
    }
}
