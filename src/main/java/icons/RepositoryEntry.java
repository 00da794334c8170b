/*
 * Immutable pair of a model type name and its duplicate-name setting, both fixed at construction.
 */
package icons;

/**
 * What the repository knows of a model type: its name and whether elements of the type may share
 * a name (0: no; other values as {@link ModelElement2#getAllowDuplicateName()}).
 */
public class RepositoryEntry {
	private final String modelType;
	private final int allowDuplicates;

	public RepositoryEntry(String modelType, int allowDuplicates) {
		this.modelType = modelType;
		this.allowDuplicates = allowDuplicates;
	}

	public String getModelType() {
		return modelType;
	}

	public int getAllowDuplicates() {
		return allowDuplicates;
	}
}
