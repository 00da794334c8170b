/*
 * Passes the component state straight to AbstractShapeUIModel and adds nothing else.
 */
package icons;

/**
 * Plug-in view of a subsystem shape; base of its adapters.
 */
public class AbstractSubsystemUIModelAdapter extends AbstractShapeUIModel {
	public AbstractSubsystemUIModelAdapter(ComponentState model) {
		super(model);
	}
}
