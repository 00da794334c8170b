/*
 * Builds the options menu of a diagram. appendTo fills the menu with the common options only. A
 * subclass adds its own items and then calls fillMenu so the shared ones come last. Every check
 * item is made through createCheckBoxItem, which keeps it in a map under its key. This lets the
 * code that sets the item's action find it again with getOptionItem. Every item and submenu
 * carries its group as the "presentationOption" client property.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;


/**
 * The presentation options of a diagram, added to a menu (appendTo): subclasses add the options
 * of their diagram type and then call this class's fillMenu, which adds the options every diagram
 * has. Option items are made under their option keys and found again by them (getOptionItem).
 */
public class PresentationOptionsMenu extends DiagramPopupMenu implements DiagramOptionsMenu {

	/** The module the menu belongs to. */
	final MenuOwner module;

	/**
	 * Key to OptionItem; a second item made under the same key replaces the first.
	 */
	private final Map optionItems = new HashMap();

	public PresentationOptionsMenu(DiagramElement3 diagram, MenuOwner module) {
		super(diagram);
		this.module = module;
	}

	public void appendTo(JMenu menu) {
		fillMenu(menu, Messages.getInstance());
	}

	/** Adds the options every diagram has: showing the stereotypes of its shapes. */
	protected void fillMenu(JMenu menu, Messages msgs) {
		// A separator only when items are already there, so the menu never starts with one.
		if (menu.getMenuComponentCount() > 0) {
			menu.addSeparator();
		}
		JCheckBoxMenuItem stereotypes = createCheckBoxItem("ShowStereotypes", "presentationOption",
				msgs.getString("Show Stereotypes"), diagram.isShowStereotypes());
		menu.add(stereotypes);
		// Finds the item just registered under the same key and attaches the action that toggles
		// stereotypes.
		getOptionItem("ShowStereotypes").setAction(new ShowStereotypesAction(this));
	}

	/** A submenu for one option; its items are usually added when it first opens. */
	public JMenu createSubMenu(String key, String group, String text) {
		JMenu menu = new JMenu(text);
		// The key becomes the component name, and the group is stored as a client property,
		// matching createCheckBoxItem.
		menu.setName(key);
		menu.putClientProperty("presentationOption", group);
		return menu;
	}

	/** A check item for an on/off option, found again by its key through getOptionItem. */
	public JCheckBoxMenuItem createCheckBoxItem(String key, String group, String text, boolean selected) {
		JCheckBoxMenuItem item = new JCheckBoxMenuItem(text, selected);
		item.setName(key);
		item.putClientProperty("presentationOption", group);
		optionItems.put(key, new OptionItem(key, item));
		return item;
	}

	/** The option item made under the key; null when there is none. */
	public OptionItem getOptionItem(String key) {
		// null for a key never passed to createCheckBoxItem.
		return (OptionItem) optionItems.get(key);
	}
}
