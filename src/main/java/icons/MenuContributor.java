/*
 * Callback given the popup menu and the story card it is being built for.
 */
package icons;

import javax.swing.JPopupMenu;

/**
 * Adds entries to the context menu of a story card.
 */
public interface MenuContributor {
	void populateMenu(JPopupMenu menu, UserStoryCard2 source);
}
