/*
 * Draws a small gradient-filled box with a pencil icon that shows only while its diagram element
 * has references. loadReferences fetches them, stores an array (or null when there are none) and
 * sets visibility. The element's property listener runs it again when the referencing diagram ids
 * or model addresses change. The tooltip and ReferenceClickHandler both read the same array, and
 * unregister removes the listener.
 */
package icons;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

class ReferenceIndicator extends JComponent implements PropertyChangeListener {

private static final int iconSize = 22;
private static final int iconInset = 3;
private final PencilIcon icon;
private final DiagramElement3 element;

@Override public String getToolTipText(MouseEvent event) {
   String result = null;
   if (references != null && references.length > 0) {
      Messages messages = Messages.getInstance();
      StringBuilder builder = new StringBuilder(messages.translate("Referenced by"));
      builder.append(' ');
      // For references described as A and B, the text is the translated prefix followed by " A,
      // B".
      builder.append(describeReference(references[0]));
      int length = references.length;
      if (length > 1) {
         for (int i = 1; i < length; i ++) {
            builder.append(", ");
            builder.append(describeReference(references[i]));
         }
      }
      result = builder.toString();
   }
   return result;
}


private String describeReference(ElementReference reference) {
   String result = null;
   DiagramElement3 otherDiagramElement = reference.getDiagramElement();
   if (otherDiagramElement != null) {
      result = ReferenceNames.describe(otherDiagramElement);
   } else {
      ModelElement2 otherModelElement = reference.getModelElement();
      if (otherModelElement != null) {
         result = ReferenceNames.describe((NamedElement) otherModelElement);
      }
   }
   return result;
}


public ReferenceIndicator(DiagramElement3 diagramElement) {
   super();
   element = diagramElement;
   // The preferred size is 25 wide (3 + 22) and 22 high, the same height as the arrow labels.
   setPreferredSize(new Dimension(iconInset + iconSize, ArrowLabel.preferredHeight));
   setBorder(BorderFactory.createLineBorder(ArrowLabel.borderColor));
   icon = new PencilIcon();
   element.addListener(this);
   // A non-null tooltip text makes getToolTipText(MouseEvent) be consulted; it returns null, and
   // so shows nothing, when there are no references.
   setToolTipText("");

   setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
   addMouseListener(new ReferenceClickHandler(this));
}

private final Rectangle2D bounds = new Rectangle2D.Float();
/**
 * Stays null until loadReferences runs, and is set to null again when there are no references or
 * after unregister.
 */
ElementReference[] references;

@Override protected void paintComponent(Graphics g) {
   if (g instanceof Graphics2D) {
      Graphics2D g2 = (Graphics2D) g;
      Paint originalpaint = g2.getPaint();
      try {
         int width = getWidth();
         int height = getHeight();
         
         g2.setPaint(ArrowLabel.createGradient(height));
         bounds.setRect(0, 0, width, height);
         g2.fill(bounds);
         
         // The icon is inset 3 pixels from the bottom-right corner; at the preferred 25 by 22 size
         // this places it at x 0, y -3.
         icon.paintIcon(this, g2, width - iconInset - iconSize, height - iconInset - iconSize);
      } finally {
         g2.setPaint(originalpaint);
      }
   }
}


/**
 * @see #references
 */
public void loadReferences() {
   List<ElementReference> referenceList = References.find(element);
   // A null or empty list becomes null, so readers need check only for null and length.
   references = referenceList == null || referenceList.isEmpty() ? null : referenceList.toArray(new ElementReference[referenceList.size()]);
   setVisible(references != null);
}

public void propertyChange(PropertyChangeEvent evt) {
   String name = evt.getPropertyName();
   if ("referencedByDiagramIds".equals(name) || "referencedByModelAddresses".equals(name)) {
      loadReferences();
   }
}

/**
 * Call this when the reference indicator is permanently removed. */
public void unregister() {
   element.removeListener(this);
   references = null;
}

}
