/*
 * Creates a model element of the lane type in the given repository.
 */
package icons;

/**
 * A lane of a business process ("BPLane"), held by a pool or by another lane.
 */
public class LaneModel extends ModelElement {

	public static final String MODEL_TYPE = BpmnElementTypes.LANE;

	public LaneModel(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
