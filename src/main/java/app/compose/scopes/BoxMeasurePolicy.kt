/*
 * Sizes a Box-style layout to its largest child, never below the minimum constraints, and places
 * children with the stored alignment. Children whose BoxChildDataNode has b set to true do not
 * affect the size and are measured against the final box size instead. With several children, the
 * placeables and the running width and height live in an array and two IntRef holders. Those are
 * handed to a ScreenLambda in case 0, which places the children once layout runs.
 */
package app.compose.scopes

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/** Measure policy for androidx.compose.foundation.layout.Box. */
class BoxMeasurePolicy(
    val alignment: Alignment,
    val propagateMinConstraints: Boolean,
) : MeasurePolicy {
    /**
     * Value equality: two instances with the same alignment and propagateMinConstraints are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxMeasurePolicy) return false
        if (alignment != other.alignment) return false
        if (propagateMinConstraints != other.propagateMinConstraints) return false
        return true
    }

    /**
     * The hash is the alignment hash times 31 plus the Boolean hash, so equal policies always hash
     * alike.
     */
    override fun hashCode(): Int = alignment.hashCode() * 31 + propagateMinConstraints.hashCode()

    override fun toString(): String = "BoxMeasurePolicy(alignment=$alignment, propagateMinConstraints=$propagateMinConstraints)"

    /**
     * Picks a path by child count. With no children the box reports the minimum constraint size,
     * e.g. min 0x0 gives 0x0, and places nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        when {
            measurables.isEmpty() -> {
                return layout(
                    constraints.minWidth,
                    constraints.minHeight,
                    placementBlock = {},
                )
            }
            measurables.size == 1 -> {
                val measurable = measurables[0]
                val boxChildData = measurable.parentData as? androidx.compose.foundation.layout.BoxChildDataNode
                // Children only get the minimum size when it is propagated.
                val contentConstraints = if (propagateMinConstraints) constraints else constraints.copy(minWidth = 0, minHeight = 0)
                val placeable: Placeable
                val boxWidth: Int
                val boxHeight: Int
                // Children without b set to true, including those with no BoxChildDataNode, size
                // the box. With min 100x100, propagation off and a 50x30 child, the child is
                // measured with min 0 and the box stays 100x100, while a 150x30 child gives
                // 150x100.
                if (boxChildData?.b != true) {
                    placeable = measurable.measure(contentConstraints)

                    boxWidth = maxOf(constraints.minWidth, placeable.width)
                    boxHeight = maxOf(constraints.minHeight, placeable.height)
                } else {
                    // A flagged single child adds nothing to the size: the box is exactly the
                    // minimum size and the child is fixed to it.
                    boxWidth = constraints.minWidth
                    boxHeight = constraints.minHeight

                    placeable = measurable.measure(Constraints.fixed(constraints.minWidth, constraints.minHeight))
                }

                return layout(
                    boxWidth,
                    boxHeight,
                    placementBlock = { androidx.compose.foundation.layout.BoxKt.placeInBox(this, placeable, measurable, layoutDirection, boxWidth, boxHeight, this@BoxMeasurePolicy.alignment) }
                        ,
                )
            }
            else -> {
                // Children only get the minimum size when it is propagated.
                val contentConstraints = if (propagateMinConstraints) constraints else constraints.copy(minWidth = 0, minHeight = 0)
                // Create array for measured results.
                val placeables = arrayOfNulls<Placeable>(measurables.size)
                // The returned MeasureResult can't be smaller than min constraints,
                // so the largest encountered width and height are stored.
                val widthRef = kotlin.jvm.internal.Ref.IntRef(0)
                // Starting both holders at the minimum keeps the box at least that large even when
                // every child is smaller or flagged.
                widthRef.a = constraints.minWidth
                val heightRef = kotlin.jvm.internal.Ref.IntRef(0)
                heightRef.a = constraints.minHeight
                var hasMatchParentSizeChildren = false

                // Measure children.
                measurables.forEachIndexed { index, measurable ->
                    val boxChildData = measurable.parentData as? androidx.compose.foundation.layout.BoxChildDataNode
                    // Only unflagged children are measured here; flagged ones leave a null slot
                    // for the second pass.
                    if (boxChildData?.b != true) {
                        val placeable = measurable.measure(contentConstraints)
                        placeables[index] = placeable
                        widthRef.a = maxOf(widthRef.a, placeable.width)
                        heightRef.a = maxOf(heightRef.a, placeable.height)
                    } else {
                        hasMatchParentSizeChildren = true
                    }
                }

                // Measure again the children that take the size of the Box.
                if (hasMatchParentSizeChildren) {
                    // Min and max both equal the tracked size, which fixes flagged children to the
                    // box, e.g. 120x80 forces them to exactly 120x80. A size equal to
                    // Constraints.Infinity drops the minimum to 0.
                    val boxWidth = if (widthRef.a == Constraints.Infinity) 0 else widthRef.a
                    val boxHeight = if (heightRef.a == Constraints.Infinity) 0 else heightRef.a
                    val childConstraints = Constraints(
                        minWidth = boxWidth,
                        maxWidth = widthRef.a,
                        minHeight = boxHeight,
                        maxHeight = heightRef.a,
                    )

                    // This pass must follow the first, since flagged children need the final width
                    // and height. Every null slot is filled here before placement reads the array.
                    measurables.forEachIndexed { index, measurable ->
                        val boxChildData = measurable.parentData as? androidx.compose.foundation.layout.BoxChildDataNode
                        if (boxChildData?.b == true) {
                            placeables[index] = measurable.measure(childConstraints)
                        }
                    }
                }
                // Specify the size of the Box and position its children.
                return layout(
                    widthRef.a,
                    heightRef.a,
                    placementBlock = ScreenLambda(placeables, measurables, this, widthRef, heightRef, this@BoxMeasurePolicy, 0)
                        as Placeable.PlacementScope.() -> Unit,
                )
            }
        }
    }
}
