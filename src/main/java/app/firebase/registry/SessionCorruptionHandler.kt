/*
 * Handles a corrupt sessions store by logging a warning that names the current process, then
 * returning a new PreferencesSnapshot. The process name comes from the newest API the device
 * supports, and falls back to an empty string.
 */
package app.firebase.registry

import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Log
import app.prefs.PreferencesSnapshot
import app.store.StoreCorruptionException
import com.google.android.gms.common.util.ProcessUtils

object SessionCorruptionHandler : (StoreCorruptionException) -> PreferencesSnapshot {
    override fun invoke(exception: StoreCorruptionException): PreferencesSnapshot {
        val sdk = Build.VERSION.SDK_INT
        val processName = "CorruptionException in sessions DataStore in " +
        (if (sdk >= 33) {
            // Process.myProcessName is available from API 33 and Application.getProcessName from
            // API 28, so older devices go straight to ProcessUtils.
            Process.myProcessName()
        } else {
            (if (sdk >= 28) Application.getProcessName() else null)
                ?: ProcessUtils.getMyProcessName()
                ?: ""
        }) + "."
        Log.w(
            "FirebaseSessionsRepo",
            processName,
            exception
        )
        return PreferencesSnapshot(true)
    }
}
