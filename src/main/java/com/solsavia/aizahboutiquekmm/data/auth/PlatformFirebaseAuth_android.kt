/*
 * Tells whether FirebaseAuth has a signed-in user right now, read fresh on each call.
 */
package com.solsavia.aizahboutiquekmm.data.auth

import com.google.firebase.auth.FirebaseAuth

actual fun isFirebaseAuthenticated(): Boolean =
  FirebaseAuth.getInstance().currentUser != null
