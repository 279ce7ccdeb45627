// Stand-in for Firebase Auth's FirebaseUser: the signed-in account of the FirebaseAuth stand-in.
package com.google.firebase.auth

import android.net.Uri

class FirebaseUser internal constructor(
    val uid: String,
    val email: String?,
    val displayName: String?,
    val photoUrl: Uri? = null
)
