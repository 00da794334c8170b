/*
 * Builds a check item for one shape option and wires it to write the option as an undoable change.
 * appendTo asks the subclass for the item and its action and labels the item from the preference
 * name. It then registers a controller that runs on each toggle; subclasses supply how the option
 * is read and written.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;
import com.vp.plugin.action.VPContextActionController;

/**
 * A port option of a shape (such as showing its port multiplicities) as a check item of the
 * shape's compartment menu. The option is an int on the shape: SHOWN (1) or HIDDEN (2), and 0 for
 * the default, which shows. Toggling the item sets it as one undoable change, recorded under the
 * preference name.
 */
abstract class PortOptionBase {

	static final int SHOWN = PortOptionMenu.SHOWN;

	static final int HIDDEN = PortOptionMenu.HIDDEN;

	/** Adds the check item, created under the id, to the menu for the shape. */
	void appendTo(JMenu menu, String id, String presentationOption, final DiagramElement element) {
		JCheckBoxMenuItem item = createCheckBoxItem(id, presentationOption,
				Messages.getInstance().getString(PortOptionMenu.labelOf(getPreferenceName())), getValue(element) != HIDDEN);
		menu.add(item);
		getItemAction(id).addListener(new VPContextActionController() {
			public void performAction(VPAction action, VPContext context, ActionEvent e) {
				// Nothing changes when EditGuard refuses the edit.
				if (!EditGuard.canEdit(element)) {
					return;
				}
				int value = ((JCheckBoxMenuItem) e.getSource()).isSelected() ? SHOWN : HIDDEN;
				// A toggle that would store the current value again records nothing, so no empty
				// undo step appears.
				if (getValue(element) == value) {
					return;
				}
				// The batch and the setting record are made before setValue, and the batch is
				// committed after it, so the change falls inside that group.
				ChangeBatch batch = new ChangeBatch();
				batch.add(new UndoableLayout(element, PortOptionMenu.labelOf(getPreferenceName()), 1));
				batch.setLevel(0);
				UndoManager manager = UndoManager.getCurrent();
				// Without a current undo manager the option is still set; it is just not recorded
				// there.
				if (manager != null) {
					manager.record(new SettingChange(element, getPreferenceName(), int.class));
				}
				setValue(element, value);
				batch.commit();
			}
		});
	}

	protected abstract void setValue(DiagramElement element, int option);

	/** The name of the shape's option property, such as "showPortMultiplicityOption". */
	protected abstract String getPreferenceName();

	protected abstract int getValue(DiagramElement element);

	protected abstract JCheckBoxMenuItem createCheckBoxItem(String id, String presentationOption, String text,
			boolean selected);

	protected abstract ItemAction getItemAction(String id);
}
