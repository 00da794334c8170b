/*
 * Wraps a component state as a shape UI model by handing it unchanged to AbstractShapeUIModel.
 */
package icons;

/**
 * Plug-in view of a state shape; base of the state and submachine state adapters.
 */
public class AbstractState2UIModelAdapter extends AbstractShapeUIModel {
	public AbstractState2UIModelAdapter(ComponentState model) {
		super(model);
	}
}
