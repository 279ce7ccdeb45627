/*
 * Holds one shared solid black brush built from Compose's black Color.
 */
package app.support;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;

public abstract class SolidBlack {
  public static final SolidColor BLACK = new SolidColor(Color.Companion.getBlack_0d7_KjU(), null);
}
