/*
 * Holds one grid query and collects its matches into a caller-owned ordered set; the caller passes
 * the same set to every query, and the set drops duplicates across them. collect dispatches on
 * scope: a walk of child elements, one diagram's contents, the diagrams shared with an element, or
 * a pass over all elements of the type tested by how many diagrams show each. add applies the type
 * and deleted checks on every path.
 */
package app;

import icons.ComponentState;
import icons.DiagramElement3;
import icons.DiagramProject;
import icons.ModelElement;
import icons.ModelElement2;
import icons.ModelRepository;
import icons.Project;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * One query of a grid view's rows: the elements of one model type within a scope (see
 * {@link EventQueryBuilder} for the scope types); the grid lists what all its queries find.
 */
public class QueryEvent {
	private final String modelType;
	private final int scope;
	/**
	 * An element id for CHILDREN_OF and SHARING_DIAGRAM, a diagram id for ON_DIAGRAM; the other
	 * scopes ignore it.
	 */
	private final String reference;
	/**
	 * Only used by CHILDREN_OF: whether grandchildren and deeper levels are walked too.
	 */
	private final boolean includeChildren;

	public QueryEvent(String modelType, int scope, String reference, boolean includeChildren) {
		this.modelType = modelType;
		this.scope = scope;
		this.reference = reference;
		this.includeChildren = includeChildren;
	}

	public String getModelType() {
		return modelType;
	}

	public int getScope() {
		return scope;
	}

	/** Adds the elements the query finds in the project, not deleted, in repository order. */
	public void collect(Project project, Set<ModelElement> into) {
		// Without a project nothing is added.
		if (project == null) {
			return;
		}
		ModelRepository repository = project.getRepository();
		DiagramProject diagrams = project.getDiagramProject();
		switch (scope) {
		case EventQueryBuilder.CHILDREN_OF: {
			ModelElement owner = reference == null ? null : repository.findById(reference);
			if (owner != null) {
				addChildren(owner, into);
			}
			break;
		}
		case EventQueryBuilder.ON_DIAGRAM: {
			// Elements come in the diagram's component order; a missing diagram adds nothing.
			DiagramElement3 diagram = reference == null || diagrams == null ? null : diagrams.findDiagram(reference);
			if (diagram != null) {
				for (ComponentState view : diagram.getComponents()) {
					add(view.getModelElement(), into);
				}
			}
			break;
		}
		case EventQueryBuilder.SHARING_DIAGRAM: {
			// Counts only the diagrams that show the referenced element, so every element sharing
			// a diagram with it is listed, the referenced element included when it is of this
			// type.
			Map<String, Integer> counts = viewCounts(diagrams, reference);
			for (ModelElement element : repository.getElementsOfType(modelType)) {
				if (counts.containsKey(element.getId())) {
					add(element, into);
				}
			}
			break;
		}
		default: {
			// ALL and TOP_LEVEL need no diagram counts, so the pass over every diagram is skipped
			// for them.
			Map<String, Integer> counts = scope == EventQueryBuilder.ALL || scope == EventQueryBuilder.TOP_LEVEL
					? null : viewCounts(diagrams, null);
			for (ModelElement element : repository.getElementsOfType(modelType)) {
				// shown is the number of diagrams showing the element: one shown twice on D1 and
				// once on D2 gives 2, so it counts as being on several diagrams.
				int shown = counts == null || !counts.containsKey(element.getId()) ? 0 : counts.get(element.getId());
				boolean listed;
				switch (scope) {
				case EventQueryBuilder.ON_ANY_DIAGRAM:
					listed = shown > 0;
					break;
				case EventQueryBuilder.ON_NO_DIAGRAM:
					listed = shown == 0;
					break;
				case EventQueryBuilder.ON_SEVERAL_DIAGRAMS:
					listed = shown > 1;
					break;
				case EventQueryBuilder.TOP_LEVEL:
					listed = element.getParent() == null;
					break;
				case EventQueryBuilder.WITH_CHILDREN:
					listed = element.toChildrenArray().length > 0;
					break;
				// Unknown scope values list every element of the type, as ALL does.
				default:
					listed = true;
				}
				if (listed) {
					add(element, into);
				}
			}
		}
		}
	}

	private void addChildren(ModelElement owner, Set<ModelElement> into) {
		for (ModelElement child : owner.toChildrenArray()) {
			add(child, into);
			// The walk goes through children of other types too, so a matching grandchild under a
			// non-matching child is still found.
			if (includeChildren) {
				addChildren(child, into);
			}
		}
	}

	private void add(ModelElement2 element, Set<ModelElement> into) {
		// Only undeleted ModelElement instances of this model type are added; a null type accepts
		// every type.
		if (element instanceof ModelElement && !element.isDeleted()
				&& (modelType == null || modelType.equals(element.getModelType()))) {
			into.add((ModelElement) element);
		}
	}

	/**
	 * How many views each element has on the diagrams: all diagrams, or when an element id is
	 * given only the diagrams that show that element.
	 */
	private static Map<String, Integer> viewCounts(DiagramProject diagrams, String sharedWith) {
		Map<String, Integer> counts = new HashMap<String, Integer>();
		if (diagrams == null) {
			return counts;
		}
		for (DiagramElement3 diagram : diagrams.getDiagrams()) {
			// A set per diagram, so an element with several views on one diagram counts that
			// diagram once.
			Set<String> ids = new LinkedHashSet<String>();
			for (ComponentState view : diagram.getComponents()) {
				ModelElement2 element = view.getModelElement();
				if (element != null) {
					ids.add(element.getId());
				}
			}
			if (sharedWith == null || ids.contains(sharedWith)) {
				for (String id : ids) {
					Integer n = counts.get(id);
					counts.put(id, n == null ? 1 : n + 1);
				}
			}
		}
		return counts;
	}
}
