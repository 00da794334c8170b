package icons;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * A {@link MenuContributor} adding member options to the context menu of a
 * story card in <code>view</code>.
 */
class StoryMenuContributor implements MenuContributor {
	
	final AssigneePanel view;
	
	StoryMenuContributor(AssigneePanel view) {
		this.view = view;
	}

	/**
	 * Adds the unassign item and, where allowed, the 'Add Assignees' item
	 * to the given <code>menu</code>.
	 * 
	 * @param menu
	 * @param source
	 */
	@Override
	public void populateMenu( JPopupMenu menu, UserStoryCard2 source ) {
		menu.addSeparator();

		// The unassign item is always added, labelled with the member's nickname.
		JMenuItem menuItem = new JMenuItem( Messages.getInstance().getString( AssigneePanel.UNASSIGN_LABEL, view.member.getNickname() ) );
		menu.add( menuItem );
		menuItem.addActionListener( new StoryRemoveAction( this, source ) );
		
		// Add 'Add Assignees' menu item here
		if (view.parentPanel.canDropOn(source)) {
			menuItem = new JMenuItem( Messages.getInstance().getString( "Add Assignees" ) );
			menu.add( menuItem );
			menuItem.addActionListener( new AddAssigneesAction( this, source, menuItem ) );
			// Add PopupMenuListener to store the item's screen location
			menu.addPopupMenuListener( new PopupLocationListener( this, menuItem ) );
		}
	}
	
}
