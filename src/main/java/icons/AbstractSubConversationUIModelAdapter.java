/*
 * Only forwards the component state to AbstractShapeUIModel and adds no state or behaviour of its
 * own.
 */
package icons;

/**
 * Plug-in view of a sub-conversation shape; base of its adapters.
 */
public class AbstractSubConversationUIModelAdapter extends AbstractShapeUIModel {
	public AbstractSubConversationUIModelAdapter(ComponentState model) {
		super(model);
	}
}
