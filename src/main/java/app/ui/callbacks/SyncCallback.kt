package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * The progress callback the sync tasks (ProductSyncTask, CustomerSyncTask, SaleSyncTask,
 * UserSyncTask, LeadSyncTask) hand their manager's syncFromRemote. Each report records, under the
 * task's [entity] (0 products, 1 customers, 2 sales, 3 users, 4 leads), the synced count in
 * [syncedCounts], synced to total in [progress] and the first total reported in [totals]; [loading]
 * stays true while the recorded entities have records left to sync, and [error] is cleared.
 */
class SyncCallback(
    private val syncedCounts: SnapshotStateMap<Any?, Any?>,
    private val progress: SnapshotStateMap<Any?, Any?>,
    private val totals: SnapshotStateMap<Any?, Any?>,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val entity: Int
) : (Int, Int, String) -> Unit {
    override fun invoke(current: Int, total: Int, label: String) {
        val name = ENTITY_NAMES[entity]
        if (!totals.containsKey(name)) totals[name] = total
        syncedCounts[name] = current
        progress[name] = current to total
        loading.value = syncedCounts.values.sumOf { it as Int } < totals.values.sumOf { it as Int }
        error.value = null
    }

    private companion object {
        val ENTITY_NAMES = listOf("Products", "Customers", "Sales", "Users", "Leads")
    }
}
