/*
 * Builds a list of the app's running processes that share its UID and marks which one is the main
 * process. The list comes from a single ActivityManager query, and it is empty when the service is
 * missing or reports no processes.
 */
package app.firebase.registry

import android.app.ActivityManager
import android.content.Context
import app.prefs.PreferenceKey

public object SessionProcessUtils {
  /** Preferences key under which the session id is stored. */
  @JvmField
  public val sessionIdKey = PreferenceKey("session_id")

  /** Lists the running processes that share this app's UID. */
  @JvmStatic
  public fun getSameUidProcesses(context: Context): List<SessionProcessInfo> {
    val myUid = context.applicationInfo.uid
    // A process counts as main only when its name equals this default process name, so a process
    // named with a suffix such as ":remote" is not main.
    val myPackage = context.applicationInfo.processName
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    val runningAppProcesses = am?.runningAppProcesses.orEmpty().filterNotNull()

    // Processes of other apps are dropped by comparing UIDs.
    val sameUidProcesses = runningAppProcesses.filter { it.uid == myUid }

    return sameUidProcesses.map { runningAppProcessInfo ->
      SessionProcessInfo(
        processName = runningAppProcessInfo.processName,
        pid = runningAppProcessInfo.pid,
        importance = runningAppProcessInfo.importance,
        isMainProcess = (runningAppProcessInfo.processName == myPackage),
      )
    }
  }
}
