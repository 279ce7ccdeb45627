package app.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.solsavia.aizahboutiquekmm.data.auth.PlatformFirebaseAuth
import com.solsavia.aizahboutiquekmm.data.auth.isFirebaseAuthenticated
import com.solsavia.aizahboutiquekmm.data.repository.AppConfigRepository
import com.solsavia.aizahboutiquekmm.data.repository.ConfigRepository
import com.solsavia.aizahboutiquekmm.data.session.SessionManager

/**
 * Connectivity and sign-in checks that decide whether remote (Firestore) calls are made.
 * Offline or signed out, callers keep to the local database.
 */
class AuthRepository(private val context: Context) {

    private var firebaseAuth: PlatformFirebaseAuth? = null

    /**
     * Called by the auth graph once a Firebase user is known, before the session starts. The
     * config repositories are accepted for that call's shape; the checks here need only the auth.
     */
    fun initialize(
        configRepository: ConfigRepository,
        appConfigRepository: AppConfigRepository,
        firebaseAuth: PlatformFirebaseAuth
    ) {
        this.firebaseAuth = firebaseAuth
    }

    /** True when the active network reports internet capability. */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isOnline(): Boolean = isNetworkAvailable()

    fun isConnected(): Boolean = isNetworkAvailable()

    /** True while a Firebase user is signed in. */
    fun isAuthenticated(): Boolean = firebaseAuth?.isUserAuthenticated() ?: isFirebaseAuthenticated()

    /** True while a session user is logged in (SessionManager holds the user's Firestore id). */
    fun isLoggedIn(): Boolean = SessionManager.getUserId() != null
}
