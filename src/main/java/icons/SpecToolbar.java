/*
 * Buttons are stored under keys in insertion order, with each key's pool name in a second map
 * under the same key. setPoolEnabled and showActions only touch keyed buttons, so components added
 * with plain add, like the view's detail toggle, are left alone.
 */
package icons;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JToolBar;

/**
 * The toolbar of a specification view. Its buttons are kept under keys, each in a pool
 * ("ModelBased" buttons act on the selected rows) that the selection enables as a whole; the
 * view shows the buttons whose keys its model type's {@link ActionNameSet} names.
 */
public class SpecToolbar extends JToolBar {
	public static final String MODEL_BASED = "ModelBased";

	private final Map<String, AbstractButton> buttons = new LinkedHashMap<String, AbstractButton>();
	private final Map<String, String> pools = new LinkedHashMap<String, String>();

	public SpecToolbar() {
		setFloatable(false);
	}

	/** The button kept under the key, or null when there is none. */
	public AbstractButton findButton(String key) {
		return buttons.get(key);
	}

	/** Adds the button under the key, in the pool; separated puts a separator before it. */
	public void addButton(String key, AbstractButton button, boolean separated, String pool) {
		// When a key is reused, the old button is taken off the toolbar and the new one goes at
		// the end.
		AbstractButton old = buttons.put(key, button);
		if (old != null) {
			remove(old);
		}
		pools.put(key, pool);
		if (separated) {
			addSeparator();
		}
		add(button);
		revalidate();
	}

	/** Enables or disables every button of the pool. */
	public void setPoolEnabled(String pool, boolean enabled) {
		for (Map.Entry<String, String> entry : pools.entrySet()) {
			// Buttons added with a null pool never match any pool.
			if (entry.getValue() != null && entry.getValue().equals(pool)) {
				buttons.get(entry.getKey()).setEnabled(enabled);
			}
		}
	}

	/** Shows the keyed buttons the set names and hides the others. */
	public void showActions(ActionNameSet names) {
		for (Map.Entry<String, AbstractButton> entry : buttons.entrySet()) {
			// A keyed button not named in the set is hidden.
			entry.getValue().setVisible(names.contains(entry.getKey()));
		}
		revalidate();
		repaint();
	}
}
