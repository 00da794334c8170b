package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/**
 * Shows the assign popup at the location stored on the menu item.
 */
class AddAssigneesAction implements ActionListener {

	final UserStoryCard2 element;
	final JMenuItem menuItem;
	final StoryMenuContributor contributor;
	
	AddAssigneesAction(StoryMenuContributor contributor, UserStoryCard2 element, JMenuItem menuItem) {
		this.contributor = contributor;
		this.element = element;
		this.menuItem = menuItem;
	}

	/**
	 * @param event
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	@Override
	public void actionPerformed( ActionEvent event ) {
		// The location is stored under this key by PopupLocationListener; getClientProperty
		// returns null until that listener has run.
		contributor.view.parentPanel.showAssignPopup( element, menuItem.getClientProperty( "AddAssigneesPopupLocation" ) );
	}
	
}
