/*
 * Stores a traced link as a relationship whose from and to ends are the source and result
 * elements, with the ids of their shapes kept as two string properties. The shapes are looked up
 * by id in the repository's diagram project on every call, so a removed shape gives null.
 */
package icons;

/**
 * A binding (model type "Binding"): a traced link from a source element (such as a use case
 * statement or story) to the element made or found for it, optionally with the shapes that show
 * them. Transits use the same record: the from side is where an element came from, the to side
 * what it became.
 */
public class Binding extends Relationship {

	public static final String MODEL_TYPE = "Binding";

	public Binding(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The bound element: the element at the to side, as a model element. */
	public ModelElement getElement() {
		ModelElement2 target = getToModelElement();
		// Null when the to side is unset; otherwise the to side's meta model element.
		return target == null ? null : target.getMetaModelElement();
	}

	/** Same as {@link #getElement()}. */
	public ModelElement getModelElement() {
		return getElement();
	}

	/** The id of the shape that shows the to side, or null. */
	public String getViewId() {
		return getModelPropertyAsString("toView");
	}

	public void setViewId(String id) {
		setModelPropertyAsString("toView", id);
	}

	/** The id of the shape that shows the from side, or null. */
	public String getSourceViewId() {
		return getModelPropertyAsString("fromView");
	}

	public void setSourceViewId(String id) {
		setModelPropertyAsString("fromView", id);
	}

	/** The shape that shows the to side, found among the diagrams of the project; null when it is gone. */
	public ComponentState getView() {
		return findShape(getViewId());
	}

	/** Same as {@link #getView()}. */
	public ComponentState getShape() {
		return getView();
	}

	/** The shape that shows the from side, or null. */
	public ComponentState getSourceView() {
		return findShape(getSourceViewId());
	}

	private ComponentState findShape(String id) {
		// Any missing step, whether no id, no repository or no diagram project, gives null without
		// a search.
		ModelRepository repository = getModelRepository();
		DiagramProject diagrams = id == null || repository == null ? null : repository.getDiagramProject();
		return diagrams == null ? null : diagrams.findComponent(id);
	}
}
