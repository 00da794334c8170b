/*
 * Shows one int-valued port option of a diagram as a check item and writes the user's choice back
 * as a single undoable step. appendTo builds the item from the option name, which subclasses
 * supply along with how to read and write the value and how to make and find the item. When the
 * item is toggled, the action opens a change batch and records the old setting for undo. It then
 * writes SHOWN or HIDDEN and closes the batch. The option is read only once, when the item is
 * built.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

/**
 * A port option of a diagram (such as showing port multiplicities) as a check item of the
 * diagram's options menu. The option is an int on the diagram: SHOWN (1) or HIDDEN (2), and 0
 * for the default, which shows. Toggling the item sets it as one undoable change.
 */
abstract class PortOptionMenu {

	static final int SHOWN = 1;

	static final int HIDDEN = 2;

	/** Adds the check item of the option to the menu. */
	void appendTo(JMenu menu, String group, final DiagramElement3 diagram) {
		String name = getOptionName();
		// The key is the option name with its first letter raised, e.g.
		// "showPortMultiplicityOption" gives "ShowPortMultiplicityOption"; an empty name fails
		// here at charAt(0).
		String key = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		JCheckBoxMenuItem item = createCheckBox(key, group, Messages.getInstance().getString(labelOf(name)),
				getOption(diagram) != HIDDEN);
		menu.add(item);
		// Relies on getCheckBoxAction finding an item under the same key that createCheckBox was
		// just given.
		getCheckBoxAction(key).setAction(new ContextAction() {
			public void performAction(VPAction action, VPContext context, ActionEvent e) {
				if (!EditGuard.canEdit(diagram)) {
					return;
				}
				ChangeBatch batch = new ChangeBatch();
				// The layout step must be in the batch before start(0).
				batch.addChange(new UndoableLayout(diagram, labelOf(getOptionName()), 1));
				batch.start(0);
				UndoManager manager = UndoManager.getCurrent();
				if (manager != null) {
					// Made before setOption, while the option still holds its old value; with no
					// current undo manager the option is still set, only not recorded.
					manager.record(new SettingChange(diagram, getOptionName(), Integer.TYPE));
				}
				// The new state comes from the toggled item itself: checked writes SHOWN (1),
				// unchecked writes HIDDEN (2); 0 is never written back.
				setOption(diagram, ((JCheckBoxMenuItem) e.getSource()).isSelected() ? SHOWN : HIDDEN);
				batch.finish();
			}
		});
	}

	/** "showPortMultiplicityOption" reads "Show Port Multiplicity". */
	static String labelOf(String optionName) {
		// Strips a trailing "Option" (6 characters); "Option" alone leaves an empty base, and the
		// result is "".
		String base = optionName.endsWith("Option") ? optionName.substring(0, optionName.length() - 6) : optionName;
		StringBuilder label = new StringBuilder();
		for (int i = 0; i < base.length(); i++) {
			char c = base.charAt(i);
			if (i == 0) {
				label.append(Character.toUpperCase(c));
			} else {
				if (Character.isUpperCase(c)) {
					// Every capital gets its own space, so "showUMLOption" reads "Show U M L".
					label.append(' ');
				}
				label.append(c);
			}
		}
		return label.toString();
	}

	protected abstract void setOption(DiagramElement3 diagram, int option);

	/** The name of the diagram's option property, such as "showPortMultiplicityOption". */
	protected abstract String getOptionName();

	/**
	 * May return 0 for the default; only HIDDEN counts as off.
	 */
	protected abstract int getOption(DiagramElement3 diagram);

	protected abstract JCheckBoxMenuItem createCheckBox(String key, String group, String label, boolean selected);

	protected abstract OptionItem getCheckBoxAction(String key);
}
