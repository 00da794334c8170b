/*
 * Border wrapper that keeps the wrapped border's painting, opacity and top and bottom insets, but
 * replaces its left and right insets with fixed values.
 */
package icons;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

class PaddedBorder implements Border {
   private final Border wrapped;
   private final int left, right;

   public PaddedBorder(Border wrapped, int left, int right) {
      this.wrapped = wrapped;
      this.left = left;
      this.right = right;
   }

   public Insets getBorderInsets(Component c) {
      Insets insets = wrapped.getBorderInsets(c);
      // Example: wrapped insets (3,1,3,1) with left 8 and right 4 give (3,8,3,4); the painting is
      // not shifted to match.
      return new Insets(insets.top, left, insets.bottom, right);
   }

   public boolean isBorderOpaque() {
      return wrapped.isBorderOpaque();
   }

   public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
      wrapped.paintBorder(c, g, x, y, width, height);
   }
}
