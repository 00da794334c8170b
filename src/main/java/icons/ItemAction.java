package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContextActionController;

/**
 * The action behind the menu items created under one id (see {@link CompartmentMenu}): when an
 * item is chosen, every controller added to the action performs it, in the order they were
 * added, with this action and the item's event.
 */
class ItemAction implements VPAction, ActionListener {

	private final String id;

	private final List listeners = new ArrayList();

	ItemAction(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public synchronized void addListener(VPContextActionController listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void removeListener(VPContextActionController listener) {
		listeners.remove(listener);
	}

	public void actionPerformed(ActionEvent e) {
		Object[] all;
		synchronized (this) {
			all = listeners.toArray();
		}
		for (int i = 0; i < all.length; i++) {
			((VPContextActionController) all[i]).performAction(this, null, e);
		}
	}
}
