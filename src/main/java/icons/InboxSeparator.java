/*
 * Paints a full-width bar whose height is the thickness given at construction. A bar thicker than
 * one pixel is gray, and a one-pixel bar takes the inbox panel's border color.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * Horizontal line between the messages of the task inbox; the thicker one marks where appended
 * (older, read) messages start.
 */
public class InboxSeparator extends JComponent {
   private final int thickness;

   public InboxSeparator(int thickness) {
      this.thickness = thickness;
   }

   public Dimension getPreferredSize() {
      return new Dimension(1, thickness);
   }

   public Dimension getMinimumSize() {
      // Minimum equals preferred, so layouts that honour minimum sizes keep the full thickness.
      return getPreferredSize();
   }

   protected void paintComponent(Graphics g) {
      g.setColor(thickness > 1 ? Color.GRAY : TaskInboxPanel.BORDER_COLOR);
      g.fillRect(0, 0, getWidth(), thickness);
   }
}
