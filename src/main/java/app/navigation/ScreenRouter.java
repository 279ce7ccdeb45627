package app.navigation;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.AmountCodeDecoderScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;

import kotlin.jvm.functions.Function2;

/**
 * Dispatches to one of three composable bodies, chosen by {@code screenIndex},
 * passing both held callbacks along with the composer and change flags.
 */
public final class ScreenRouter implements Function2 {

  public final int screenIndex;
  public final kotlin.jvm.functions.Function0 firstContent;
  public final kotlin.jvm.functions.Function0 secondContent;

  /**
   * Constructs a new [ScreenRouter].
   *
   * @param firstContent  the first callback forwarded to the selected body.
   * @param secondContent the second callback forwarded to the selected body.
   * @param screenIndex   selects which body is dispatched to.
   */
  public ScreenRouter(kotlin.jvm.functions.Function0 firstContent, kotlin.jvm.functions.Function0 secondContent, int screenIndex) {
    this.screenIndex = screenIndex;
    this.firstContent = firstContent;
    this.secondContent = secondContent;
  }

  /**
   * Runs the selected composable body.
   *
   * @param composer1 the active composer
   * @param changed1  the change flags
   * @return the result of the selected body
   */
  @Override
  public final Object invoke(Object composer1, Object changed1) {
    // Only 0 and 1 have their own bodies. Every other value, such as 2 or -1, falls to
    // newSaleItemContent.
    int index = this.screenIndex;
    Composer composer = (Composer) composer1;
    // Unboxing throws NullPointerException if changed1 is null, and ClassCastException if it is
    // not an Integer.
    int changed = (Integer) changed1;
    // All three bodies receive the two callbacks in the same order, first then second.
    switch (index) {
      default:
        return NewSaleScreenKt.newSaleItemContent(this.firstContent, this.secondContent, composer, changed);
      case 1:
        return ProductDetailScreenKt.scaffoldContent(firstContent, secondContent, composer, changed);
      case 0:
        return AmountCodeDecoderScreenKt.splitContent(firstContent, secondContent, composer, changed);
    }
  }
}
