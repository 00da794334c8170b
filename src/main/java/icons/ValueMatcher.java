/*
 * Configured through its setters, then findMatches works in two stages: candidates gathers objects
 * from the source according to the source's kind, and accepts filters each one. Gathering depends
 * on allLevel (recurse or not) and, for shapes, on byBounds, which replaces child traversal with a
 * test of geometric containment over the diagram. Filtering checks removal, deletion and
 * connectors first, then type, stereotype and name. An empty criterion accepts anything.
 */
package icons;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Finds what a report template asks for inside a source: the shapes of a diagram, the shapes
 * inside a shape (its children, or with "by bounds" the shapes lying within its bounds), or the
 * children of a model element, at the first level or at all levels. Candidates are kept when
 * their type (model type, or shape type for a shape without a model element) is one of those
 * asked for, they carry one of the stereotypes asked for, and they have the name asked for.
 * Connectors (shapes of relationships) are left out unless asked for, and with "filter hidden"
 * so are removed shapes.
 */
public class ValueMatcher {

	/**
	 * Empty rather than null means no element type; the setters turn null into "" so typeMatches
	 * can test the length.
	 */
	private String elementType = "";
	private String modelType = "";
	/**
	 * For modelTypes and stereotypes alike, a null or empty array means no restriction.
	 */
	private String[] modelTypes;
	private String[] stereotypes;
	/**
	 * Null or empty accepts any name; otherwise the name must be equal exactly, case included.
	 */
	private String name;
	private boolean filterHidden;
	private boolean allLevel;
	private boolean includeConnector;
	private boolean byBounds;
	/**
	 * Only used with byBounds: chooses whether all components of the diagram or only its direct
	 * children are tested for containment.
	 */
	private boolean byBoundsInAllLevel;

	public void setElementType(String elementType) {
		this.elementType = elementType == null ? "" : elementType;
	}

	public void setModelType(String modelType) {
		this.modelType = modelType == null ? "" : modelType;
	}

	public void setModelTypes(String[] modelTypes) {
		this.modelTypes = modelTypes;
	}

	public void setStereotypes(String[] stereotypes) {
		this.stereotypes = stereotypes;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setFilterHidden(boolean filterHidden) {
		this.filterHidden = filterHidden;
	}

	public void setAllLevel(boolean allLevel) {
		this.allLevel = allLevel;
	}

	public void setIncludeConnector(boolean includeConnector) {
		this.includeConnector = includeConnector;
	}

	public void setByBounds(boolean byBounds) {
		this.byBounds = byBounds;
	}

	public void setByBoundsInAllLevel(boolean byBoundsInAllLevel) {
		this.byBoundsInAllLevel = byBoundsInAllLevel;
	}

	/** Same as {@link #findMatches}. */
	public Object[] match(Object source, ConditionContext context) {
		return findMatches(source, context);
	}

	/** The matching shapes or elements inside the source; null for a source that holds none. */
	public Object[] findMatches(Object source, ConditionContext context) {
		// A source of an unknown kind gives null, while a known source with nothing inside gives
		// an empty array, so callers can tell the two apart.
		List<Object> candidates = candidates(source);
		if (candidates == null) {
			return null;
		}
		List<Object> matches = new ArrayList<Object>();
		for (Object candidate : candidates) {
			if (accepts(candidate)) {
				matches.add(candidate);
			}
		}
		return matches.toArray();
	}

	private List<Object> candidates(Object source) {
		if (source instanceof Presentation) {
			Presentation presentation = (Presentation) source;
			// A presentation with a shape is searched through its shapes; otherwise through its
			// model element, which may be null and then gives an empty list.
			return presentation.component != null ? shapesIn(presentation.component) : elementsIn(presentation.element);
		}
		if (source instanceof DiagramElement3) {
			DiagramElement3 diagram = (DiagramElement3) source;
			// allLevel picks every component of the diagram rather than only its direct children.
			return new ArrayList<Object>(Arrays.asList(allLevel ? diagram.getComponents() : diagram.getChildren()));
		}
		if (source instanceof ComponentState) {
			return shapesIn((ComponentState) source);
		}
		if (source instanceof ModelElement2) {
			return elementsIn((ModelElement2) source);
		}
		return null;
	}

	private List<Object> shapesIn(ComponentState shape) {
		List<Object> result = new ArrayList<Object>();
		// By-bounds search needs the diagram; a shape not on one falls back to its own children.
		if (byBounds && shape.getDiagram() != null) {
			Rectangle bounds = shape.getBounds();
			DiagramElement3 diagram = shape.getDiagram();
			for (ComponentState other : byBoundsInAllLevel ? diagram.getComponents() : diagram.getChildren()) {
				// The shape itself is left out, and a shape only partly inside is rejected, since
				// Rectangle.contains needs the whole rectangle inside: bounds (0,0,100,100)
				// contain (10,10,20,20) but not (90,90,20,20).
				if (other != shape && bounds.contains(other.getBounds())) {
					result.add(other);
				}
			}
			return result;
		}
		collectShapes(shape, result);
		return result;
	}

	private void collectShapes(ComponentState shape, List<Object> into) {
		for (Iterator it = shape.getChildren(); it.hasNext();) {
			ComponentState child = (ComponentState) it.next();
			into.add(child);
			// Each child is added before its own children, giving a depth-first pre-order list.
			if (allLevel) {
				collectShapes(child, into);
			}
		}
	}

	private List<Object> elementsIn(ModelElement2 element) {
		List<Object> result = new ArrayList<Object>();
		if (element != null) {
			collectElements(element, result);
		}
		return result;
	}

	private void collectElements(ModelElement2 element, List<Object> into) {
		// Deleted elements are still gathered here; accepts drops them later.
		for (ModelElement child : element.toChildrenArray()) {
			into.add(child);
			if (allLevel) {
				collectElements(child, into);
			}
		}
	}

	private boolean accepts(Object candidate) {
		ModelElement2 element;
		String type;
		String candidateName;
		if (candidate instanceof ComponentState) {
			ComponentState shape = (ComponentState) candidate;
			// Removed shapes are only dropped with filterHidden; without it they count like the
			// others.
			if (filterHidden && shape.isRemoved()) {
				return false;
			}
			element = shape.getModelElement();
			// A shape counts as a connector when its model element is a Relationship, so a shape
			// without an element is never treated as one.
			if (!includeConnector && element instanceof Relationship) {
				return false;
			}
			// A shape without a model element is judged by its shape type and shape name, and can
			// then pass only an empty stereotype filter.
			type = element != null ? element.getModelType() : shape.getShapeType();
			candidateName = element != null ? element.getName() : shape.getName();
		} else if (candidate instanceof ModelElement2) {
			element = (ModelElement2) candidate;
			// Deleted elements are dropped whatever the settings, unlike removed shapes, which
			// depend on filterHidden.
			if (element.isDeleted() || (!includeConnector && element instanceof Relationship)) {
				return false;
			}
			type = element.getModelType();
			candidateName = element.getName();
		} else {
			return false;
		}
		// All three tests must hold; a null or empty wanted name accepts every name, a null one
		// included.
		return typeMatches(type) && stereotypeMatches(element) && (name == null || name.length() == 0 || name.equals(candidateName));
	}

	private boolean typeMatches(String type) {
		// With no type criterion at all, every type passes, even a null one.
		boolean any = elementType.length() == 0 && modelType.length() == 0 && (modelTypes == null || modelTypes.length == 0);
		if (any) {
			return true;
		}
		// elementType, modelType and the modelTypes list are alternatives: matching any one of
		// them is enough.
		if (isKind(type, elementType) || isKind(type, modelType)) {
			return true;
		}
		if (modelTypes != null) {
			for (String wanted : modelTypes) {
				if (isKind(type, wanted)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Whether the type is the wanted one or (by its description) specializes it. */
	private static boolean isKind(String type, String wanted) {
		if (type == null || wanted == null || wanted.length() == 0) {
			return false;
		}
		if (type.equals(wanted)) {
			return true;
		}
		// Kind-of relations come from the descriptor of the candidate's type, so a type without a
		// descriptor matches only by an equal name.
		ModelDescriptor descriptor = ModelDescriptor.forType(type);
		return descriptor != null && descriptor.isKindOf(wanted);
	}

	private boolean stereotypeMatches(ModelElement2 element) {
		if (stereotypes == null || stereotypes.length == 0) {
			return true;
		}
		// No element means no stereotypes, so when stereotypes are wanted, a shape without a model
		// element is rejected.
		ElementCollection applied = element == null ? null : element.getModelPropertyAsMetaModelElementCollection("stereotypes", false);
		if (applied == null) {
			return false;
		}
		for (String wanted : stereotypes) {
			// Stereotypes are looked up by name among those applied; one hit among the wanted
			// names is enough.
			if (applied.getMetaModelElementByName(wanted) != null) {
				return true;
			}
		}
		return false;
	}
}
