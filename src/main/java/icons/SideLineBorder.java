/*
 * A Border whose four sides each have a width and color, set by chained calls. A side with width 0
 * is neither painted nor given an inset. The side methods fill two parallel arrays that
 * paintBorder and getBorderInsets read in the same top, left, bottom, right order. This order
 * matches the argument order of java.awt.Insets.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

/**
 * Border of lines on chosen sides, each with its own width and color, set by chained calls:
 * new SideLineBorder().left(1, Color.GRAY).bottom(2, Color.BLACK).
 */
public class SideLineBorder implements Border {
   /**
    * Index 0 is top, 1 left, 2 bottom and 3 right; all start at width 0, meaning no line.
    */
   private final int[] widths = new int[4];
   private final Color[] colors = new Color[4];

   /**
    * Returns this so calls can be chained; calling a side again replaces its earlier width and
    * color.
    */
   private SideLineBorder side(int index, int width, Color color) {
      widths[index] = width;
      colors[index] = color;
      return this;
   }

   public SideLineBorder top(int width, Color color) {
      return side(0, width, color);
   }

   public SideLineBorder left(int width, Color color) {
      return side(1, width, color);
   }

   public SideLineBorder bottom(int width, Color color) {
      return side(2, width, color);
   }

   public SideLineBorder right(int width, Color color) {
      return side(3, width, color);
   }

   public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
      Color old = g.getColor();
      if(widths[0] > 0) {
         g.setColor(colors[0]);
         // Each side is a filled rectangle as thick as its width; the top and bottom run the full
         // width, and the left and right run the full height.
         g.fillRect(x, y, width, widths[0]);
      }
      if(widths[1] > 0) {
         g.setColor(colors[1]);
         g.fillRect(x, y, widths[1], height);
      }
      if(widths[2] > 0) {
         g.setColor(colors[2]);
         // On a 100 by 50 area with a bottom width of 2, this fills from y + 48 to y + 50.
         g.fillRect(x, y + height - widths[2], width, widths[2]);
      }
      // Sides are painted in the order top, left, bottom, right, so where two meet at a corner,
      // the later one is drawn on top.
      if(widths[3] > 0) {
         g.setColor(colors[3]);
         g.fillRect(x + width - widths[3], y, widths[3], height);
      }
      // The caller's color is put back so that painting the component after the border is not
      // affected.
      g.setColor(old);
   }

   public Insets getBorderInsets(Component c) {
      // A new Insets is made per call, so callers can change it without changing the border.
      return new Insets(widths[0], widths[1], widths[2], widths[3]);
   }

   public boolean isBorderOpaque() {
      return true;
   }
}
