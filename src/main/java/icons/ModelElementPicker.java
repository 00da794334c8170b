/*
 * Supplies chooser entries by first settling a list of type names and then collecting, type by
 * type, the repository elements of each type that are not deleted.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of an element chooser (see {@link ItemChooser}): the elements of the repository of
 * the given model type (by default the types the edited property accepts), not deleted; several
 * may be chosen at once.
 */
public class ModelElementPicker implements ChooserSource {

	private final ModelRepository repository;

	private final CollectionPropertySource source;

	private final String modelType;

	public ModelElementPicker(ModelRepository repository, CollectionPropertySource source, String modelType) {
		this.repository = repository;
		this.source = source;
		this.modelType = modelType;
	}

	public DiagramElement[] getElements() {
		String[] types;
		// An explicit type replaces the property's accepted types entirely.
		if (modelType != null) {
			types = new String[] { modelType };
		}
		else {
			CollectionProperty property = source.getProperty();
			// With no property, the type list is null and the chooser gets an empty array.
			types = property == null ? null : property.getAcceptedTypes();
		}
		List<DiagramElement> result = new ArrayList<DiagramElement>();
		// Results keep type order: types {A, B} list A's elements before B's. Duplicates are not
		// removed, so an element returned for both types appears twice.
		for (int t = 0; types != null && t < types.length; t++) {
			ModelElement[] elements = repository.getElementsByType(types[t]);
			for (int i = 0; elements != null && i < elements.length; i++) {
				if (!elements[i].isDeleted()) {
					result.add(elements[i]);
				}
			}
		}
		return result.toArray(new DiagramElement[result.size()]);
	}

	public boolean isMultiSelect() {
		return true;
	}
}
