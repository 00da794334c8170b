/*
 * Decides which model types the explorer lists. "Association" follows the switch alone, even when
 * it is also in the hidden array, and any other type is listed unless it equals a hidden entry.
 * The array is cloned on the way in and on the way out, so neither side can change the other's
 * copy.
 */
package icons;

/**
 * What the model explorer leaves out: the model types it hides, and whether it lists
 * associations.
 */
public class ExplorerFilter {
	private final String[] hiddenModelTypes;
	private final boolean showAssociations;

	public ExplorerFilter(String[] hiddenModelTypes, boolean showAssociations) {
		this.hiddenModelTypes = hiddenModelTypes.clone();
		this.showAssociations = showAssociations;
	}

	public String[] getHiddenModelTypes() {
		return hiddenModelTypes.clone();
	}

	public boolean isShowAssociations() {
		return showAssociations;
	}

	/** Whether an element of the model type is listed. */
	public boolean accepts(String modelType) {
		if ("Association".equals(modelType)) {
			return showAssociations;
		}
		for (String hidden : hiddenModelTypes) {
			if (hidden.equals(modelType)) {
				return false;
			}
		}
		return true;
	}
}
