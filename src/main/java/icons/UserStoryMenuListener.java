package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * <p>
 * This class listens for the user story menu to be shown for a story panel.
 * It adds an item to create a new user story from the statement and, when
 * the statement is bound to existing user story packages, one item for each
 * of them, sorted by nickname.
 * <p>
 * The listener removes itself once the menu has been filled.
 */
class UserStoryMenuListener implements MenuListener {
	
	UserStoryMenuListener(StatementMenuListener parent, StoryPanel storyItem) {
		this.owner = parent;
		this.storyItem = storyItem;
	}
	
	final			StoryPanel 		storyItem;
	final			StatementMenuListener	owner;
	
	public void menuSelected(MenuEvent theEvent) {
		Object object = theEvent.getSource();
		if (object instanceof JMenu) {
			JMenu menu = (JMenu) object;
			// Removing the listener first means the items are added only on the first showing.
			// Otherwise every reopening would append another full set.
			menu.removeMenuListener(this);
			JMenuItem newStory = new JMenuItem
									(Messages.getInstance().getMessage("Create User Story"));
			menu.add(newStory);
			newStory.addActionListener(new CreateStoryAction(this, this.storyItem));
			Binding[] bindings = BindingResolver.findBindings(this.storyItem.getStory());
			if ((bindings != null) && (bindings.length > 0)) {
				//	gather the distinct user story packages bound to the statement
				List<UserStoryPackage> userStories = null;
				for (Binding binding : bindings) {
					ModelElement element = binding.getElement();
					if (element instanceof UserStoryPackage) {
						if (userStories == null) {
							userStories = new ArrayList<UserStoryPackage>(10);
						}
						UserStoryPackage story = (UserStoryPackage) element;
						// A package bound more than once gets only one item.
						if (!userStories.contains(story)) {
							userStories.add(story);
						}
					}
				}
				if (userStories != null) {
					if (userStories.size() > 1) {
						// Sorting happens only when more than one package was found.
						Collections.sort(userStories, new NicknameComparator3(this));
					}
					
					//	separator needed here...
					menu.addSeparator();
	
					//	one shared listener for all story items
					StoryMenuItemListener itemListener = new StoryMenuItemListener(this);
					// One shared listener serves all items, since each item carries its own
					// package.
					for (Iterator iterator = userStories.iterator(); iterator.hasNext(); ) {
						StoryMenuItem menuItem = new StoryMenuItem((UserStoryPackage) iterator.next());
						menu.add(menuItem);
						menuItem.addActionListener(itemListener);
					}
				}
			}
		}
	}
	
	public void menuDeselected(MenuEvent theEvent) {
		//	nothing by default
	}
	
	public void menuCanceled(MenuEvent theEvent) {
		//	nothing by default
	}
	
}//	end of class
