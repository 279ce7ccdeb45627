/*
 * Measures every child with the incoming constraints unchanged and places all of them at the
 * top-left, so later children draw over earlier ones. The layout takes the full maximum size.
 */
package app.support

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object ListMeasurePolicy : MeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints,
        ): MeasureResult {
            val placeables = measurables.mapIndexed { index, measurable ->
                measurable.measure(constraints)
            }
            // The layout size ignores the children's sizes: with a maximum of 400x800 and a single
            // 100x50 child, the layout is still 400x800.
            val width = constraints.maxWidth
            val height = constraints.maxHeight

            return layout(width, height) {
                placeables.forEachIndexed { index, placeable ->
                    placeable.placeRelative(0, 0)
                }
            }
        }
    }
