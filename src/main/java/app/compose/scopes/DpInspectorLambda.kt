package app.compose.scopes

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

/**
 * Inspector info for the size modifiers that take a single Dp value.
 */
class DpInspectorLambda(
    val value: Float,
    val caseIndex: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Every case reports the same Dp value, and only the name differs.
     */
    override fun invoke(input: Any?): Any? {
        val valueInspector = input as InspectorInfo
        when (caseIndex) {
            // case 0
            0 -> valueInspector.name = "height"
            // case 1
            1 -> valueInspector.name = "requiredHeight"
            // case 2
            2 -> valueInspector.name = "requiredSize"
            // case 3
            3 -> valueInspector.name = "requiredWidth"
            // case 4
            4 -> valueInspector.name = "size"
            // case else
            else -> valueInspector.name = "width"
        }
        // value holds a raw Float and is wrapped as Dp here.
        valueInspector.value = Dp(this.value)
        return Unit
    }
}
