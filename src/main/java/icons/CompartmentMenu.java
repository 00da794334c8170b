/*
 * Builds a shape's compartment popup menu. Items are bound by id: the id becomes the item's name
 * and action command, and every item with that id gets the same lazily made ItemAction. Each item
 * is also tagged with its presentation option. Three-way settings become radio submenus backed by
 * a SettingAction, which writes the chosen value to the shape as one undoable change. These
 * settings assume the shape is a BlockElement.
 */
package icons;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

/**
 * The compartment menu of a shape (a block or a value type): which compartments it shows and
 * how. Its items are created under ids; the items of one id share an {@link ItemAction}, to which
 * the menu's listeners add what the item does. The presentation option that an item was created
 * for is kept as the item's "presentationOption" client property.
 */
public class CompartmentMenu extends DiagramPopupMenu {

	/** The shape whose compartments the menu sets. */
	final ComponentState element;

	/**
	 * ItemActions keyed by item id, guarded by getItemAction's lock, so each id gets exactly one
	 * action for the menu's life.
	 */
	private final Map itemActions = new HashMap();

	public CompartmentMenu(ComponentState element) {
		super(element.getDiagram());
		this.element = element;
	}

	/** The action of the items created under the id; made on first use. */
	public synchronized ItemAction getItemAction(String id) {
		ItemAction action = (ItemAction) itemActions.get(id);
		if (action == null) {
			action = new ItemAction(id);
			itemActions.put(id, action);
		}
		return action;
	}

	/**
	 * Plain items differ from check boxes only in their Swing type; both share the id's action
	 * through bind.
	 */
	public JMenuItem createMenuItem(String id, String presentationOption, String text) {
		JMenuItem item = new JMenuItem(text);
		bind(item, id, presentationOption);
		return item;
	}

	public JCheckBoxMenuItem createCheckBoxItem(String id, String presentationOption, String text, boolean selected) {
		JCheckBoxMenuItem item = new JCheckBoxMenuItem(text, selected);
		bind(item, id, presentationOption);
		return item;
	}

	/**
	 * A submenu is tagged like an item but gets no action listener; only its children act.
	 */
	public JMenu createSubMenu(String id, String presentationOption, String text) {
		JMenu menu = new JMenu(text);
		menu.setName(id);
		menu.putClientProperty("presentationOption", presentationOption);
		return menu;
	}

	private void bind(JMenuItem item, String id, String presentationOption) {
		item.setName(id);
		item.setActionCommand(id);
		item.putClientProperty("presentationOption", presentationOption);
		item.addActionListener(getItemAction(id));
	}

	/** Whether the shape is of one of the types. */
	public boolean supportsAny(String[] types) {
		// A shape with a null type matches none of the types.
		String type = element.getShapeType();
		for (int i = 0; i < types.length; i++) {
			if (types[i].equals(type)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds a submenu for a three-way compartment setting (yes, yes with inherited members, no),
	 * with the shape's current value selected. Choosing a value sets it on the shape as one
	 * undoable change.
	 */
	public void addSettingOption(CompartmentSetting setting, JMenu menu, String presentationOption) {
		JMenu subMenu = createSubMenu(setting.getKey(), presentationOption, setting.getLabel());
		// The cast requires the shape to be a BlockElement; any other shape throws
		// ClassCastException here.
		int current = setting.getValue((BlockElement) element);
		Messages messages = Messages.getInstance();
		// One action and one button group, the setting's key, are shared by the three choices, so
		// selecting one clears the others.
		SettingAction action = new SettingAction(setting);
		String group = setting.getKey();
		subMenu.add(radio(current, setting.getYesValue(), messages.getText("Yes"), action, group,
				setting.getYesKey(), presentationOption));
		subMenu.add(radio(current, setting.getYesWithInheritedValue(), messages.getText("Yes (With Inherited)"),
				action, group, setting.getYesWithInheritedKey(), presentationOption));
		subMenu.add(radio(current, setting.getNoValue(), messages.getText("No"), action, group,
				setting.getNoKey(), presentationOption));
		menu.add(subMenu);
	}

	private JRadioButtonMenuItem radio(int current, int value, String text, SettingAction action, String group,
			String id, String presentationOption) {
		// Radio items are tagged with the option here rather than through bind, because
		// createRadioItem attaches the setting action itself.
		JRadioButtonMenuItem item = createRadioItem(current, value, text, null, action, group, id);
		item.putClientProperty("presentationOption", presentationOption);
		return item;
	}

	/** Sets the chosen value (the item's action command) of a setting on the shape. */
	private class SettingAction extends PluginAction {
		private final CompartmentSetting setting;

		SettingAction(CompartmentSetting setting) {
			this.setting = setting;
		}

		public void performAction(VPAction action, VPContext context, ActionEvent e) {
			// The command must be an integer string; anything else throws NumberFormatException
			// before any change is made.
			int value = Integer.parseInt(e.getActionCommand());
			BlockElement block = (BlockElement) element;
			// Choosing the current value returns early, so no empty undo step is recorded.
			if (setting.getValue(block) == value) {
				return;
			}
			ChangeBatch changeBatch = new ChangeBatch();
			// The layout entry is added before the value changes and the batch is committed after
			// it, so the relayout and the setting undo together. Without a current undo manager,
			// the value is still set, but no setting change is recorded.
			changeBatch.add(new UndoableLayout(element, setting.getTitle(), 1));
			changeBatch.setLevel(0);
			UndoManager undoManager = UndoManager.getCurrent();
			if (undoManager != null) {
				undoManager.record(new SettingChange(element, setting.getPreferenceName(), int.class));
			}
			setting.setValue(block, value);
			changeBatch.commit();
		}
	}
}
