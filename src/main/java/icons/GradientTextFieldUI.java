package icons;

import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.plaf.basic.BasicTextFieldUI;
import javax.swing.text.JTextComponent;

/**
 * Implements a gradient UI for the edit field.
 */
class GradientTextFieldUI extends BasicTextFieldUI
{
   /**
    * The gradient paint.
    */
   private GradientPaint gradient = null;
   /**
    * Reference to parent
    */
   final ProjectBrowserPane owner;

   /**
    * Constructor for the UI listener
    *
    * @param pbp The pane to use.
    */
   GradientTextFieldUI(final ProjectBrowserPane pbp)
   {
      super();
      this.owner = pbp;
   }

   /**
    * Paints the gradient background.
    */
   @Override
   protected void paintBackground(final Graphics g)
   {
      if (g instanceof Graphics2D)
      {
         final Graphics2D g2 = (Graphics2D)g;
         final Paint fgr = g2.getPaint();
         try
         {
            final JTextComponent itm = this.getComponent();
            // Made once, from the height at the first paint. Later height changes keep the first
            // gradient.
            if (this.gradient == null)
               this.gradient = ArrowLabel.createGradient(
                  itm.getHeight());
            g2.setPaint(
               this.gradient);
            // Leaves one pixel clear at the top and bottom. The caller's paint is restored in
            // finally.
            g2.fillRect(
               0,
               1,
               itm.getWidth(),
               itm.getHeight() - 2);
         }
         finally
         {
            g2.setPaint(
               fgr);
         }
      }
   }
}
