/*
 * Shape adapter that implements IShapeUIModel over BaseUIModelAdapter and by default reports no
 * support for showing an image.
 */
package icons;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of a shape; see {@link BaseUIModelAdapter}.
 */
public class AbstractShapeUIModel extends BaseUIModelAdapter implements IShapeUIModel {
	public AbstractShapeUIModel(ComponentState model) {
		super(model);
	}

	/**
	 * Whether the shape can show an image in place of its notation. Plain shapes can't; adapters
	 * of shapes that can ask their shape.
	 */
	public boolean isSupportDisplayImage() {
		return false;
	}
}
