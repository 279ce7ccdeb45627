/*
 * Records a layout's vertical offset within its parent under a form-field name in a shared
 * snapshot map, so code reading that map can see where each field sits; the kind fixed at
 * construction picks the key.
 */
package app.presentation.effects

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent

class PositionRecorder(
    private val kind: Int,
    private val positions: SnapshotStateMap<String, Int>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(p1: LayoutCoordinates) {
        // Kinds 0 to 5 each own one key and any other kind writes "size"; a later call for the
        // same key overwrites the earlier value.
        when (kind) {
            // toInt truncates toward zero, so an offset of 123.7 is stored as 123.
            0 -> positions["price"] = p1.positionInParent().y.toInt()
            1 -> positions["costPrice"] = p1.positionInParent().y.toInt()
            2 -> positions["quantity"] = p1.positionInParent().y.toInt()
            3 -> positions["sku"] = p1.positionInParent().y.toInt()
            4 -> positions["name"] = p1.positionInParent().y.toInt()
            5 -> positions["category"] = p1.positionInParent().y.toInt()
            else -> positions["size"] = p1.positionInParent().y.toInt()
        }
    }
}
