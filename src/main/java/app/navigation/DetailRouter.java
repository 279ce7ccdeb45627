package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.AmountCodeDecoderScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

import kotlin.jvm.functions.Function3;

/**
 * Dispatches to one of two scoped composable bodies, chosen by
 * {@code screenIndex}, passing the four held state holders along with the
 * scope, composer and change flags.
 */
public final class DetailRouter implements Function3 {

  public final int screenIndex;
  /**
   * Fields are declared fourth to first. The constructor takes them first to fourth, and both
   * bodies receive them first to fourth, so declaration order has no effect.
   */
  public final MutableState fourthState;
  public final MutableState thirdState;
  public final MutableState secondState;
  public final MutableState firstState;

  /**
   * Constructs a new [DetailRouter].
   *
   * @param firstState  the first state holder forwarded to the selected body
   * @param secondState the second state holder forwarded to the selected body
   * @param thirdState  the third state holder forwarded to the selected body
   * @param fourthState the fourth state holder forwarded to the selected body
   * @param screenIndex selects which body is dispatched to
   */
  public DetailRouter(MutableState firstState, MutableState secondState, MutableState thirdState,
      MutableState fourthState, int screenIndex) {
    this.screenIndex = screenIndex;
    this.firstState = firstState;
    this.secondState = secondState;
    this.thirdState = thirdState;
    this.fourthState = fourthState;
  }

  /**
   * Runs the selected composable body.
   *
   * @param scope    the scope the body runs in
   * @param composer the active composer
   * @param changed  the change flags
   * @return the result of the selected body
   */
  @Override
  public final Object invoke(Object scope, Object composer, Object changed) {
    // Only 0 selects codeDecoderPanelContent, which needs a androidx.compose.foundation.layout.ColumnScope scope. Every other index, such
    // as 1 or -1, selects saleDetailItemContent, which needs androidx.compose.foundation.lazy.LazyItemScope.
    // A scope of the wrong type throws ClassCastException.
    switch (this.screenIndex) {
      case 0: {
        // changed must be a non-null Integer, or unboxing throws NullPointerException.
        return AmountCodeDecoderScreenKt.codeDecoderPanelContent(this.firstState, this.secondState, this.thirdState, this.fourthState, (androidx.compose.foundation.layout.ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
      }
      default: {
        return SaleDetailScreenKt.saleDetailItemContent(this.firstState, this.secondState, this.thirdState, this.fourthState, (androidx.compose.foundation.lazy.LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
      }

    }
  }
}
