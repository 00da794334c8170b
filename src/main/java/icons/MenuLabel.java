/*
 * Shows a tree node's label as small white hand-cursor text, optionally preceded by a blank
 * 18-by-18 icon that reserves space, and hands the node to the selection model on a single left
 * click. placeAt positions the label by its text baseline rather than by its top edge.
 */
package icons;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.pushingpixels.flamingo.api.common.icon.EmptyResizableIcon;
import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

class MenuLabel extends JLabel implements MouseListener {

   private final TreeNode2 value;
   private final static Icon icon;
   private final ModelTreeList selectionModel;
   private final boolean withIcon;

   static {
       // A blank icon shared by all instances, used only to offset the text when withIcon is set.
       ResizableIcon image = new EmptyResizableIcon(18);
       image.setDimension(new Dimension(18,18));    
       icon = image;
   }

   public MenuLabel(TreeNode2 currentValue, ModelTreeList selectionModel, boolean withIcon, boolean withAddIcon) {
      this.withIcon = withIcon;
      setForeground(Color.WHITE);
      setFont(getFont().deriveFont(11.0f));
      this.value = currentValue;
      this.selectionModel = selectionModel;
      String label = this.value.getLabel();
      if (withIcon) {
         setIcon(icon);
         setText(label);
      }
      else {
         setText(label);
      }
      setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      addMouseListener(this);
   }
   
   public void placeAt(int x, float y0) {
      Dimension sz = getPreferredSize();
      // The top is y0 minus the baseline's distance from the label's top, so the text baseline
      // lands on y0.
      setBounds(x, (int) (y0 + baselineOffset() - sz.height), sz.width, sz.height);
   }

   private float baselineOffset() {
      int height = getPreferredSize().height;
      FontMetrics metrics = getFontMetrics(getFont());
      int textHeight = metrics.getHeight();
      float baseline = 0.0f;
      
      if (height >= textHeight) {
         // metricsCenter is how far the baseline sits below the top when the text is centred.
         // Height 20, text height 14 and descent 3 give 7 + 10 - 3 = 14, so the offset is 6 and
         // placeAt puts the top at y0 - 14. If the label is shorter than the text, the offset
         // stays 0 and the bottom edge sits on y0.
         float metricsCenter = (textHeight / 2.0f) + (height / 2.0f) - metrics.getDescent();
         baseline = height - metricsCenter;
      }
      return baseline;
   }
   
   public void mouseClicked(MouseEvent ev) {
      if (SwingUtilities.isLeftMouseButton(ev) && ev.getClickCount() == 1)
         selectionModel.setSelectedValue(value, true);
   }

   public void mousePressed(MouseEvent event) {
   }
   
   public void mouseReleased(MouseEvent event) {
   }
   
   public void mouseEntered(MouseEvent event) {
   }
   
   public void mouseExited(MouseEvent event) {
   }

}
