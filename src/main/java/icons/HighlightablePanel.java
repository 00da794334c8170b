/*
 * Paints a shared highlight box behind a component while it is selected or focused, with both
 * flags set from outside.
 */
package icons;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

abstract class HighlightablePanel extends JComponent implements Selectable {

   private final Rectangle2D bounds = new Rectangle2D.Float();
   private boolean focused = false;
   
   public final void setFocused(boolean focus) {
      focused = focus;
   }

   protected final void paint(Graphics2D g, int width, int height) {
      if (highlighted || focused) {
         // The half-pixel inset with width and height reduced by one keeps the one-pixel border
         // stroke inside the component's bounds.
         bounds.setRect(0.5, 0.5, width - 1.0f, height - 1.0f);
         g.setPaint(ItemCell.HIGHLIGHT_FILL);
         g.fill(bounds);
         g.setPaint(ItemCell.HIGHLIGHT_BORDER);
         g.draw(bounds);
      }
   }

   private boolean highlighted = false;
   
   public final void setSelected(boolean hlit) {
      highlighted = hlit;
   }

   public final boolean isSelectable() {
      return highlighted;
   }
}
