/*
 * Adapts a diagram element's ComponentState to the plug-in IDiagramElement interface: getters read
 * the state anew on every call, geometry goes through boundsOf so a connector reports its drawn
 * line, and changes are guarded by ensureWritable and its two aliases.
 */
package icons;

import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.model.IModelElement;

/**
 * Plug-in view of a diagram element (shape or connector): answers the plug-in API from the
 * element's {@link ComponentState}. Subclasses narrow {@link #getModel()} to their element class
 * and guard their setters with {@link #ensureWritable()}.
 */
public class BaseUIModelAdapter implements IDiagramElement {
	private final ComponentState model;

	public BaseUIModelAdapter(ComponentState model) {
		this.model = model;
	}

	public ComponentState getModel() {
		return model;
	}

	/**
	 * Throws IllegalStateException unless the element may be changed: it must exist, not be
	 * locked, and its diagram (if any) must be editable.
	 */
	protected void ensureWritable() {
		ComponentState state = getModel();
		// Checked first, so a missing element fails with this message and not with a
		// NullPointerException from the calls below.
		if (state == null) {
			throw new IllegalStateException("No diagram element");
		}
		DiagramElement3 diagram = state.getDiagram();
		// A lock on the element or a diagram that can't be edited refuses the change; for an
		// element on no diagram, only its lock counts.
		if (state.isLocked() || (diagram != null && !diagram.isEditable())) {
			throw new IllegalStateException("The diagram element " + state.getId() + " can't be modified");
		}
	}

	/** Same as {@link #ensureWritable()}. */
	protected void beforeModify() {
		ensureWritable();
	}

	/** Same as {@link #ensureWritable()}. */
	protected void prepareChange() {
		ensureWritable();
	}

	public String getId() {
		return getModel().getId();
	}

	/** The plug-in view of a model element the shape refers to (null for none). */
	protected IModelElement toModelElement(ModelElement2 element) {
		return element == null ? null : MetaModelElementWrapper.wrap(element);
	}

	public IModelElement getMetaModelElement() {
		return toModelElement(getModel().getModelElement());
	}

	public String getShapeType() {
		return getModel().getShapeType();
	}

	public int getX() {
		// Each getter computes the bounds again, so it follows the current shape or line.
		return boundsOf(getModel()).x;
	}

	public int getY() {
		return boundsOf(getModel()).y;
	}

	public int getWidth() {
		return boundsOf(getModel()).width;
	}

	public int getHeight() {
		return boundsOf(getModel()).height;
	}

	/** The view's bounds; a connector's are those of the line drawn between its shapes. */
	static java.awt.Rectangle boundsOf(ComponentState view) {
		// A connector uses its line's bounding box: a line from (10,40) to (50,20) gives x 10, y
		// 20, width 40, height 20; a connector with no line yet falls back to its own bounds.
		java.awt.geom.Line2D line = view instanceof ConnectorShape ? ((ConnectorShape) view).getConnectingLine() : null;
		return line != null ? line.getBounds() : view.getBounds();
	}

	/** The position among the views of the same parent (or the diagram's top-level views). */
	public int getZOrder() {
		ComponentState state = getModel();
		ComponentState parent = state.getParentComponent();
		ComponentState[] siblings;
		if (parent != null) {
			siblings = parent.getChildArray();
		} else if (state.getDiagram() != null) {
			siblings = state.getDiagram().getChildren();
		} else {
			return 0;
		}
		for (int i = 0; i < siblings.length; i++) {
			// Siblings are matched by identity; an element found nowhere, or with neither parent
			// nor diagram, gives 0, the same as the first position.
			if (siblings[i] == state) {
				return i;
			}
		}
		return 0;
	}
}
