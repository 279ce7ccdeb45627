/*
 * Turns a fixed Compose Path into a Shape whose outline ignores size, layout direction and density
 * and always wraps the stored path, so the path must already be sized.
 */
package app.support;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class PathShape implements Shape {
  public final Path path;

  public PathShape(Path path) {
      this.path = path;
  }

  @Override
  public final Outline createOutline_Pq9zytI(long size, LayoutDirection direction, Density density) {
      return new Outline.Generic(this.path);
  }
}
