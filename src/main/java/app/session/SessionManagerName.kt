package app.session

/** The signed-in user's session, under the name the profile pieces use. */
typealias SessionManager = com.solsavia.aizahboutiquekmm.data.session.SessionManager
