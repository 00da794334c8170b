/*
 * An instance is an id-keyed registry that is filled while a diagram loads and queried afterwards;
 * a LinkedHashMap keeps the registration order. The static methods need no instance:
 * findConnections scans a shape's diagram, findRelations scans every element of a repository, and
 * the two find methods wrap a property's value into ElementWrapper arrays. All the queries share
 * inDirection and isOfType, so a direction or a type list means the same in each of them.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The elements known while a loaded diagram is resolved, by id: shapes look up the nodes and
 * elements they refer to. Elements are registered as they are read.
 * <p>
 * The static queries find what report templates walk to: the connectors of a shape, the
 * relations of an element and the elements a property refers to. A direction is "from" (this
 * element is the from side), "to" (it is the to side) or anything else for both; model types
 * null or empty accept every type.
 */
public class ElementLookup {
	/**
	 * A later registration under the same id replaces the earlier one.
	 */
	private final Map<String, Object> known = new LinkedHashMap<String, Object>();

	/** Registers the element under its id (a view under {@link ComponentState#getId()}). */
	public void register(String id, Object element) {
		// Null ids and null elements are ignored, so the map never holds a null key or value and
		// find can treat null as "unknown".
		if (id != null && element != null) {
			known.put(id, element);
		}
	}

	public void register(ComponentState view) {
		register(view.getId(), view);
	}

	/** The element with the id, or null when none is known. */
	public Object find(String id) {
		return id == null ? null : known.get(id);
	}

	/** The component node with the id, or null when none (or another kind of element) has it. */
	public ComponentNode findNode(String id) {
		Object found = find(id);
		// An id held by an element that is not a node gives null here, although find would return
		// that element.
		return found instanceof ComponentNode ? (ComponentNode) found : null;
	}

	public boolean contains(String id) {
		return id != null && known.containsKey(id);
	}

	public int size() {
		return known.size();
	}

	/** The relations found for an element, in the form the query asked for. */
	public static final class Relations {
		private final ModelElement2[] elements;

		Relations(List<ModelElement2> elements) {
			// The list is copied into a new array once, so later changes to the list do not reach
			// the result.
			this.elements = elements.toArray(new ModelElement2[elements.size()]);
		}

		public ModelElement2[] getElements() {
			return elements;
		}
	}

	/** The connectors of the shape's diagram that join the shape in the direction and are of one of the types. */
	public static AssociationConnection[] findConnections(ComponentState view, String[] modelTypes, String direction) {
		List<AssociationConnection> found = new ArrayList<AssociationConnection>();
		// Without a view or a diagram, the result is an empty array, never null.
		DiagramElement3 diagram = view == null ? null : view.getDiagram();
		if (diagram != null) {
			for (ComponentState each : diagram.getComponents()) {
				if (each instanceof AssociationConnection) {
					AssociationConnection connector = (AssociationConnection) each;
					ModelElement2 model = connector.getModelElement();
					// A connector with no model element is typed by its shape type, so type
					// filters still apply to connectors without a model.
					String type = model != null ? model.getModelType() : connector.getShapeType();
					// Ends are compared by identity, so only the same view object counts as an
					// end. A connector from the view to itself is both from and to, so it passes
					// every direction.
					if (inDirection(connector.getSource() == view, connector.getTarget() == view, direction) && isOfType(type, modelTypes)) {
						found.add(connector);
					}
				}
			}
		}
		return found.toArray(new AssociationConnection[found.size()]);
	}

	/**
	 * The relationships of the element in the direction and of one of the types. Each match is
	 * given as the relationship itself (relationships), as its end at the far side (ends), and/or
	 * as the element at the far side (related).
	 */
	public static Relations findRelations(ModelElement2 element, String[] modelTypes, String direction, boolean relationships, boolean ends, boolean related) {
		List<ModelElement2> found = new ArrayList<ModelElement2>();
		ModelRepository repository = element == null ? null : element.getModelRepository();
		if (repository != null) {
			for (ModelElement each : repository.getAllElements()) {
				// Non-relationships, deleted relationships and relationships of other types are
				// skipped before any end is examined.
				if (!(each instanceof Relationship) || each.isDeleted() || !isOfType(each.getModelType(), modelTypes)) {
					continue;
				}
				Relationship relationship = (Relationship) each;
				boolean from = ElementUtils.isSame(relationship.getFromModelElement(), element);
				boolean to = ElementUtils.isSame(relationship.getToModelElement(), element);
				if (!inDirection(from, to, direction)) {
					continue;
				}
				// The three flags add entries independently, so with all three set a match
				// contributes up to three entries to one flat list, in the order relationship,
				// end, element.
				if (relationships) {
					found.add(relationship);
				}
				if (ends) {
					// When the element is on both sides, from is true, so the to end is taken as
					// the far side.
					RelationshipEnd end = from ? relationship.getTo() : relationship.getFrom();
					if (end != null) {
						found.add(end);
					}
				}
				if (related) {
					ModelElement2 other = from ? relationship.getToModelElement() : relationship.getFromModelElement();
					if (other != null) {
						found.add(other);
					}
				}
			}
		}
		return new Relations(found);
	}

	/** The elements that the property of the source's element refers to; null when it refers to none. */
	public static ElementWrapper[] find(ElementRef source, String property, ConditionContext context) {
		// A missing source or element gives null, the same as wrap's result when nothing is found.
		ModelElement2 element = source == null ? null : source.element;
		if (element == null) {
			return null;
		}
		ModelProperty modelProperty = element.getModelPropertyByName(property);
		return wrap(modelProperty == null ? null : modelProperty.getValueAsObject());
	}

	/** The elements that the diagram's property refers to; null when it refers to none. */
	public static ElementWrapper[] find(DiagramElement3 diagram, String property, ConditionContext context) {
		return wrap(diagram == null ? null : diagram.getProperty(property));
	}

	/**
	 * Accepts a single element, an ElementCollection or an element array; any other value,
	 * including null, counts as no elements. Each element is wrapped with a null second argument.
	 */
	private static ElementWrapper[] wrap(Object value) {
		List<ModelElement2> elements = new ArrayList<ModelElement2>();
		if (value instanceof ModelElement2) {
			elements.add((ModelElement2) value);
		} else if (value instanceof ElementCollection) {
			for (Iterator it = ((ElementCollection) value).metaModelElementIterator(); it.hasNext();) {
				// The cast requires the collection to yield only ModelElement2 values.
				elements.add((ModelElement2) it.next());
			}
		} else if (value instanceof ModelElement2[]) {
			elements.addAll(Arrays.asList((ModelElement2[]) value));
		}
		// Callers get null rather than an empty array when nothing is found, so they must check
		// for null.
		if (elements.isEmpty()) {
			return null;
		}
		ElementWrapper[] wrappers = new ElementWrapper[elements.size()];
		for (int i = 0; i < wrappers.length; i++) {
			wrappers[i] = new ElementWrapper(elements.get(i), null);
		}
		return wrappers;
	}

	private static boolean inDirection(boolean from, boolean to, String direction) {
		// With from=true and to=false, the direction "from" passes, as does any other value such
		// as null, but "to" fails.
		if ("from".equals(direction)) {
			return from;
		}
		if ("to".equals(direction)) {
			return to;
		}
		return from || to;
	}

	private static boolean isOfType(String type, String[] modelTypes) {
		// A null or empty type list accepts every type, including a null type.
		return modelTypes == null || modelTypes.length == 0 || Arrays.asList(modelTypes).contains(type);
	}
}
