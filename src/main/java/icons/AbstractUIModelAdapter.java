/*
 * Forwards the component state to AbstractShapeUIModel and adds no members of its own.
 */
package icons;

/**
 * Plug-in view of a shape editor shape; the shape editor's name for {@link AbstractShapeUIModel}.
 */
public class AbstractUIModelAdapter extends AbstractShapeUIModel {
	public AbstractUIModelAdapter(ComponentState model) {
		super(model);
	}
}
