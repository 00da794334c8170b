/*
 * Reads references in two directions: referencesOf lists the Reference elements an element holds
 * in its references property, and the referencedBys methods find who points at an element, a
 * diagram or a shape. Diagrams and shapes have no stored back-link, so referencedBys scans every
 * element of a repository and tests each of its references with targets. All lookups return empty
 * results, not null, for null input or no matches.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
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
		// The project is not consulted; the call gives the same result as referencesOf(element).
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
			// Null entries and entries of other model types in the collection are skipped, so the
			// result holds only Reference elements.
			if (reference != null && REFERENCE_TYPE.equals(reference.getModelType())) {
				result.add(reference);
			}
		}
		return result.toArray(new ModelElement2[result.size()]);
	}

	/** The references made to the element (who refers to it, through which property); empty when none. */
	public static Collection<ReferenceEntry> modelElementReferencedBys(ModelElement2 element) {
		PropertyReference[] references = element == null ? null : element.toReferencedByArray();
		// Always a new mutable list, empty when the element is null or toReferencedByArray gives
		// null.
		return references == null ? new ArrayList<ReferenceEntry>() : new ArrayList<ReferenceEntry>(Arrays.asList(references));
	}

	/**
	 * The references made to the diagram: for each reference (kind 2, diagram) in the diagram's
	 * project that targets the diagram, the element holding it in its "references" property.
	 */
	public static Collection<ReferenceEntry> diagramReferencedBys(DiagramElement3 diagram) {
		DiagramProject project = diagram == null ? null : diagram.getProject();
		return referencedBys(project == null ? null : project.getRepository(), 2, diagram == null ? null : diagram.getId());
	}

	/**
	 * The references made to the shape: for each reference (kind 4, shape) in the repository of the
	 * shape's element that targets the shape, the element holding it.
	 */
	public static Collection<ReferenceEntry> viewReferencedBys(ComponentState shape) {
		ModelElement2 element = shape == null ? null : shape.getModelElement();
		return referencedBys(element == null ? null : element.getModelRepository(), 4, shape == null ? null : shape.getId());
	}

	private static Collection<ReferenceEntry> referencedBys(ModelRepository repository, int kind, String targetId) {
		Collection<ReferenceEntry> result = new ArrayList<ReferenceEntry>();
		if (repository == null || targetId == null) {
			return result;
		}
		// One owner yields at most one entry: the break stops at its first matching reference, so
		// an owner holding two references to the same diagram is listed once.
		for (ModelElement owner : repository.getAllElements()) {
			for (ModelElement2 reference : referencesOf(owner)) {
				if (reference instanceof ReferenceElement && targets((ReferenceElement) reference, kind, targetId)) {
					result.add(new PropertyReference(owner, REFERENCES));
					break;
				}
			}
		}
		return result;
	}

	private static boolean targets(ReferenceElement reference, int kind, String targetId) {
		// A reference matches when either its kind or its target type equals the wanted kind, and
		// then when either its target id or its path equals the id; e.g. for kind 2, a reference
		// with kind 2 and a path equal to the diagram id matches even with no target id.
		if (reference.getReferenceKind() != kind && reference.getTargetType() != kind) {
			return false;
		}
		return targetId.equals(reference.getTargetId()) || targetId.equals(reference.getReferencePath());
	}

	/** The shape of the id on any diagram of the project, or null. */
	public static ComponentState findShape(Project project, String id) {
		DiagramProject diagrams = project == null || id == null ? null : project.getDiagramProject();
		if (diagrams == null) {
			return null;
		}
		// Scans every shape of every diagram in order and returns the first whose id matches.
		for (DiagramElement3 diagram : diagrams.getDiagrams()) {
			for (ComponentState shape : diagram.getComponents()) {
				if (id.equals(shape.getId())) {
					return shape;
				}
			}
		}
		return null;
	}

	/** The plug-in views of the references of the element (a view of the program's element). */
	public static IModelElement[] referencesOf(IModelElement owner) {
		ModelElement2 element = MetaModelElementWrapper.unwrap(owner);
		return MetaModelElementWrapper.toModelElements(referencesOf(element));
	}
}
