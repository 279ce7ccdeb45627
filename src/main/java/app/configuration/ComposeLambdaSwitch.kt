/*
 * Builds one two-argument function whose behaviour is picked by the index given at construction
 * and kept for the object's life. Each call casts its untyped arguments to the types that its case
 * needs, so arguments of the wrong type for the index throw a ClassCastException. Indices 3 to 5
 * work on coroutine context elements. Index 6 and up, and any index past 28, hand both arguments
 * to static functions in other classes.
 */
package app.configuration

import kotlinx.coroutines.internal.ThreadState
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import com.solsavia.aizahboutiquekmm.presentation.settings.`ComposableSingletons$ConfigurationScreenKt`
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal class ComposeLambdaSwitch(private val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(param1: Any?, param2: Any?): Any? {
        return when (index) {
            // Forwards to a composable lambda held in ConfigurationScreenKt's singleton holder;
            // param2 uses a non-null cast, so a null param2 throws.
            0 -> `ComposableSingletons$ConfigurationScreenKt`.`lambda$ComposableSingletons$ConfigurationScreenKt_Composable4FringeDelete`(
                param1 as Composer?,
                param2 as Int
            )

            // Compares with equals, so two nulls count as equal.
            1 -> param1 == param2
            // Adds one, so 4 gives 5; a null or non-Int param1 throws.
            2 -> (param1 as Int) + 1
            // If param2 is a ThreadContextElement, an Int param1 of 3 gives 4 and an Int param1 of
            // 0 gives the element itself. Any other param1 counts as 1 and so gives 2. Any other
            // element returns param1 unchanged.
            3 -> {
                val element: Any = param2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    (if (param1 is Int) param1 as Int else 1).let { state -> if (state == 0) element else state + 1 }
                } else param1
            }

            // Picks param1 when it is non-null, else param2 if it is a ThreadContextElement, else
            // null; a non-null param1 of any other type throws.
            4 -> (param1 as ThreadContextElement<*>?) ?: (if (param2 is ThreadContextElement<*>) param2 else null)
            5 -> {
                val state = param1 as ThreadState
                val threadElement = param2 as CoroutineContext.Element
                if (threadElement is ThreadContextElement<*>) {
                    // The index state.d is read before the right-hand side runs, so the stored
                    // value and the element share one slot. The increment inside apply then moves
                    // state.d on to the next slot.
                    state.b[state.d] =
                        threadElement.updateThreadContext(state.a)
                    state.c[state.d] = (threadElement as ThreadContextElement<Any>).apply {
                        (++state.d)
                    }
                }
                // Returns the same state object, so repeated calls build on it; an element that is
                // not a ThreadContextElement leaves it unchanged.
                state
            }

            // Each case from here on, and the else branch, casts param1 to SaverScope and param2
            // to the listed type, then returns whatever the named static function returns.
            6 -> CarouselPagerState.i(param1 as SaverScope, param2 as CarouselPagerState)
            7 -> CarouselState.c(param1 as SaverScope, param2 as CarouselState)
            8 -> PullToRefreshStateImpl.a(param1 as SaverScope, param2 as PullToRefreshStateImpl)
            9 -> SaversKt.l(param1 as SaverScope, param2 as AnnotatedString)
            10 -> SaversKt.p(param1 as SaverScope, param2 as TextDecoration)
            11 -> SaversKt.Q(param1 as SaverScope, param2 as TextGeometricTransform)
            12 -> SaversKt.J(param1 as SaverScope, param2 as TextIndent)
            13 -> SaversKt.g(param1 as SaverScope, param2 as FontWeight)
            14 -> SaversKt.A(param1 as SaverScope, param2 as LinkAnnotation.Url)
            15 -> SaversKt.B(param1 as SaverScope, param2 as BaselineShift)
            16 -> SaversKt.c(param1 as SaverScope, param2 as List<*>)
            17 -> SaversKt.E(param1 as SaverScope, param2 as TextRange)
            18 -> SaversKt.k(param1 as SaverScope, param2 as Shadow)
            19 -> SaversKt.b(param1 as SaverScope, param2 as TextUnit)
            20 -> SaversKt.j(param1 as SaverScope, param2 as Offset)
            21 -> SaversKt.O(param1 as SaverScope, param2 as LocaleList)
            22 -> SaversKt.a(param1 as SaverScope, param2 as Locale)
            23 -> SaversKt.w(param1 as SaverScope, param2 as LineHeightStyle)
            24 -> SaversKt.u(param1 as SaverScope, param2 as AnnotatedString.Range<*>)
            25 -> SaversKt.P(param1 as SaverScope, param2 as LinkAnnotation.Clickable)
            26 -> SaversKt.D(param1 as SaverScope, param2 as VerbatimTtsAnnotation)
            27 -> SaversKt.e(param1 as SaverScope, param2 as UrlAnnotation)
            28 -> SaversKt.n(param1 as SaverScope, param2 as ParagraphStyle)
            else -> SaversKt.G(param1 as SaverScope, param2 as SpanStyle)
        }
    }
}
