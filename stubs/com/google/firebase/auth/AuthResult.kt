// Stand-in for Firebase Auth's AuthResult: the outcome of a sign-in with the FirebaseAuth stand-in.
package com.google.firebase.auth

class AuthResult internal constructor(val user: FirebaseUser?)
