/*
 * Callback that adds entries to the popup menu for a given story card.
 */
package icons;

import javax.swing.JPopupMenu;

public interface NoteMenuExtender {
    void populateMenu(JPopupMenu menu, UserStoryCard2 item);
}
