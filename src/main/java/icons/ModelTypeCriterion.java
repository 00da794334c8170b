/*
 * Both entry points reduce their input to a model element, possibly null, and forward the input
 * unchanged to the next stage only when matches says so; otherwise it is dropped silently.
 */
package icons;

/**
 * A report template condition that passes on the elements (and the shapes of elements) of one
 * model type: with the flag set, those of the type (or a kind of it); with the flag cleared, all
 * others. Anything without a model element never passes.
 */
public class ModelTypeCriterion extends Condition2 {
	private boolean flag = true;
	private String modelType = "";

	@Override
	protected void process(ExportContext out, ElementRef element, ConditionContext context, FilterOutput sink) {
		if (matches(element == null ? null : element.getElement())) {
			forward(out, element, context, sink);
		}
	}

	@Override
	protected void applyToElement(ExportContext out, ComponentState view, ConditionContext context, FilterOutput sink) {
		if (matches(view == null ? null : view.getModelElement())) {
			forward(out, view, context, sink);
		}
	}

	/** Whether the element passes: of the type (or a kind of it) when the flag is set, not of it otherwise. */
	public boolean matches(ModelElement2 element) {
		if (element == null) {
			return false;
		}
		boolean ofType;
		// A null or empty type counts as matching every element, so with the flag cleared nothing
		// passes at all.
		if (modelType == null || modelType.length() == 0) {
			ofType = true;
		} else {
			ModelDescriptor descriptor = ModelDescriptor.forType(element.getModelType());
			// e.g. type "Classifier" matches a "Class" element when the Class descriptor is a kind
			// of Classifier; an element type with no descriptor matches only by exact name.
			ofType = modelType.equals(element.getModelType()) || (descriptor != null && descriptor.isKindOf(modelType));
		}
		return flag == ofType;
	}

	public boolean getFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public String getModelType() {
		return modelType;
	}

	public void setModelType(String modelType) {
		this.modelType = modelType;
	}
}
