package network

import com.russhwolf.settings.Settings
import java.util.Collections

/**
 * Base class of the screens' UI events (product form, sale product picker, product list), and
 * holder of the app-wide settings that AizahBoutiqueApp sets before Koin starts.
 */
abstract class ChannelFactory {

    /** Product picker events handled by SaleRefundViewModel.onEvent. */
    data class SearchQueryChanged(val query: String) : ChannelFactory()

    data class CategoryFilterChanged(val categoryId: Long?) : ChannelFactory()

    object OnRefresh : ChannelFactory()

    companion object {
        /** The "app_settings" preferences, set once in AizahBoutiqueApp.onCreate. */
        var settings: Settings? = null

        /** The same settings, under the name the Koin definition of BackupSchedulePreferences reads. */
        var platformSettings: Settings?
            get() = settings
            set(value) {
                settings = value
            }

        /** A read-only view of the map; later changes to the map show through it. */
        fun <K, V> toReadOnlyMap(map: Map<K, V>): Map<K, V> = Collections.unmodifiableMap(map)
    }
}
