/*
 * Component that shows a scaled preview image of one diagram, centered on a gray background, or a
 * centered "No Preview" text when there is nothing to show. setDiagramElement renders the image
 * once, sized from the panel's current size minus a margin, and stores it for paint to draw.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;

public class PreviewPanel2 extends JComponent {
   /**
    * Null means no preview; set by setDiagramElement and read by paint.
    */
   private Image previewImage;

   private JComponent placeholderLabel;

   public static final int PREVIEW_MARGIN = 20;

   public static final String NO_PREVIEW_TEXT = Messages.getInstance().get("No Preview");

   public PreviewPanel2() {
      previewImage = null;
      setBackground(Color.GRAY);

      placeholderLabel = new JLabel();
      add(placeholderLabel);

      // Kept at 1 by 1 pixel at the origin; within this class it is only handed to renderImage.
      Rectangle r = new Rectangle(0, 0, 1, 1);
      placeholderLabel.setBounds(r);
   }

   public void setDiagramElement(DiagramElement3 element) {
      if (element != null) {
         DiagramProject project = element.getProject();

         if (project != null) {
            setToolTipText(element.getName());

            Dimension diagramSize = project.getPreferredSize(element);

            // The scale fits the diagram into the panel less PREVIEW_MARGIN and keeps its aspect
            // ratio. For example, a 400x200 diagram in a 220x220 panel gives min(200/400, 200/200)
            // = 0.5, which yields a 200x100 image.
            float scale = Math.min((float) (getWidth() - PREVIEW_MARGIN) / diagramSize.width,
                                   (float) (getHeight() - PREVIEW_MARGIN) / diagramSize.height);

            Rectangle imageBounds = new Rectangle();

            previewImage = project.renderImage(element, (int) (diagramSize.width * scale),
                                               (int) (diagramSize.height * scale),
                                               true, true, placeholderLabel, imageBounds);
         } else {
            setToolTipText(null);
            previewImage = null;
         }
      } else {
         setToolTipText(null);
         previewImage = null;
      }

      repaint();
   }

   @Override
   public void paint(Graphics g) {
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());

      if (previewImage != null) {
         int imgX = (getWidth() / 2) - (previewImage.getWidth(this) / 2);
         int imgY = (getHeight() / 2) - (previewImage.getHeight(this) / 2);

         if (previewImage != null)
            g.drawImage(previewImage, imgX, imgY, null);
      } else {
         Font textFont = UIManager.getFont("JLabel.font");
         g.setFont(textFont);
         FontMetrics fm = g.getFontMetrics();
         Rectangle2D bounds = fm.getStringBounds(NO_PREVIEW_TEXT, g);

         int textX = (getWidth() / 2) - ((int) bounds.getWidth() / 2);
         // The text is centered on its measured bounds and then moved down one line height,
         // because drawString places text by its baseline.
         int textY = (getHeight() / 2) - ((int) bounds.getHeight() / 2) + fm.getHeight();

         g.setColor(Color.BLACK);
         g.drawString(NO_PREVIEW_TEXT, textX, textY);
      }
   }

}
