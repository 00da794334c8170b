/*
 * Ties a toggle button to an option key and forwards its clicks to a context action controller
 * that can be set or replaced after construction.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

import com.vp.plugin.action.VPContextActionController;

/**
 * A check item of an options menu, found by its option key (see PresentationOptionsMenu): when
 * it is toggled, the action set on it performs the change.
 */
public class OptionItem implements ActionListener {

	private final String key;

	private final AbstractButton item;

	private VPContextActionController action;

	public OptionItem(String key, AbstractButton item) {
		this.key = key;
		this.item = item;
		// Registers itself at once, so every click on the item reaches actionPerformed.
		item.addActionListener(this);
	}

	public String getKey() {
		return key;
	}

	public AbstractButton getItem() {
		return item;
	}

	/** Sets what the item does when toggled. */
	public void setAction(VPContextActionController action) {
		this.action = action;
	}

	public VPContextActionController getAction() {
		return action;
	}

	public void actionPerformed(ActionEvent e) {
		if (action != null) {
			// Only the event is passed on, with null for both other arguments; when no action is
			// set, a click does nothing.
			action.performAction(null, null, e);
		}
	}
}
