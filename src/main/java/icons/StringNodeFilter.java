/*
 * Filter that accepts diagram elements and model elements by model type; any other object is
 * refused, even when names is null.
 */
package icons;

/**
 * Node filter by model type name: a value is shown when it is an element whose model type is one
 * of the names. Without names every element is shown.
 */
public class StringNodeFilter implements NodeFilter {
	private String[] names;

	public StringNodeFilter(String[] names) {
		this.names = names;
	}

	public String[] getNames() {
		return names;
	}

	public void setNames(String[] names) {
		this.names = names;
	}

	public boolean accepts(Object value) {
		String modelType;
		if (value instanceof DiagramElement) {
			modelType = ((DiagramElement)value).getModelType();
		}
		else if (value instanceof ModelElement2) {
			modelType = ((ModelElement2)value).getModelType();
		}
		else {
			return false;
		}
		if (names == null) {
			return true;
		}
		for (int i = 0; i < names.length; i++) {
			// Matching is exact and case-sensitive; null entries are skipped, and an empty array
			// accepts nothing.
			if (names[i] != null && names[i].equals(modelType)) {
				return true;
			}
		}
		return false;
	}
}
