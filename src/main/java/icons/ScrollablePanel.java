/*
 * Provides the item panel inside a scrolling popup: a GridBag panel whose children fill the width.
 * It tells its scroll pane to show at most 300 pixels of height, scroll in fixed steps and stretch
 * to the viewport's width.
 */
package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.Scrollable;

class ScrollablePanel extends JPanel implements Scrollable {
   private GridBagBuilder constraints;

   public ScrollablePanel() {
      this.setLayout(new GridBagLayout());
      // Every added child is placed from these same settings, with full horizontal weight and
      // fill, so items stretch across the panel.
      this.constraints = GridBagBuilder.create().weightX(1.0D).fillHorizontal();
   }

   public Component add(Component comp) {
      super.add(comp, this.constraints.build());
      return comp;
   }

   /**
    * Caps the visible height: content 360 pixels tall is shown in a 300-pixel viewport and
    * scrolls, while 200 pixels of content shows in full.
    */
   public Dimension getPreferredScrollableViewportSize() {
      Dimension size = this.getPreferredSize();
      if(size.height > 300) {
         size.height = 300;
      }

      return size;
   }

   /**
    * 30 pixels per unit, the same step the popup's mouse wheel handler uses.
    */
   public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
      return 30;
   }

   public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
      return 150;
   }

   /**
    * The view tracks width but not height, so items always fit horizontally and only vertical
    * scrolling occurs.
    */
   public boolean getScrollableTracksViewportWidth() {
      return true;
   }

   public boolean getScrollableTracksViewportHeight() {
      return false;
   }

}
