/*
 * Adds nothing to AbstractShapeUIModel: the constructor only hands the component state to the
 * superclass, which its subclasses then share.
 */
package icons;

/**
 * Plug-in view of a structured classifier shape (a class or interface with internal structure);
 * base of their adapters.
 */
public class AbstractStructuredUIModelAdapter extends AbstractShapeUIModel {
	public AbstractStructuredUIModelAdapter(ComponentState model) {
		super(model);
	}
}
