/*
 * Wraps Firebase Authentication and Google Sign-In. The caller launches the intent from
 * getSignInIntent and passes the resulting GoogleSignInAccount to signInWithGoogle, which
 * exchanges the account's ID token for a Firebase session. All methods share the auth instance and
 * the lazily built sign-in client. The user queries read auth.currentUser on every call, so they
 * reflect the latest sign-in or sign-out.
 */
package com.solsavia.aizahboutiquekmm.data.auth

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.tasks.await

class FirebaseAuthManager(private val context: Context) {
    
    private val auth = FirebaseAuth.getInstance()
    
    // Get web client ID from resources with fallback
    // 从资源获取 Web 客户端 ID，带后备选项
    private val webClientId: String
        get() {
            // Looks the string up by name at runtime. getIdentifier returns 0 when no such
            // resource exists, which selects the empty fallback.
            val id = context.resources.getIdentifier(
                "default_web_client_id",
                "string",
                context.packageName
            )
            return if (id != 0) {
                context.getString(id)
            } else {
                println("⚠️ Warning: default_web_client_id not found in resources")
                ""
            }
        }
    
    /**
     * Built once on first use, so webClientId is read only then. Besides the ID token, it asks for
     * the email and the drive.file scope.
     */
    private val googleSignInClient: GoogleSignInClient by lazy {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(webClientId)
            .requestEmail()
            .requestScopes(Scope("https://www.googleapis.com/auth/drive.file"))
            .build()
        
        GoogleSignIn.getClient(context, gso)
    }
    
    fun getCurrentUser(): FirebaseUser? = auth.currentUser
    
    fun getSignInIntent(): Intent = googleSignInClient.signInIntent
    
    suspend fun signInWithGoogle(googleSignInAccount: GoogleSignInAccount): Result<FirebaseUser> {
        return try {
            // Only the ID token is passed; the access token argument is null.
            val credential = GoogleAuthProvider.getCredential(googleSignInAccount.idToken, null)
            val authResult = auth.signInWithCredential(credential).await()
            
            val user = authResult.user
            if (user != null) {
                println("✅ Firebase Auth: User signed in: ${user.email}")
                Result.success(user)
            } else {
                println("❌ Firebase Auth: Sign-in failed - user is null")
                Result.failure(Exception("Authentication failed - user is null"))
            }
        } catch (e: Exception) {
            println("❌ Firebase Auth: Sign-in error: ${e.message}")
            e.printStackTrace()
            Result.failure(e)
        }
    }
    
    /**
     * Firebase is signed out before the Google client. Errors are printed and not rethrown, and a
     * throw from the first call skips the second.
     */
    suspend fun signOut() {
        try {
            auth.signOut()
            googleSignInClient.signOut().await()
            println("✅ Firebase Auth: User signed out")
        } catch (e: Exception) {
            println("❌ Firebase Auth: Sign-out error: ${e.message}")
        }
    }
    
    fun isUserAuthenticated(): Boolean = auth.currentUser != null
    
    fun getUserEmail(): String? = auth.currentUser?.email
    
    fun getUserDisplayName(): String? = auth.currentUser?.displayName
    
    fun getUserId(): String? = auth.currentUser?.uid
}
