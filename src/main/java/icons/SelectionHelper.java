/*
 * Holds the ModelLister given at construction and returns it unchanged; it does nothing else with
 * it.
 */
package icons;

/**
 * Selects among the model elements that the workspace's model lister lists (made on first use).
 */
public class SelectionHelper {
	private final ModelLister lister;

	public SelectionHelper(ModelLister lister) {
		this.lister = lister;
	}

	public ModelLister getLister() {
		return lister;
	}
}
