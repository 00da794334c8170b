/*
 * Implemented by objects that can hand out a JPopupMenu on request.
 */
package icons;

import javax.swing.JPopupMenu;

public interface PopupMenuProvider {
   public JPopupMenu getPopupMenu();
}
