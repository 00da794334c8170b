/*
 * Static queries over ModelElement2 for the layout. The relationship getters share one collector
 * that walks the element's from and/or to relationship iterators and keeps those of one model
 * type, each once. The package lookup resolves a code package by its link or by qualified name.
 * The classifier and container helpers answer from descriptors where they exist, with fixed
 * fallbacks otherwise, and the array getters give an empty array rather than null for elements
 * they cannot inspect.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Finds the relationships and children a class diagram layout draws for elements: the
 * dependencies of a package, the associations and generalizations of a class.
 */
public final class ModelUtils2 {

	private ModelUtils2() {
	}

	/**
	 * The model package a code package stands for: the element the node is linked to, else the
	 * package of the project whose qualified name ("a.b") is the node's package name; null when
	 * there is none.
	 */
	public static ModelElement2 findMetaModelElement(Project project, ModelNode3 node) {
		if (node == null) {
			return null;
		}
		// A node already linked to a model element wins without any search.
		if (node.getModel() != null) {
			return node.getModel();
		}
		ModelRepository repository = project == null ? null : project.getModelRepository();
		if (repository == null) {
			return null;
		}
		String name = node.getPackageName();
		// Walks every Package in the repository and returns the first whose dotted name equals the
		// node's; with two packages of the same qualified name, the iterator's order decides.
		for (Iterator it = repository.elementIterator("Package"); it.hasNext();) {
			ModelElement2 element = (ModelElement2) it.next();
			if (name.equals(qualifiedName(element.getName(), element.getParent()))) {
				return element;
			}
		}
		return null;
	}

	/** The name preceded by the names of the packages that hold it, joined with dots. */
	private static String qualifiedName(String name, ModelElement parent) {
		StringBuilder qualified = new StringBuilder(name == null ? "" : name);
		// Climbs only through Package owners and stops at the first owner of another type, whose
		// name is not prefixed; e.g. package "b" in package "a" gives "b", then ".b", then "a.b".
		for (ModelElement p = parent; p != null && "Package".equals(p.getModelType()); p = p.getParent()) {
			qualified.insert(0, '.').insert(0, p.getName());
		}
		return qualified.toString();
	}

	/** The relationships of the model type at the from side (from true), the to side, or both. */
	private static ModelElement2[] relationships(ModelElement2 element, String modelType, boolean from, boolean to) {
		List<ModelElement2> result = new ArrayList<ModelElement2>();
		// Inputs that are not MetaModelElement instances, null included, give an empty array.
		if (element instanceof MetaModelElement) {
			MetaModelElement meta = (MetaModelElement) element;
			if (from) {
				collect(meta.fromRelationshipIterator(), modelType, result);
			}
			if (to) {
				collect(meta.toRelationshipIterator(), modelType, result);
			}
		}
		return result.toArray(new ModelElement2[result.size()]);
	}

	private static void collect(Iterator relationships, String modelType, List<ModelElement2> into) {
		while (relationships.hasNext()) {
			ModelElement2 relationship = (ModelElement2) relationships.next();
			// Model types compare exactly, so relationships of a subtype are not collected; a
			// relationship met on both sides, as a self association is, is kept once.
			if (modelType.equals(relationship.getModelType()) && !into.contains(relationship)) {
				into.add(relationship);
			}
		}
	}

	/** The dependencies that start at the package. */
	public static ModelElement2[] getPackageDependencies(ModelElement2 element) {
		return relationships(element, "Dependency", true, false);
	}

	/** The associations the class takes part in (at either end). */
	public static ModelElement2[] getAssociations(ModelElement2 element) {
		return relationships(element, "Association", true, true);
	}

	/** The generalizations from the class to its more general classes. */
	public static ModelElement2[] getGeneralizations(ModelElement2 element) {
		return relationships(element, "Generalization", true, false);
	}

	/** The model types that are classifiers when no description of the type says so. */
	private static final java.util.Set<String> CLASSIFIER_TYPES = new java.util.HashSet<String>(java.util.Arrays.asList("Class", "Interface",
			"DataType", "Enumeration", "PrimitiveType", "Component", "Actor", "UseCase", "Signal", "Collaboration", "Subsystem"));

	/**
	 * The classifier the element is or belongs to: the element itself when it is a classifier
	 * (a class, an interface...), else its nearest owner that is one; the element itself when no
	 * owner is.
	 */
	public static ModelElement2 getClassifier(ModelElement2 element) {
		for (ModelElement2 e = element; e != null; e = e.getParent()) {
			ModelDescriptor descriptor = ModelDescriptor.forType(e.getModelType());
			// A descriptor, when present, decides by kind; only types without one consult the
			// fixed set, so a described type missing from the set can still count as a classifier.
			if (descriptor != null ? descriptor.isKindOf("Classifier") : CLASSIFIER_TYPES.contains(e.getModelType())) {
				return e;
			}
		}
		// Reached when no element on the owner chain qualifies; a null input comes back as null.
		return element;
	}

	/** The ends of relationships at which the element sits, from ends first; never null. */
	public static RelationshipEnd[] getRelationEnds(ModelElement2 element) {
		if (!(element instanceof MetaModelElement)) {
			return new RelationshipEnd[0];
		}
		MetaModelElement meta = (MetaModelElement) element;
		// From ends come first, then to ends; an end in both arrays appears twice.
		List<RelationshipEnd> ends = new ArrayList<RelationshipEnd>(java.util.Arrays.asList(meta.toFromRelationshipEndArray()));
		ends.addAll(java.util.Arrays.asList(meta.toToRelationshipEndArray()));
		return ends.toArray(new RelationshipEnd[ends.size()]);
	}

	/** The children of the element; never null. */
	public static ModelElement2[] getChildren(ModelElement2 element) {
		return element == null ? new ModelElement2[0] : element.toChildrenArray();
	}

	/** Whether elements of the element's type hold other elements (a package, a model...). */
	public static boolean isContainer(ModelElement2 element) {
		ModelDescriptor descriptor = ModelDescriptor.forType(element.getModelType());
		// Without a descriptor an element counts as a container only when it has children now, so
		// an empty one of an undescribed type reports false.
		return descriptor != null ? descriptor.isContainer() : element.childrenCount() > 0;
	}

	/** The references (links to files, URLs, elements and diagrams) of the element, as a user story holds them. */
	public static ModelElement2[] getStoryReferences(ModelElement2 element) {
		return ReferenceHelper.referencesOf(element);
	}

	/** The references of the element's children, child by child. */
	public static ModelElement2[] getChildReferences(ModelElement2 element) {
		List<ModelElement2> references = new ArrayList<ModelElement2>();
		// References are joined in child order, with any duplicates kept.
		for (ModelElement2 child : getChildren(element)) {
			references.addAll(java.util.Arrays.asList(ReferenceHelper.referencesOf(child)));
		}
		return references.toArray(new ModelElement2[references.size()]);
	}
}
