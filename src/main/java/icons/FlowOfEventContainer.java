/*
 * Model element subclass that only fixes its model type to TYPE. Its children and properties come
 * from ModelElement.
 */
package icons;

/**
 * A named old-style flow of events of a use case description; its children are the
 * {@link FlowOfEventItem}s. Model type "FlowOfEventItemContainer".
 */
public class FlowOfEventContainer extends ModelElement {

	public static final String TYPE = "FlowOfEventItemContainer";

	public FlowOfEventContainer(ModelRepository repository) {
		super(TYPE, repository);
	}
}
