/*
 * Passes a shape on to the template's children when whether it sits inside a parent of the
 * configured type agrees with the flag; other shapes are dropped.
 */
package icons;

/**
 * A report template condition ("HasParentShapeChecker") that passes on the shapes whose parent
 * shape is of one shape type: with the flag set, those inside such a shape; with the flag
 * cleared, all others. An empty type stands for any parent shape.
 */
public class ShapeTypeCriterion extends Condition2 {
	private boolean flag = true;
	private String shapeType = "";

	@Override
	protected void applyToElement(ExportContext out, ComponentState view, ConditionContext context, FilterOutput sink) {
		// A null view is dropped outright and does not reach matches.
		if (view != null && matches(view)) {
			forward(out, view, context, sink);
		}
	}

	/** Whether the shape passes: compared against the flag, whether its parent is of the type. */
	public boolean matches(ComponentState view) {
		ComponentState parent = view.getParentComponent();
		// A shape with no parent is never inside. A null or empty type accepts any parent.
		boolean inside = parent != null
				&& (shapeType == null || shapeType.length() == 0 || shapeType.equals(parent.getShapeType()));
		// For example, a top-level shape gives inside false: it passes with the flag cleared and
		// fails with it set.
		return flag == inside;
	}

	public boolean getFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public String getShapeType() {
		return shapeType;
	}

	public void setShapeType(String shapeType) {
		this.shapeType = shapeType;
	}
}
