package icons;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Adds a 'Remove from Sprint' item to the context menu of a story card.
 */
class SprintRemoveMenuContributor implements MenuContributor {
	
	final StoryPaneController controller;
	
	SprintRemoveMenuContributor(StoryPaneController controller) {
		this.controller = controller;
	}

	/**
	 * @param menu
	 * @param source
	 * @see icons.MenuContributor#populateMenu(javax.swing.JPopupMenu, icons.UserStoryCard2)
	 */
	@Override
	public void populateMenu(JPopupMenu menu, UserStoryCard2 source) {
		// Only offered while the story's status is 0
	    if ((source.getStory().getStatus() == 0)) {
			JMenuItem menuItem = new JMenuItem(Messages.getInstance().getString("Remove from Sprint"), MenuIcons.REMOVE );
			menu.add(menuItem);
			// The action keeps this card and removes it from the sprint when chosen.
			menuItem.addActionListener( new RemoveFromSprintAction( this, source ));
    	}
	}
}
