/*
 * One registry serves the whole process. getBridge creates the local bridge on first call if none
 * was set, and fireSelection lets bridge code broadcast selection requests to the listeners added
 * here.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Holds the {@link ModelBridge} in use (the in-process {@link LocalModelBridge} unless another is
 * set) and tells listeners what the bridge is asked to select: "selectInModel" and
 * "selectInDiagram", each with the selected model elements as new value.
 */
public final class ModelBridgeRegistry {
	private static final ModelBridgeRegistry instance = new ModelBridgeRegistry();

	private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
	private ModelBridge bridge;

	private ModelBridgeRegistry() {
	}

	public static ModelBridgeRegistry getInstance() {
		return instance;
	}

	public synchronized ModelBridge getBridge() {
		if (bridge == null) {
			// The local bridge gets this registry so it can fire selections. After
			// setBridge(null), the next call creates a fresh one.
			bridge = new LocalModelBridge(this);
		}
		return bridge;
	}

	public synchronized void setBridge(ModelBridge bridge) {
		this.bridge = bridge;
	}

	public void addSelectionListener(PropertyChangeListener listener) {
		listeners.addPropertyChangeListener(listener);
	}

	public void removeSelectionListener(PropertyChangeListener listener) {
		listeners.removePropertyChangeListener(listener);
	}

	/** Tells the listeners of a selection request ("selectInModel" or "selectInDiagram"). */
	void fireSelection(String request, ModelElement2[] elements) {
		// The old value is null, so PropertyChangeSupport delivers the event even when the same
		// array is sent twice.
		listeners.firePropertyChange(request, null, elements);
	}
}
