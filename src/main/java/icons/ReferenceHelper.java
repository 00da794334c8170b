package icons;

import java.util.ArrayList;
import java.util.List;

import com.vp.plugin.model.IModelElement;

/**
 * The references of an element (links to files, URLs, elements and diagrams): the "Reference"
 * elements held in its "references" property, in their order.
 */
public final class ReferenceHelper {

	public static final String REFERENCES = "references";
	public static final String REFERENCE_TYPE = "Reference";

	private ReferenceHelper() {
	}

	/**
	 * The references of the element, read from the element itself whatever project the caller
	 * works in; an empty array when it has none.
	 */
	public static ModelElement2[] references(Project project, ModelElement2 element) {
		return referencesOf(element);
	}

	/** The references of the element; an empty array when it has none. */
	public static ModelElement2[] referencesOf(ModelElement2 element) {
		ElementCollection references = element == null ? null : element.getModelPropertyAsMetaModelElementCollection(REFERENCES, false);
		if (references == null) {
			return new ModelElement2[0];
		}
		List<ModelElement2> result = new ArrayList<ModelElement2>();
		for (ModelElement2 reference : references.toMetaModelElementArray()) {
			if (reference != null && REFERENCE_TYPE.equals(reference.getModelType())) {
				result.add(reference);
			}
		}
		return result.toArray(new ModelElement2[result.size()]);
	}

	/** The plug-in views of the references of the element (a view of the program's element). */
	public static IModelElement[] referencesOf(IModelElement owner) {
		ModelElement2 element = MetaModelElementWrapper.unwrap(owner);
		return MetaModelElementWrapper.toModelElements(referencesOf(element));
	}
}
