/*
 * Wraps an SVGShape as an ISVGShapeUIModel on top of the shape adapter base, with getModel
 * returning the wrapped shape.
 */
package icons;

import com.vp.plugin.diagram.shape.ISVGShapeUIModel;

public class SVGShapeUIModelAdapter extends AbstractShapeUIModel implements
		ISVGShapeUIModel {

	/**
	 * the original UI model object
	 */
	protected final SVGShape model;

	public SVGShapeUIModelAdapter(ComponentState model) {
		super(model);
		this.model = (SVGShape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}
}
