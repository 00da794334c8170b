/*
 * Dims the frame's glass pane with translucent black, leaves a see-through cutout shaped like the
 * host's row of arrow labels, and paints hint images with arrows pointing at the link editor's
 * open button, link field and go-to button. It fills the glass pane through a BorderLayout and, if
 * the pane was hidden, shows it and remembers to hide it again. A single left click outside the
 * cutout, or Escape in the link editor, calls dismiss. dismiss removes the overlay, tells the
 * editor to forget it, and turns the overlay option off.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

class LinkOverlay extends JComponent implements MouseListener {
private JComponent hiddenPane;
private final LinkEditor link;
private final ImageIcon openArrowIcon;
private final ImageIcon copyArrowIcon;
private final ImageIcon gotoArrowIcon;
private final ImageIcon openTextIcon;
private final ImageIcon copyTextIcon;
private final ImageIcon gotoTextIcon;

public LinkOverlay(JComponent glassPane, LinkEditor link) {
   this.link = link;
   if (!glassPane.isVisible()) {
      glassPane.setVisible(true);
      // hiddenPane is set only when this overlay made the pane visible, so dismiss restores the
      // earlier visibility and leaves an already visible pane shown.
      hiddenPane = glassPane;
   }
   glassPane.setLayout(new BorderLayout());
   glassPane.add("Center", this);
   // Black at 60% alpha; paintComponent fills with this colour.
   this.setBackground(new Color(0f, 0f, 0f, 0.6f));
   glassPane.invalidate();
   glassPane.validate();
   glassPane.repaint();
   addMouseListener(this);
   openArrowIcon = IconLoader.load("icons/breadcrumb/open_link_arrow.png");
   copyArrowIcon = IconLoader.load("icons/breadcrumb/copy_paste_link_arrow.png");
   gotoArrowIcon = IconLoader.load("icons/breadcrumb/goto_link_arrow.png");
   openTextIcon = IconLoader.load("icons/breadcrumb/open_link_text.png");
   copyTextIcon = IconLoader.load("icons/breadcrumb/copy_paste_link_text.png");
   gotoTextIcon = IconLoader.load("icons/breadcrumb/goto_link_text.png");
}

void dismiss() {
   Container glass = this.getParent();
   // A null parent means the overlay is already removed, so a second call does nothing.
   if (glass != null) {
      if (hiddenPane != null) {
         hiddenPane.setVisible(false);
      }
      glass.remove(this);
      glass.invalidate();
      glass.validate();
      glass.repaint();
      link.clearOverlay();
      // Switching the option off stops showLinkField from creating another overlay.
      AppContext2.getInstance().getOverlayOption().setEnabled(false);
   }
}

private final GeneralPath outline = new GeneralPath();
private final Rectangle bounds = new Rectangle();

@Override protected void paintComponent(Graphics g) {
   if (g instanceof Graphics2D) {
      Graphics2D g2 = (Graphics2D) g;
      Paint originalpaint = g2.getPaint();
      try {
         bounds.setFrame(0, 0, getWidth(), getHeight());
         Shape area = bounds;
         
         ArrowLabel[] items = link.getHost().getItems();
         if (items != null && items.length > 0) {
            buildOutline(items);
            Area a = new Area(area);
            // Subtracting the outline from the full rectangle leaves the labels undimmed.
            a.subtract(new Area(outline));
            area = a;
         }
         
         g2.setPaint(getBackground());
         g2.fill(area);
         
         { // arrow for the flyover text
            JButton openButton = link.getOpenButton();
            Point openButtonInOwner = SwingUtilities.convertPoint(openButton, 0,0, this);
            // Positions are offsets from the open button. For a button at x 15, the arrow x is -5
            // and is drawn at 0; the text x becomes -51, also drawn at 0. The unclamped -51 is
            // carried into the copy arrow's x, which is -51 + text width + 30.
            int icon2ImgX = openButtonInOwner.x - 20;
            int icon2ImgY = openButtonInOwner.y + openButton.getHeight() + 9;
            openArrowIcon.paintIcon(this, g2, icon2ImgX > 0 ? icon2ImgX : 0, icon2ImgY);
            
            icon2ImgX = icon2ImgX - 46;
            icon2ImgY = icon2ImgY + openArrowIcon.getIconHeight() - 2;
            openTextIcon.paintIcon(this, g2, icon2ImgX > 0 ? icon2ImgX : 0, icon2ImgY);
            
            // The field and go-to button are non-null here because the overlay is created in
            // showLinkField after both are added, and closeLinkField dismisses it before clearing
            // them.
            JTextField linkField = link.getLinkField();
            Point fieldInOwner = SwingUtilities.convertPoint(linkField, 0,0, this);
            icon2ImgX = icon2ImgX + openTextIcon.getIconWidth() + 30;
            icon2ImgY = fieldInOwner.y + linkField.getHeight();
            copyArrowIcon.paintIcon(this, g2, icon2ImgX, icon2ImgY);
            
            icon2ImgX = icon2ImgX - 84;
            icon2ImgY = icon2ImgY + copyArrowIcon.getIconHeight() - 2;
            copyTextIcon.paintIcon(this, g2, icon2ImgX, icon2ImgY);
            
            JButton gotoButton = link.getGotoButton();
            Point gotoInOwner = SwingUtilities.convertPoint(gotoButton , 0,0, this);
            icon2ImgX = gotoInOwner.x + gotoButton.getWidth() - 4;
            icon2ImgY = gotoInOwner.y + gotoButton.getHeight() + 8;
            gotoArrowIcon.paintIcon(this, g2, icon2ImgX, icon2ImgY);
            
            icon2ImgX = icon2ImgX - 35;
            icon2ImgY = icon2ImgY + gotoArrowIcon.getIconHeight() - 8;
            gotoTextIcon.paintIcon(this, g2, icon2ImgX, icon2ImgY);
         }
         
      } finally {
         g2.setPaint(originalpaint);
      }
   }
}


/**
 * The outline runs from the first label's top-left to the last label's right edge, ending in an
 * arrow tip, with the first label's top and bottom used for the whole row. It has no left notch
 * and is left open; fill, Area and contains treat an open path as closed.
 */
protected void buildOutline(ArrowLabel[] items) {
   ArrowLabel first = items[0];
   Point firstInOwner = SwingUtilities.convertPoint(first, 0,0, this);
   int owner1X = firstInOwner.x;
   int owner1Y = firstInOwner.y;
   int owner1Y2 = owner1Y + first.getHeight();
   ArrowLabel last = items[items.length - 1];
   Point lastInOwner = SwingUtilities.convertPoint(last, 0,0, this);
   int owner2X = lastInOwner.x + last.getWidth();
   // The tip starts 12 pixels before the right edge, matching ArrowLabel's tip width.
   int owner2X1 = owner2X - ArrowLabel.tipWidth;
   
   outline.reset();
   outline.moveTo(owner1X, owner1Y);
   
   outline.lineTo(owner2X1, owner1Y);
   outline.lineTo(owner2X, owner1Y + (owner1Y2 - owner1Y)/2f);
   outline.lineTo(owner2X1, owner1Y2);
   outline.lineTo(owner1X, owner1Y2);
}

   public void mouseClicked(MouseEvent e) {
      if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 1) {
         ArrowLabel[] items = link.getHost().getItems();
         if (items != null && items.length > 0) {
            buildOutline(items);
            // Clicks inside the cutout leave the overlay in place.
            if (!outline.contains(e.getX(), e.getY())) {
               dismiss();
            }
          }
      }
   }

   public void mousePressed(MouseEvent e) {
   }

   public void mouseReleased(MouseEvent e) {
   }

   public void mouseEntered(MouseEvent e) {
   }

   public void mouseExited(MouseEvent e) {
   }

}
