/*
 * Adds no data of its own; the constructor only fixes the model type passed to ModelElement.
 */
package icons;

/**
 * A stakeholder of architecture viewpoints (model type "ViewpointStakeholder"): someone whose
 * concerns a viewpoint addresses.
 */
public class ViewpointStakeholder extends ModelElement {
	public ViewpointStakeholder(ModelRepository repository) {
		super("ViewpointStakeholder", repository);
	}
}
