/*
 * Fixed-size placeholder that paints a localized prompt, word-wrapped and centred on a light grey
 * fill. Painting needs a Graphics2D; with any other Graphics nothing is drawn. The rendering
 * hints, paint and font it changes are restored in the finally block, so later painting on the
 * same Graphics is unaffected.
 */
package icons;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.UIManager;

class EmptyMessage extends JComponent {
   private static final String emptyMessage = Messages.getInstance().get("Click here to add user stories to this sprint");

   public EmptyMessage() {
      this.setSize(250, 125);
      this.setBackground(new Color(240, 240, 240));
      this.setForeground(new Color(96, 96, 96));
      this.setFont(UIManager.getFont("Label.font").deriveFont(16.0F));
   }

   private Rectangle2D bounds = new Rectangle2D.Float();
   private static final int PADDING = 10;

   @Override
   protected void paintComponent(Graphics g) {
      if (g instanceof Graphics2D) {
         Graphics2D g2 = (Graphics2D)g;
         Object oldTextAA = g2.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
         Object oldAA = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
         g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
         g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
         Paint oldPaint = g2.getPaint();
         Font oldFont = g2.getFont();
         int width = this.getWidth();
         int height = this.getHeight();

         try {
            this.bounds.setFrame(0.0D, 0.0D, (double)width, (double)height);
            g2.setPaint(this.getBackground());
            g2.fill(this.bounds);
            Font font = this.getFont();
            g2.setPaint(this.getForeground());
            g2.setFont(font);
            // Wraps the text to the width less 20 pixels; e.g. the default 250-pixel width lays
            // text out in 230 pixels.
            TextLayout[] layouts = TextFit.layoutText(emptyMessage, g2, width - 20, font);
            if (layouts != null && layouts.length > 0) {
               float lh = 0.0F;

               // Block height is the sum of each line's visual bounds height.
               for (TextLayout layout : layouts) {
                  lh = (float)((double)lh + layout.getBounds().getHeight());
               }

               // centre the text block vertically when it fits
               float y = 0.0F;
               // e.g. height 125 with a 40-pixel block starts at 42.5; a taller block starts at 0
               // and runs past the bottom.
               if (lh <= (float)height) {
                  y = (float)height / 2.0F - lh / 2.0F;
               }

               for (TextLayout layout : layouts) {
                  // Lines are drawn at their baseline, so ascent is added before drawing and
                  // descent plus leading after, stacking lines without overlap; x centres each
                  // line by its own bounds width.
                  y += layout.getAscent();
                  layout.draw(g2, (float)((double)((float)width / 2.0F) - layout.getBounds().getWidth() / 2.0D), y);
                  y += layout.getDescent() + layout.getLeading();
               }
            }
         } finally {
            g2.setPaint(oldPaint);
            g2.setFont(oldFont);
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, oldTextAA);
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldAA);
         }
      }

   }
}
