/*
 * Holds the mode and enabled flag shared by model tree nodes and reports changes to both through a
 * PropertyChangeSupport; the tree model reference is kept without any event.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The options the nodes of a model tree share: the display mode (0 shows the containment tree,
 * any other mode a flat list) and whether nodes react to model changes now (they are disabled
 * while a node loads its children). Listeners hear "mode" and "enabled".
 */
public class TreeOptions {
	public static final int TREE = 0;
	public static final int FLAT = 1;

	private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
	/**
	 * Zero, that is TREE, unless the int constructor gives another mode.
	 */
	private int mode;
	private boolean enabled = true;
	private javax.swing.tree.DefaultTreeModel treeModel;

	public TreeOptions() {
	}

	public TreeOptions(int mode) {
		this.mode = mode;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		int old = this.mode;
		this.mode = mode;
		// PropertyChangeSupport sends no event when the old and new values are equal, so setting
		// the current mode again notifies no one.
		listeners.firePropertyChange("mode", old, mode);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		boolean old = this.enabled;
		this.enabled = enabled;
		// Likewise, only a real change of the flag reaches listeners.
		listeners.firePropertyChange("enabled", old, enabled);
	}

	/** The model of the tree the nodes are in (told of added and removed nodes), or null. */
	public javax.swing.tree.DefaultTreeModel getTreeModel() {
		return treeModel;
	}

	public void setTreeModel(javax.swing.tree.DefaultTreeModel treeModel) {
		this.treeModel = treeModel;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		listeners.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.removePropertyChangeListener(listener);
	}
}
