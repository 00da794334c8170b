/*
 * Moves a layer's label origin to the session's current offset each time rowChanged is called.
 */
package icons;

import java.awt.Point;

/**
 * Follows a render session while a symbol layer is built from it: when the session moves to a
 * row, the layer's labels are placed at the row's offset (the builder may place them elsewhere).
 */
public class LayerListener {
   private final Sprite layer;

   public LayerListener(SymbolLayerBuilder builder, RenderSession session, Sprite layer) {
      this.layer = layer;
   }

   public void rowChanged(RenderSession session, int row) {
      // A new Point is built on every call, so the labels never share a point object with the
      // session.
      layer.getLabels().setOrigin(new Point(session.getOffsetX(), session.getOffsetY()));
   }
}
