/*
 * Fills the tagged-values submenu with three radio items the first time it opens, marking
 * whichever matches the diagram's current option.
 */
package icons;

import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class TaggedValuesMenuListener implements MenuListener {

	final DiagramPopupMenu owner;
	
	TaggedValuesMenuListener(DiagramPopupMenu owner) {
		
		this.owner=owner;
		
	}

	public void menuSelected(MenuEvent e) {
		
		// Removing this listener before adding items means a second opening keeps the first three
		// items and adds no more.
		final JMenu menu=(JMenu)e.getSource();
		
		// the items are built only once, on first opening
		menu.removeMenuListener(this);
		
		// The option is read only now, at the first opening.
		int option=owner.diagram.getShowTaggedValues();
		
		Messages messages=Messages.getInstance();
		
		// All three items share one action, which reads the chosen option from its action command.
		BaseAction cmdAction=new ShowTaggedValuesAction(this);
		
		String componentName=OptionKeys.combine(
				"presentationOption",
				"showTaggedValues"	);
				
		
		// The items are built with the values 2, 1 and 0, in that order, under the Show All, Show
		// Non-Empty and Hide All labels.
		menu.add(owner.createRadioItem(option,
				2,
				messages.getString("Show All"),
				null,
				cmdAction,
				componentName,
				"ShowTaggedValuesAll"));
		
		menu.add(owner.createRadioItem(option,
				1,
				messages.getString("Show Non-Empty"),
				null,
				cmdAction,
				componentName,
				"ShowTaggedValuesNonEmpty"));
		
		menu.add(owner.createRadioItem(option,
				0,
				messages.getString("Hide All"),
				null,
				cmdAction,
				componentName,
				"ShowTaggedValuesNone"));			
		
	}

	public void menuDeselected(MenuEvent e) {
	}

	public void menuCanceled(MenuEvent e) {
	}

}
