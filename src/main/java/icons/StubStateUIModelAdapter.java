/*
 * Wraps a StubStateShape as an IStubStateUIModel, overriding only getModel to return the wrapped
 * shape.
 */
package icons;

import com.vp.plugin.diagram.shape.IStubStateUIModel;

public class StubStateUIModelAdapter extends AbstractShapeUIModel implements
		IStubStateUIModel {

	/**
	 * the original UI model object
	 */
	protected final StubStateShape model;

	public StubStateUIModelAdapter(ComponentState model) {
		super(model);
		this.model = (StubStateShape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}
}
