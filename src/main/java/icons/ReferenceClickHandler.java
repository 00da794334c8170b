/*
 * Handles single left clicks on a reference indicator by reading its references array. One
 * reference opens directly, several are offered in a popup menu just below the indicator, and a
 * null or empty array does nothing.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

class ReferenceClickHandler extends MouseAdapter {
final ReferenceIndicator owner;

ReferenceClickHandler(ReferenceIndicator owner) {
   super();
   this.owner = owner;
}

   @Override public void mouseClicked(MouseEvent e) {
      if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 1) {
         if (owner.references != null && owner.references.length > 0) {
            ReferenceIndicator compy = owner;
            if (owner.references.length == 1) {
               References.open(owner.references[0], compy);
            } else {
               JPopupMenu menu = new JPopupMenu();
               ElementReference[] refs = owner.references;
               for (ElementReference ref : refs) {
                  menu.add(References.createMenuItem(ref, compy));
               }
               // The menu opens at the indicator's bottom-left corner.
               menu.show(compy, 0, compy.getHeight());
            }
         }
      }
   }   
   
}
