/*
 * Builds the component display submenu the first time it opens, then detaches itself. The menu
 * gets four radio items for the component option, all sharing one ComponentOptionAction. After a
 * separator come two check boxes for attributes and operations, each given its own action. Every
 * action reaches the diagram through this listener's owner field.
 */
package icons;

import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class ComponentDisplayMenuListener
		implements MenuListener {

	ComponentDisplayMenuListener(ComponentPresentationMenu owner) {
		this.owner = owner;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.event.MenuListener#menuSelected(javax.swing.event.MenuEvent)
	 */
	public void menuSelected(MenuEvent event) {
		final JMenu menu = (JMenu) event.getSource();
		// Detaching first keeps repeat openings from adding the items again.
		menu.removeMenuListener(this);

		ComponentDiagram component = (ComponentDiagram) owner.diagram;
		int selected = component.getShowComponentOption();

		String group = OptionKeys.combine("presentationOption", "showComponentOption");

		ContextAction action = new ComponentOptionAction(this);
		Messages msgs = Messages.getInstance();
		
		// Values 0 to 3 stand for Keyword, Icon, Keyword and Icon, and None. ComponentOptionAction
		// passes the action command to Integer.parseInt to get the new option.
		menu.add(owner.createRadioItem(selected, 0, msgs.getString("Keyword"), null, action, group, "ShowComponentOptionKeyword"));
		menu.add(owner.createRadioItem(selected, 1, msgs.getString("Icon"), null, action, group, "ShowComponentOptionIcon"));
		menu.add(owner.createRadioItem(selected, 2, msgs.getString("Keyword and Icon"), null, action, group, "ShowComponentOptionKeywordAndIcon"));
		menu.add(owner.createRadioItem(selected, 3, msgs.getString("None"), null, action, group, "ShowComponentOptionNone"));

		menu.addSeparator();
		
		// The check box starts from the diagram's current flag and shares the radio items' group
		// key.
		menu.add(owner.createCheckBoxItem("ShowComponentAttributes", group, msgs.getString("Show Attributes"), component.isShowComponentAttributes()));
		// The item is looked up again by the same preference key used to create it, so that its
		// action can be set to the one that writes the flag; a different key would fetch some
		// other item.
		owner.getOptionItem("ShowComponentAttributes").setAction(new ShowComponentAttributesAction(this));
		
		menu.add(owner.createCheckBoxItem("ShowComponentOperations", group, msgs.getString("Show Operations"), component.isShowComponentOperations()));
		owner.getOptionItem("ShowComponentOperations").setAction(new ShowComponentOperationsAction(this));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.event.MenuListener#menuDeselected(javax.swing.event.MenuEvent)
	 */
	public void menuDeselected(MenuEvent event) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.event.MenuListener#menuCanceled(javax.swing.event.MenuEvent)
	 */
	public void menuCanceled(MenuEvent event) {
	}

	final ComponentPresentationMenu owner;
}
