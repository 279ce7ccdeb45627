/*
 * Adds one lazy-list item per string in items to a LazyListScope. The index fixed at construction
 * picks one of two item renderers, and both get deleteField and the same list.
 */
package app.configuration

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.backup.ui.IndexedListGetter
import com.solsavia.aizahboutiquekmm.presentation.settings.`ConfigurationScreenKt$CategoriesTab$lambda$1$0$$inlined$items$default$4`
import com.solsavia.aizahboutiquekmm.presentation.settings.`ConfigurationScreenKt$SizesTab$lambda$1$0$$inlined$items$default$4`

internal class ItemListBuilder(
    private val index: Int,
    private val deleteField: (String) -> Unit,
    private val items: List<String>
) : Function1<LazyListScope, Unit> {
    override fun invoke(param1: LazyListScope) {
        when (index) {
            0 -> {
                // Index 0 uses the SizesTab item content with an IndexedListGetter built with 19.
                // No key is given, so items are identified by position, and an empty list adds
                // nothing.
                param1.items(
                    count = items.size,
                    key = null,
                    contentType = IndexedListGetter(items, 19),
                    itemContent = composableLambdaInstance(
                        802480018,
                        true,
                        `ConfigurationScreenKt$SizesTab$lambda$1$0$$inlined$items$default$4`(deleteField, items)
                    )
                )
            }

            else -> {
                // Any other index uses the CategoriesTab item content and an IndexedListGetter
                // built with 18; otherwise the call matches the index 0 branch.
                param1.items(
                    count = items.size,
                    key = null,
                    contentType = IndexedListGetter(items, 18),
                    itemContent = composableLambdaInstance(
                        802480018,
                        true,
                        `ConfigurationScreenKt$CategoriesTab$lambda$1$0$$inlined$items$default$4`(deleteField, items)
                    )
                )
            }
        }
    }
}
