/*
 * Reads the named property either from the shape behind the source or from a diagram, and turns
 * the value into a ModelElement2 or DiagramElement3 through resolve. It then forwards the result.
 * A ModelElement2 is wrapped first, so later conditions see it as an element step whose parent is
 * the source when the source was itself one.
 */
package icons;

/**
 * Forwards what a property of the current diagram (or, for shapes, of the current shape) refers
 * to: a model element, passed on as an element step, or a diagram. A property holding an id is
 * looked up in the diagram's repository, first as an element id and then as a diagram id. Nothing
 * passes when the property is empty or refers to nothing.
 */
public class PropertyTargetReference extends Condition2 {

	private final boolean shapeProperty;
	private String property = "";

	public PropertyTargetReference(boolean shapeProperty) {
		this.shapeProperty = shapeProperty;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	@Override
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		ComponentState shape = DiagramOfViewHandler.shapeOf(source);
		Object value;
		DiagramElement3 diagram;
		if (shapeProperty) {
			if (shape == null) {
				return;
			}
			diagram = shape.getDiagram();
			value = shape.getPropertyValue(property);
		}
		else {
			// A diagram source is used directly; otherwise the diagram of the source's shape is
			// used, so a source that is neither stops here.
			diagram = source instanceof DiagramElement3 ? (DiagramElement3) source : shape == null ? null : shape.getDiagram();
			if (diagram == null) {
				return;
			}
			value = diagram.getProperty(property);
		}
		Object target = resolve(value, diagram == null ? null : diagram.getOwner());
		if (target instanceof ModelElement2) {
			ElementWrapper parent = source instanceof ElementWrapper ? (ElementWrapper) source : null;
			forward(out, new ElementWrapper((ModelElement2) target, parent), context, sink);
		}
		else if (target != null) {
			forward(out, target, context, sink);
		}
	}

	private static Object resolve(Object value, ModelRepository repository) {
		if (value instanceof ModelElement2 || value instanceof DiagramElement3) {
			return value;
		}
		// Any other kind of value, an empty id or a diagram with no owner yields nothing. An id
		// that matches an element wins over a diagram with the same id.
		if (!(value instanceof String) || ((String) value).length() == 0 || repository == null) {
			return null;
		}
		String id = (String) value;
		ModelElement2 element = repository.findById(id);
		if (element != null) {
			return element;
		}
		DiagramProject diagrams = repository.getDiagramProject();
		return diagrams == null ? null : diagrams.findDiagram(id);
	}
}
