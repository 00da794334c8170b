/*
 * Keeps one process-wide ComponentBridge in a static field; get and set are synchronized, so every
 * thread sees the value set last.
 */
package icons;

/**
 * Holds the bridge through which diagram components are created and driven (see
 * {@link ComponentBridge}); the workspace sets it when it builds its panes.
 */
public final class DiagramPanelRegistry {
	private static ComponentBridge adapter;

	private DiagramPanelRegistry() {
	}

	public static synchronized void setAdapter(ComponentBridge bridge) {
		adapter = bridge;
	}

	/** The bridge set last, or null before the workspace has set one. */
	public static synchronized ComponentBridge getAdapter() {
		return adapter;
	}
}
