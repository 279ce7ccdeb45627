package com.solsavia.aizahboutiquekmm.data.auth

/** The signed-in Firebase account (PlatformFirebaseAuth.kt holds the Android one). */
expect class PlatformFirebaseAuth {
    suspend fun signOut()
    fun isUserAuthenticated(): Boolean
    fun getCurrentUserId(): String?
    fun getCurrentUserEmail(): String?
    fun getCurrentUserDisplayName(): String?
    fun getCurrentUserPhotoUrl(): String?
}

/** Whether anyone is signed in to Firebase (PlatformFirebaseAuth_android.kt). */
expect fun isFirebaseAuthenticated(): Boolean
