package app.navigation

/**
 * The progress callback UserSyncLambda hands UserSyncManager.syncFromRemote: it writes each report
 * of sync [kind] (0, the user sync) to the log, as the sync managers log their steps.
 */
class SyncCallback(private val kind: Int) : (Int, Int, String) -> Unit {
    override fun invoke(current: Int, total: Int, label: String) {
        println("Sync $kind: $label $current/$total")
    }
}
