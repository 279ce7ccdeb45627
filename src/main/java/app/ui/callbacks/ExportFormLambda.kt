/*
 * Acts as a one-argument callback whose mode picks one of two jobs. Mode 0 takes raw phone text,
 * keeps its digits in digitsState and records the validation outcome in validState and errorState.
 * Any other mode receives a LazyListScope and adds the export screen's rows in a fixed order. The
 * two modes read errorState as different types, so each instance must be built with states that
 * match its mode.
 */
package app.ui.callbacks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import com.solsavia.aizahboutiquekmm.presentation.export.cardContainer
import com.solsavia.aizahboutiquekmm.presentation.export.chooseExportHeader
import com.solsavia.aizahboutiquekmm.presentation.export.divider
import com.solsavia.aizahboutiquekmm.presentation.export.exportDescription

/**
 * Mode 0 filters a phone input and validates it; any other mode fills the export screen's list.
 */
class ExportFormLambda(
    private val digitsState: MutableState<Any?>,
    private val validState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val mode: Int,
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val raw = p1 as String
                val digits = raw.filter { it.isDigit() }
                digitsState.value = digits
                // Empty digits skip validation and leave no error. Example: "98765 43210" becomes
                // "9876543210", which validatePhone accepts, so error is null; "12345" gets the
                // invalid-phone message instead.
                val error = if (digits.isEmpty()) null else FieldValidators.validatePhone(digits)
                // validState becomes true when an error message exists, not when the number is
                // valid.
                validState.value = error != null
                // An empty string, not null, marks the absence of an error for readers of
                // errorState.
                errorState.value = error ?: ""
                Unit
            }

            else -> {
                // Rows appear in call order: description, card, ScreenInvoker kinds 2 to 6, the
                // choose-export header, ScreenInvoker kind 7, then the optional divider.
                val scope = p1 as LazyListScope
                scope.item(content = exportDescription)
                scope.item(content = cardContainer)
                scope.item(
                    content = (composableLambdaInstance(-1574945637, true, ScreenInvoker(2, digitsState, validState))
                        as @Composable LazyItemScope.() -> Unit)
                )
                scope.item(
                    content = (composableLambdaInstance(1116017786, true, ScreenInvoker(3, digitsState, validState))
                        as @Composable LazyItemScope.() -> Unit)
                )
                scope.item(
                    content = (composableLambdaInstance(-487986087, true, ScreenInvoker(4, digitsState, validState))
                        as @Composable LazyItemScope.() -> Unit)
                )
                scope.item(
                    content = (composableLambdaInstance(-2091989960, true, ScreenInvoker(5, digitsState, validState))
                        as @Composable LazyItemScope.() -> Unit)
                )
                scope.item(
                    content = (composableLambdaInstance(598973463, true, ScreenInvoker(6, digitsState, validState))
                        as @Composable LazyItemScope.() -> Unit)
                )
                scope.item(content = chooseExportHeader)
                scope.item(
                    content = (composableLambdaInstance(1685933013, true, ScreenInvoker(7, digitsState, validState))
                        as @Composable LazyItemScope.() -> Unit)
                )
                // In this mode errorState must hold a Boolean, and a null or String value throws
                // here; the divider is added only when it is true.
                if (errorState.value as Boolean) {
                    scope.item(content = divider)
                }
                Unit
            }
        }
    }
}
