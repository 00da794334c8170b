/*
 * Draws a transparent component shaped as a right-pointing arrow, filled with a vertical gradient,
 * outlined in a grey border and carrying an optional label that is cut with an ellipsis when it
 * does not fit. One reused path is rebuilt from the current size before each paint and each hit
 * test, so the drawing and mouse handling follow the current bounds. The flat flag removes the
 * notch at the left end and moves the text left. getTextStart feeds drawing and preferred size,
 * and subclasses override drawLabel, getTextStart and the empty hooks release, onShow and refresh.
 */
package icons;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.event.MouseEvent;
import java.awt.geom.GeneralPath;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Subclasses change what is painted inside the arrow by overriding drawLabel and getTextStart, and
 * react to lifecycle calls through release, onShow and refresh.
 */
class ArrowLabel extends JComponent {

   public void setLabel(String label) {
      this.label = label;
   }

   /**
    * Package-visible so ReferenceIndicator can draw its line border in the same colour.
    */
   static final Color borderColor = new Color(0xc6, 0xcb, 0xd0);
   private static final Color gradientTop = new Color(0xef, 0xf0, 0xf1);
   private static final Color gradientBottom = new Color(0xfc, 0xfc, 0xfc);
   /**
    * Reused across calls and reset by buildPath, so it holds whichever outline was built last:
    * inset 0 after contains, inset 0.5 after painting.
    */
   private final GeneralPath shape = new GeneralPath();

   private String label;

   static final int tipWidth = 12;
   /**
    * The right inset equals the tip width, so text stops where the arrow tip begins.
    */
   protected static final int rightInset = tipWidth, leftInset = 8;
   static final int preferredHeight = 22;
   private static final int minimumGap = 1;

   
   /**
    * The path is built with zero thickness, so the hit area reaches the bounds edge, while the
    * notch on the left (unless flat) and the corners beside the tip are not reported as inside.
    */
   @Override public boolean contains(int X, int Y) {
      // rebuild the shape before hit testing
      buildPath(0);
      return shape.contains(X, Y);
   }


   @Override protected void paintComponent(Graphics g) {
      if (g instanceof Graphics2D) {
         Graphics2D g2 = (Graphics2D) g;
         Paint originalpaint = g2.getPaint();
         try {
            int width = getWidth();
            int height = getHeight();
   
            // A thickness of 1 insets the path by half a pixel, so the 1-pixel border stroke
            // centred on it stays inside the component.
            buildPath(1);
            g2.setPaint(createGradient(height));
            g2.fill(shape);
            
            if (label != null && label.length() > 0) {
               // The label is drawn after the fill and before the border, so the outline is
               // painted over the text.
               drawLabel(g2, width, height);
            }
            g2.setPaint(borderColor);
            g2.draw(shape);
         } finally {
            // The caller's paint is restored because the same Graphics is used for later painting.
            g2.setPaint(originalpaint);
         }
      }
   }


   protected void drawLabel(Graphics2D g2, int width, int height) {
      g2.setFont(this.getFont());
      FontMetrics metrics = g2.getFontMetrics();
      float startText = getTextStart();
      // The room left for text is the width minus the text start minus the right inset; for
      // example, width 120 and not flat gives 120 - 20 - 12 = 88 pixels.
      String ellip = TextFit.ellipsize(label, width - startText - rightInset, metrics);
      
      g2.setPaint(getForeground());
      // baseline chosen so the text is centred vertically
      g2.drawString(ellip, startText, (height/2f) + (metrics.getHeight()/2f) - metrics.getDescent());
   }

   /**
    * Gives 8 when flat and 20 otherwise, leaving room for the left notch.
    */
   protected float getTextStart() {
      float v = leftInset;
      if (!flat) {
         v += tipWidth;
      }
      return v;
   }

   static GradientPaint createGradient(int height) {
      // The gradient runs from gradientTop at the bottom edge (y = height) to gradientBottom at
      // the top edge (y = 0); the method is static so ReferenceIndicator can fill with the same
      // gradient.
      return new GradientPaint(0, height, gradientTop, 0, 0, gradientBottom);
   }


   private void buildPath(int lineThickness) {
      int width = getWidth();
      int height = getHeight();

      shape.reset();

      // For width 100, height 22 and thickness 1: inset 0.5, tipX 99.5, tipXout 87.5, tipYhalf 11,
      // bottom edge 21.5.
      float inset = lineThickness/2f;
      float startX = inset;
      float startY = inset;
      float tipX = width - inset;
      float tipXout = tipX - tipWidth;
      float tipYhalf = height/2f;
      float startYout = height - inset;
      shape.moveTo(startX, startY);

      shape.lineTo(tipXout, startY);
      shape.lineTo(tipX, tipYhalf);
      shape.lineTo(tipXout, startYout);
      shape.lineTo(startX, startYout);

      // notch on the left end unless flat
      if (!flat) {
         // The notch point sits tipWidth to the right of the left edge at half height, making a V
         // that fits the tip of the arrow before it.
         shape.lineTo(startX + tipWidth, tipYhalf);
      }
      // The path is closed by a line back to the start rather than by closePath.
      shape.lineTo(startX, startY);
   }

   public ArrowLabel() {
      setOpaque(false);
      // The font is the look and feel's label font at 14 points.
      setFont(UIManager.getFont("Label.font").deriveFont(14f));
      setForeground(new Color(0x68, 0x6d, 0x71));
      setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      // a non-null tooltip text is needed so that getToolTipText(MouseEvent) is consulted
      setToolTipText("");
   }
   
   @Override public String getToolTipText(MouseEvent e) {
      String result = null;
      if (label != null && label.length() > 0) {
         FontMetrics metrics = getFontMetrics(getFont());
         if (metrics != null) {
            // The full label is returned as the tooltip only when its pixel width exceeds this
            // allowance; otherwise null, and no tooltip shows. For example, width 100 and not flat
            // allows 100 - 12 - 12 = 76 pixels.
            int allowedWidth = getWidth() - rightInset - (flat ? 0 : tipWidth);
            boolean trimmed = metrics.stringWidth(label) > allowedWidth;
            if (trimmed) {
               result = label;
            }
         }
      }
      return result;
   }
   
   
   private boolean flat = false;

   public boolean isFlat() {
      return flat;
   }

   public void setFlat(boolean flat) {
      this.flat = flat;
   }

   @Override public Dimension getPreferredSize() {
      Dimension result;
      // A size set explicitly with setPreferredSize takes precedence over the computed one.
      if (this.isPreferredSizeSet()) {
         result = super.getPreferredSize();
      } else {
         // Width is text start + left inset + right inset + text width; for example, not flat with
         // 50-pixel text gives 20 + 8 + 12 + 50 = 90, and the height is always 22.
         int width = (int) (getTextStart() + leftInset);
         width += rightInset;
         if (label != null && label.length() > 0) {
            FontMetrics metrics = getFontMetrics(getFont());
            width += metrics.stringWidth(label);
         }
         result = new Dimension(width, preferredHeight);
      }
      return result;
   }

   /**
    * Releases what this label holds on to.
    */
   public void release() {
   }

   /**
    * Empty hook; ElementLabel overrides it to open its element.
    */
   public void onShow() {
   }

   /**
    * Call this to refresh labels, such as updating the path element label
    * with a name change without rebuilding the path items.
    */
   public void refresh() {}
}
