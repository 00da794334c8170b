package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>
 * This listens for the selection of a story element, and then
 * reroutes the selection to that package.
 */
class StoryMenuItemListener implements ActionListener {
	
	StoryMenuItemListener(UserStoryMenuListener parent) {
		super();
		this.menuListener = parent;
	}
	
	final			UserStoryMenuListener	menuListener;
	
	/**
	 * This selects the user story of the chosen item.
	 * @param theEvent		The defining event.
	 */
	public void actionPerformed(ActionEvent theEvent) {
		Object source = theEvent.getSource();
		// Events from other sources are ignored. The item itself supplies the package, so one
		// listener serves every item.
		if (source instanceof StoryMenuItem) {
			StoryMenuItem menuItem = (StoryMenuItem) source;
			Application.getInstance().getController().selectPackage(menuItem.getStory(), false);
		}
	}
	
}	//	end of class
