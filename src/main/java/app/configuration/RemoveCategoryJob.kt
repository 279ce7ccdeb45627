/*
 * Builds a suspend block that calls removeCategory for one category, and only when a coroutine
 * runs it.
 */
package app.configuration

import com.solsavia.aizahboutiquekmm.data.repository.ConfigurationRepository
import kotlinx.coroutines.CoroutineScope

internal fun removeCategoryJob(repository: ConfigurationRepository, category: String): suspend CoroutineScope.() -> Unit = {
    repository.removeCategory(category)
}
